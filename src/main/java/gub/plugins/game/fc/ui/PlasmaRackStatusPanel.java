/*
 * The sizes of the plasma counters a plasma rack still holds.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.gp.FCShipGamePiece;

public class PlasmaRackStatusPanel extends PieceStatusPanel
{
    public PlasmaRackStatusPanel( FCShipGamePiece gp, String designator)
    {
        super( gp, designator);
    }

    protected String getStatusText()
    {
        return "Plasma Rack " + designator + ": " + gp.getPlasmaRack( designator).getSizes();
    }
}
