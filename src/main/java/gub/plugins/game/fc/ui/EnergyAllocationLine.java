/*
 * One ship's row of the energy allocation table: doubling, speed, the chosen state of each weapon
 * the table shows, and shield repair. Speed costs the ship's movement cost per hex, a weapon the
 * arming cost of its chosen state over its current one, and each shield repair point 1 energy.
 * end applies a valid allocation to the piece.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.SystemBoxStatus;
import gub.plugins.game.fc.WeaponStateDiagram;
import gub.plugins.game.fc.gp.FCShipGamePiece;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnergyAllocationLine
{
    FCShipGamePiece gp;
    boolean doubleEnergy;
    int baseSpeed;
    int shieldRepair;
    Map<String, String> states = new HashMap<String, String>();

    public EnergyAllocationLine( FCShipGamePiece gp)
    {
        this.gp = gp;
        start();
    }

    public FCShipGamePiece getGamePiece()
    {
        return gp;
    }

    /**
     * Begins a new allocation from the piece's current speed and weapon states.
     */
    public void start()
    {
        doubleEnergy = false;
        baseSpeed = gp.getSpeed();
        shieldRepair = 0;
        states.clear();
        for ( int kind : WeaponStateDiagram.getWeaponListForEA())
            for ( SystemBoxStatus status : gp.getSystemBoxStatus())
                if ( status.getKind() == kind)
                    states.put( kind + ":" + status.getBox().getDesignation(), status.getCurrentState());
    }

    public boolean isDoubleEnergy()
    {
        return doubleEnergy;
    }

    public void setDoubleEnergy( boolean b)
    {
        doubleEnergy = b && gp.isEnergyDoublingAvailable();
    }

    public double getAvailableEnergy()
    {
        return gp.getSSD().getPower() * ( doubleEnergy ? 2 : 1);
    }

    public int getBaseSpeed()
    {
        return baseSpeed;
    }

    public void setBaseSpeed( int speed)
    {
        baseSpeed = speed;
    }

    /**
     * The chosen state of a weapon, or "" when the ship has no box of that designation.
     */
    public String getStatus( int kind, String designation)
    {
        String state = states.get( kind + ":" + designation);
        return state == null ? "" : state;
    }

    /**
     * Only a state of the kind's diagram, for a box the ship has, is taken.
     */
    public void setStatus( int kind, String designation, String state)
    {
        WeaponStateDiagram wsd = WeaponStateDiagram.getWeaponStateDiagram( kind);
        if ( states.containsKey( kind + ":" + designation) && wsd != null && wsd.getState( state) != null)
            states.put( kind + ":" + designation, state);
    }

    /**
     * The state names a weapon cell may take.
     */
    public List getLinkedStates( int kind, String designation)
    {
        List names = new ArrayList();
        WeaponStateDiagram wsd = WeaponStateDiagram.getWeaponStateDiagram( kind);
        if ( wsd != null && states.containsKey( kind + ":" + designation))
            for ( WeaponStateDiagram.State state : wsd.getStates())
                names.add( state.getName());
        return names;
    }

    /**
     * True when the ship has no such box or the box is destroyed.
     */
    public boolean isDestroyed( int kind, String designation)
    {
        SystemBoxStatus status = findStatus( kind, designation);
        return status == null || FCShipGamePiece.DESTROYED.equals( status.getCurrentState());
    }

    SystemBoxStatus findStatus( int kind, String designation)
    {
        for ( SystemBoxStatus status : gp.getSystemBoxStatus())
            if ( status.getKind() == kind && status.getBox().getDesignation().equals( designation))
                return status;
        return null;
    }

    /**
     * The status of the box a "kind:designation" key of the chosen states names.
     */
    SystemBoxStatus findStatus( String key)
    {
        int colon = key.indexOf( ':');
        return findStatus( Integer.parseInt( key.substring( 0, colon)), key.substring( colon + 1));
    }

    public int getShieldRepair()
    {
        return shieldRepair;
    }

    public void setShieldRepair( int repair)
    {
        shieldRepair = repair;
    }

    public boolean hasESGs()
    {
        return has( SSD.ESG);
    }

    public boolean hasPhotons()
    {
        return has( SSD.PHOTON);
    }

    public boolean hasPlasma()
    {
        return has( SSD.PLASMA);
    }

    boolean has( int kind)
    {
        return gp.getSSD().findBoxByKind( kind, false) != null;
    }

    public void preLoadESGs()
    {
        preLoad( SSD.ESG);
    }

    public void preLoadPhotons()
    {
        preLoad( SSD.PHOTON);
    }

    public void preLoadPlasma()
    {
        preLoad( SSD.PLASMA);
    }

    /**
     * Chooses the kind's first armed state for each of its boxes that is not destroyed.
     */
    void preLoad( int kind)
    {
        String armed = WeaponStateDiagram.getWeaponStateDiagram( kind).getStates().get( 1).getName();
        for ( SSD.Box box : gp.getSSD().findBoxByKind( kind, false))
            if ( !isDestroyed( kind, box.getDesignation()))
                setStatus( kind, box.getDesignation(), armed);
    }

    public double getUsedEnergy()
    {
        double used = Math.max( 0, baseSpeed) * gp.getSSD().getMoveCost() + shieldRepair;
        for ( Map.Entry<String, String> entry : states.entrySet())
            used += gp.costOfChangeSystemBoxState( findStatus( entry.getKey()), entry.getValue(), 1);
        return used;
    }

    public boolean isValid()
    {
        return getUsedEnergy() <= getAvailableEnergy();
    }

    /**
     * Applies the allocation: doubling, speed, weapon states and the energy left for the turn.
     */
    public void end( int turn)
    {
        double left = getAvailableEnergy() - getUsedEnergy();
        gp.setEnergyDoubled( doubleEnergy);
        gp.setSpeed( baseSpeed);
        for ( Map.Entry<String, String> entry : states.entrySet())
            findStatus( entry.getKey()).setCurrentState( entry.getValue());
        gp.setEnergyLeft( left);
    }
}
