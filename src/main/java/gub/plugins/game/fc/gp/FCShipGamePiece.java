/*
 * A ship: its power, energy left, speed and side. Energy changes fire PIECE_UPDATE events named
 * energy_available, energy_left and energy_doubled.
 */
package gub.plugins.game.fc.gp;

import gub.GameBoardController;
import gub.GameController;
import gub.event.PieceEvent;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.SystemBoxStatus;
import gub.plugins.game.fc.expendable.ExpendableBox;
import gub.plugins.game.fc.ui.MultiTargetSelection;

import java.util.Vector;

import pd.pfranz.map.BoardLocation;

public class FCShipGamePiece extends FCMovingGamePiece
{
    /**
     * USED and DESTROYED are the only states that make a box not ready. Any other string, null
     * included, counts as ready.
     */
    public static final String USED = "Used";
    public static final String DESTROYED = "Destroyed";

    protected boolean energyDoubled;
    protected double energyLeft;
    protected int speed;
    protected String side;

    public FCShipGamePiece( GameController gc, String id, String label, boolean localOwner, BoardLocation loc, SSD ssd, int speed, String side)
    {
        super( gc, id, label, localOwner, loc, ssd);
        this.speed = speed;
        this.side = side;
        // Energy starts full at construction. energyDoubled is still false here, so the start
        // value is plain power. The ssd must not be null, because getTotalEnergyAvailable reads
        // it.
        energyLeft = getTotalEnergyAvailable();
    }

    public double getTotalEnergyAvailable()
    {
        // For example, power 20 gives 20, or 40 when doubled.
        return ssd.getPower() * ( energyDoubled ? 2 : 1);
    }

    public boolean isEnergyDoublingAvailable()
    {
        return ssd.isEnergyDoubling();
    }

    public boolean isEnergyDoubled()
    {
        return energyDoubled;
    }

    public void setEnergyDoubled( boolean b)
    {
        Boolean old = Boolean.valueOf( energyDoubled);
        energyDoubled = b;
        // The event is fired even when the value does not change. energyLeft stays the same;
        // callers change it through setEnergyLeft.
        firePieceEvent( PieceEvent.PIECE_UPDATE, "energy_doubled", old, Boolean.valueOf( b));
    }

    public double getEnergyLeft()
    {
        return energyLeft;
    }

    public void setEnergyLeft( double energy)
    {
        Double old = new Double( energyLeft);
        energyLeft = energy;
        firePieceEvent( PieceEvent.PIECE_UPDATE, "energy_left", old, new Double( energy));
    }

    public int getSpeed()
    {
        return speed;
    }

    public void setSpeed( int speed)
    {
        // Unlike the energy setters, this setter fires no event.
        this.speed = speed;
    }

    public String getSide()
    {
        return side;
    }

    public Vector getDroneRacks()
    {
        // Returns the piece's own Vector of ExpendableBox entries, so changes made through it
        // change the piece.
        return droneRacks;
    }

    public ExpendableBox getDroneRack( String designation)
    {
        return findRack( droneRacks, designation);
    }

    public Vector getPlasmaRacks()
    {
        return plasmaRacks;
    }

    /**
     * A box is ready when it is neither used nor destroyed.
     */
    public static boolean isReady( SystemBoxStatus status)
    {
        // The status must not be null.
        return !USED.equals( status.getCurrentState()) && !DESTROYED.equals( status.getCurrentState());
    }

    /**
     * The number of ready boxes of a kind.
     */
    public int countReady( int kind)
    {
        int count = 0;
        // A piece without an SSD has no statuses, so the count is 0 for it.
        for ( SystemBoxStatus status : statuses)
            if ( status.getKind() == kind && isReady( status))
                count++;
        return count;
    }

    /**
     * Marks the first ready transporter used; false when none is left.
     */
    public boolean useTransporter()
    {
        // Boxes are searched in SSD file order. PIECE_UPDATE_ALL is fired so that views of the
        // piece refresh.
        for ( SystemBoxStatus status : statuses)
            if ( status.getKind() == SSD.TRANSPORTER && isReady( status)) {
                status.setCurrentState( USED);
                firePieceEvent( PieceEvent.PIECE_UPDATE_ALL, null, null, null);
                return true;
            }
        return false;
    }

    /**
     * The selected shuttle box is used and the shuttle becomes a new piece here; a box already
     * used or destroyed launches nothing.
     */
    public void launchShuttle( MultiTargetSelection sel)
    {
        // The status is found by the selected box's grid position.
        SystemBoxStatus status = findSystemBoxStatus( sel.getBox().getX(), sel.getBox().getY());
        if ( !isReady( status)) {
            ( (GameBoardController)gc).sendMessage( getLabel() + ": " + sel.getBox().getLabel() + " is " + status.getCurrentState() + ", nothing launched");
            return;
        }
        // Marking the box USED before the launch means a second launch from the same box stops at
        // the isReady check. launch then adds a piece of type "Shuttle" at this piece's location.
        status.setCurrentState( USED);
        launch( "Suicide Shuttle " + sel.getSize(), "Shuttle", sel);
    }
}
