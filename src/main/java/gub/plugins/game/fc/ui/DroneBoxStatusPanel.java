/*
 * How many drones a drone rack still holds.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.gp.FCShipGamePiece;

public class DroneBoxStatusPanel extends PieceStatusPanel
{
    public DroneBoxStatusPanel( FCShipGamePiece gp, String designator)
    {
        super( gp, designator);
    }

    /**
     * Counts the entries in the size list of the rack with this panel's designator; the base class
     * rebuilds the text on each piece event.
     */
    protected String getStatusText()
    {
        return "Drone Rack " + designator + ": " + gp.getDroneRack( designator).getSizes().size() + " drones";
    }
}
