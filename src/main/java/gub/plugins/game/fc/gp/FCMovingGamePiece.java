/*
 * A piece that moves on the board: a ship with its SSD and box states, or a launched seeking
 * weapon or shuttle, which has no SSD. Launching makes a new piece at this one's location,
 * added through the controller.
 */
package gub.plugins.game.fc.gp;

import gub.GameBoardController;
import gub.GameController;
import gub.gp.GamePiece;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.SystemBoxStatus;
import gub.plugins.game.fc.WeaponStateDiagram;
import gub.plugins.game.fc.expendable.ExpendableBox;
import gub.plugins.game.fc.ui.MultiTargetSelection;

import java.util.Vector;

import pd.pfranz.map.BoardLocation;

public class FCMovingGamePiece extends GamePiece
{
    protected GameController gc;
    protected SSD ssd;
    protected SystemBoxStatus[] statuses = new SystemBoxStatus[0];
    protected Vector droneRacks = new Vector();
    protected Vector plasmaRacks = new Vector();
    static int launched;

    public FCMovingGamePiece( GameController gc, String id, String label, boolean localOwner, BoardLocation loc, SSD ssd)
    {
        super( id, label, localOwner, loc);
        this.gc = gc;
        this.ssd = ssd;
        if ( ssd == null)
            return;
        statuses = new SystemBoxStatus[ ssd.getBoxes().size()];
        for ( int i = 0; i < statuses.length; i++) {
            SSD.Box box = ssd.getBoxes().get( i);
            statuses[ i] = new SystemBoxStatus( box);
            if ( box.getKind() == SSD.DRONE_RACK)
                droneRacks.add( new ExpendableBox( box.getDesignation(), box.getContents()));
            else if ( box.getKind() == SSD.PLASMA_RACK)
                plasmaRacks.add( new ExpendableBox( box.getDesignation(), box.getContents()));
        }
    }

    public SSD getSSD()
    {
        return ssd;
    }

    public SystemBoxStatus[] getSystemBoxStatus()
    {
        return statuses;
    }

    public SystemBoxStatus findSystemBoxStatus( int x, int y)
    {
        for ( SystemBoxStatus status : statuses)
            if ( status.getX() == x && status.getY() == y)
                return status;
        return null;
    }

    public ExpendableBox getPlasmaRack( String designation)
    {
        return findRack( plasmaRacks, designation);
    }

    static ExpendableBox findRack( Vector racks, String designation)
    {
        for ( int i = 0; i < racks.size(); i++)
            if ( ( (ExpendableBox)racks.get( i)).getDesignator().equals( designation))
                return (ExpendableBox)racks.get( i);
        return null;
    }

    /**
     * The energy that moving a box from its state to newState costs: the arming cost of newState
     * less that of the current state, never below 0, times multiplier (energy spent outside
     * energy allocation costs more); 0 for a box without a state diagram.
     */
    public double costOfChangeSystemBoxState( SystemBoxStatus status, String newState, int multiplier)
    {
        if ( status == null)
            return 0;
        WeaponStateDiagram wsd = WeaponStateDiagram.getWeaponStateDiagram( status.getKind());
        if ( wsd == null || wsd.getState( newState) == null)
            return 0;
        WeaponStateDiagram.State current = wsd.getState( status.getCurrentState());
        double from = current == null ? 0 : current.getCost();
        return Math.max( 0, wsd.getState( newState).getCost() - from) * multiplier;
    }

    /**
     * Only ships hold energy.
     */
    public double getEnergyLeft()
    {
        return 0;
    }

    /**
     * The selected box's armed weapon becomes a new piece here; the box (or its rack counter) is
     * spent and the box goes back to its diagram's first state. A box that is not armed (never
     * armed, or already launched) launches nothing.
     */
    public void launchExpendable( MultiTargetSelection sel)
    {
        SystemBoxStatus status = findSystemBoxStatus( sel.getBox().getX(), sel.getBox().getY());
        WeaponStateDiagram wsd = WeaponStateDiagram.getWeaponStateDiagram( sel.getBox().getKind());
        WeaponStateDiagram.State armed = status == null || wsd == null ? null : wsd.getState( status.getCurrentState());
        if ( armed == null || armed.getCost() == 0) {
            ( (GameBoardController)gc).sendMessage( getLabel() + ": " + sel.getBox().getLabel() + " is not armed, nothing launched");
            return;
        }
        ExpendableBox rack = getPlasmaRack( sel.getBox().getDesignation());
        if ( SSD.isPlasmaRackBox( sel.getBox().getKind()) && rack != null)
            rack.useOne();
        status.setCurrentState( wsd.getStates().get( 0).getName());
        launch( SSD.getKindName( sel.getBox().getKind()) + " " + sel.getSize(), "Seeking Weapon", sel);
    }

    protected void launch( String label, String type, MultiTargetSelection sel)
    {
        launched++;
        FCMovingGamePiece gp = new FCMovingGamePiece( gc, getID() + "-" + launched, label, isLocalOwner(), getBoardLocation(), null);
        gp.getAttributeObject().setAttribute( "type", type);
        gp.getAttributeObject().setAttribute( "size", "" + sel.getSize());
        gp.getAttributeObject().setAttribute( "target", "" + sel.getTarget());
        gp.getAttributeObject().setAttribute( "facing", sel.getFacing());
        gp.getAttributeObject().setAttribute( "launcher", getLabel());
        gc.addGamePiece( gp);
        firePieceEvent( gub.event.PieceEvent.PIECE_UPDATE_ALL, null, null, null);
    }
}
