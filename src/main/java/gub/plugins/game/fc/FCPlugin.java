/*
 * The FC game plug-in. With no game server, each order is carried out here and its outcome is
 * sent to the controller's message listener.
 */
package gub.plugins.game.fc;

import gub.gp.GamePiece;
import gub.plugins.game.GamePlugin;
import gub.plugins.game.fc.gp.FCShipGamePiece;
import gub.plugins.game.fc.ui.MultiTargetSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import javax.swing.JPanel;

import pd.pfranz.util.HexMapUtil;

public class FCPlugin extends GamePlugin
{
    public static final String PLUGIN_ID = "fc";
    /** A tractor beam holds a unit up to this many hexes away. */
    public static final int TRACTOR_RANGE = 3;

    Random random = new Random();

    public String getPluginId()
    {
        return PLUGIN_ID;
    }

    public JPanel createGamePanel()
    {
        return new FCGamePanel( (FCGameBoardController)gc);
    }

    public Vector getMyShips()
    {
        Vector ships = new Vector();
        for ( Object gp : gc.getMyGamePieces( false))
            if ( gp instanceof FCShipGamePiece)
                ships.add( gp);
        return ships;
    }

    /**
     * The units a target combo lists: those of the other side only, or all of them.
     */
    public Vector getTargets( boolean enemiesOnly)
    {
        Vector targets = gc.getGamePieces( false);
        if ( enemiesOnly)
            targets.removeIf( gp -> ( (GamePiece)gp).isLocalOwner());
        return targets;
    }

    /**
     * Sets each selected box to its chosen state, paying the change from the ship's energy. A
     * ship's own transporter chosen with no state transports to the target and is used.
     */
    public void applySystemOrders( List orders)
    {
        for ( Object o : orders) {
            MultiTargetSelection sel = (MultiTargetSelection)o;
            if ( !( sel.getGamePiece() instanceof FCShipGamePiece))
                continue;
            FCShipGamePiece gp = (FCShipGamePiece)sel.getGamePiece();
            SystemBoxStatus status = gp.findSystemBoxStatus( sel.getBox().getX(), sel.getBox().getY());
            if ( sel.getStatus() == null && sel.getBox().getKind() == SSD.TRANSPORTER && sel.getBox().getSSD() == gp.getSSD()) {
                boolean ready = FCShipGamePiece.isReady( status);
                if ( ready)
                    status.setCurrentState( FCShipGamePiece.USED);
                gc.sendMessage( gp.getLabel() + ( ready ? " transports to " : " cannot transport to ") + sel.getTarget() + ", "
                        + sel.getBox().getLabel() + " " + status.getCurrentState());
                gp.firePieceEvent( gub.event.PieceEvent.PIECE_UPDATE_ALL, null, null, null);
            }
            if ( sel.getStatus() == null)
                continue;
            double cost = gp.costOfChangeSystemBoxState( status, sel.getStatus(), 2);
            status.setCurrentState( sel.getStatus());
            gp.setEnergyLeft( gp.getEnergyLeft() - cost);
            gc.sendMessage( gp.getLabel() + ": " + sel.getBox().getLabel() + " set to " + sel.getStatus() + " for " + cost + " energy");
        }
    }

    /**
     * Each raided box is destroyed on a roll of 1 to 4 on one die.
     */
    public void attemptHitAndRun( HitRunRequest request)
    {
        for ( ShipHitRunRequest ship : request.ships) {
            FCShipGamePiece target = (FCShipGamePiece)gc.getGamePiece( ship.id);
            String[] boxes = ship.boxes.toString().split( "\\|");
            String[] attackers = ship.attackers.toString().split( "\\|");
            for ( int i = 0; i < boxes.length; i++) {
                String[] xy = boxes[ i].split( ",");
                SystemBoxStatus status = target.findSystemBoxStatus( Integer.parseInt( xy[ 0]), Integer.parseInt( xy[ 1]));
                int roll = random.nextInt( 6) + 1;
                boolean hit = roll <= 4;
                if ( hit)
                    status.setCurrentState( FCShipGamePiece.DESTROYED);
                gc.sendMessage( "Hit and run from " + gc.getGamePiece( attackers[ i]).getLabel() + " on " + target.getLabel() + " "
                        + status.getLabel() + ": rolled " + roll + ( hit ? ", destroyed" : ", failed"));
            }
            target.firePieceEvent( gub.event.PieceEvent.PIECE_UPDATE_ALL, null, null, null);
        }
    }

    /**
     * Each target within TRACTOR_RANGE is held: its speed becomes that of the tractoring unit.
     */
    public void tractor( GamePiece gp, List targets)
    {
        for ( Object o : targets) {
            GamePiece target = (GamePiece)o;
            int range = HexMapUtil.range( gp.getBoardLocation(), target.getBoardLocation());
            boolean held = range <= TRACTOR_RANGE && target instanceof FCShipGamePiece;
            if ( held)
                ( (FCShipGamePiece)target).setSpeed( ( (FCShipGamePiece)gp).getSpeed());
            gc.sendMessage( gp.getLabel() + " tractors " + target.getLabel() + " at range " + range + ( held ? ": held" : ": not held"));
        }
    }

    public static class HitRunRequest
    {
        List<ShipHitRunRequest> ships = new ArrayList<ShipHitRunRequest>();

        public void add( ShipHitRunRequest ship)
        {
            ships.add( ship);
        }
    }

    /**
     * The boxes raided on one target ship ("x,y" split by "|") and the raiding ships' IDs, in the
     * same order.
     */
    public static class ShipHitRunRequest
    {
        final String id;
        final StringBuffer boxes;
        final StringBuffer attackers;

        public ShipHitRunRequest( String id, StringBuffer boxes, StringBuffer attackers)
        {
            this.id = id;
            this.boxes = boxes;
            this.attackers = attackers;
        }
    }
}
