/*
 * The state of an ESG box.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.gp.FCShipGamePiece;

public class EsgBoxStatusPanel extends PieceStatusPanel
{
    public EsgBoxStatusPanel( FCShipGamePiece gp, String designator)
    {
        super( gp, designator);
    }

    /**
     * Shows the current state of the ESG box with this panel's designation, or nothing after the
     * colon when no box matches.
     */
    protected String getStatusText()
    {
        return "ESG " + designator + ": " + state( SSD.ESG);
    }
}
