/*
 * The states of each weapon kind that energy allocation arms. A state has a fire mode, extra
 * info (a plasma's size) and the energy it costs to arm from empty; from any state, every state
 * of the kind can be chosen, so the fire modes reachable from a state are those of all the
 * others.
 */
package gub.plugins.game.fc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeaponStateDiagram
{
    static final Map<Integer, WeaponStateDiagram> diagrams = new HashMap<Integer, WeaponStateDiagram>();
    static {
        WeaponStateDiagram plasma = new WeaponStateDiagram();
        plasma.add( "Empty", "None", "0", 0);
        plasma.add( "Armed 10", "10", "10", 2);
        plasma.add( "Armed 20", "20", "20", 4);
        plasma.add( "Armed 30", "30", "30", 6);
        plasma.add( "Armed 50", "50", "50", 10);
        diagrams.put( SSD.PLASMA, plasma);
        diagrams.put( SSD.PLASMA_RACK, plasma);
        WeaponStateDiagram photon = new WeaponStateDiagram();
        photon.add( "Empty", "None", "", 0);
        photon.add( "Armed", "Standard", "", 2);
        photon.add( "Overloaded", "Overload", "", 4);
        diagrams.put( SSD.PHOTON, photon);
        WeaponStateDiagram esg = new WeaponStateDiagram();
        esg.add( "Empty", "None", "", 0);
        esg.add( "Charged", "Field", "", 2);
        diagrams.put( SSD.ESG, esg);
    }

    List<State> states = new ArrayList<State>();

    void add( String name, String fireMode, String extraInfo, double cost)
    {
        states.add( new State( name, fireMode, extraInfo, cost));
    }

    public static WeaponStateDiagram getWeaponStateDiagram( int kind)
    {
        return diagrams.get( kind);
    }

    /**
     * The fire mode of a kind's state, or "" when the kind or state is unknown.
     */
    public static String getFireMode( int kind, String state)
    {
        WeaponStateDiagram wsd = getWeaponStateDiagram( kind);
        State s = wsd == null ? null : wsd.getState( state);
        return s == null ? "" : s.getFireMode();
    }

    /**
     * The kinds that the energy allocation table shows as columns, in column order.
     */
    public static int[] getWeaponListForEA()
    {
        return new int[] { SSD.PHOTON, SSD.PLASMA, SSD.ESG};
    }

    public List<State> getStates()
    {
        return states;
    }

    public State getState( String name)
    {
        for ( State s : states)
            if ( s.name.equals( name))
                return s;
        return null;
    }

    /**
     * The state that choosing fireMode in state leads to, or state itself for an unknown mode.
     */
    public String getStateFromFireMode( String state, String fireMode)
    {
        for ( State s : states)
            if ( s.fireMode.equals( fireMode))
                return s.name;
        return state;
    }

    public List getFireModes( String state)
    {
        List modes = new ArrayList();
        for ( State s : states)
            if ( !s.name.equals( state))
                modes.add( s.fireMode);
        return modes;
    }

    public static class State
    {
        final String name;
        final String fireMode;
        final String extraInfo;
        final double cost;

        State( String name, String fireMode, String extraInfo, double cost)
        {
            this.name = name;
            this.fireMode = fireMode;
            this.extraInfo = extraInfo;
            this.cost = cost;
        }

        public String getName()
        {
            return name;
        }

        public String getFireMode()
        {
            return fireMode;
        }

        public String getExtraInfo()
        {
            return extraInfo;
        }

        public double getCost()
        {
            return cost;
        }
    }
}
