/*
 * The ship's marines that are ready.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.gp.FCShipGamePiece;

public class MarinesStatusPanel extends PieceStatusPanel
{
    public MarinesStatusPanel( FCShipGamePiece gp)
    {
        // Passes no designator, because the text counts ready boxes by kind alone and never looks
        // up a box by designation.
        super( gp, null);
    }

    protected String getStatusText()
    {
        return "Marines: " + gp.countReady( SSD.MARINES);
    }
}
