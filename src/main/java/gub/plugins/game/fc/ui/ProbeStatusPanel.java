/*
 * The ship's probes that are ready.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.gp.FCShipGamePiece;

public class ProbeStatusPanel extends PieceStatusPanel
{
    public ProbeStatusPanel( FCShipGamePiece gp)
    {
        super( gp, null);
    }

    /**
     * Counts ready probes by kind through the piece, so no designator is needed; the label
     * refreshes on each piece event.
     */
    protected String getStatusText()
    {
        return "Probes: " + gp.countReady( SSD.PROBE);
    }
}
