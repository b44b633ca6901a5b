/*
 * One ship's tab: its SSD panel above its status panel.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.FCGameBoardController;
import gub.plugins.game.fc.SSDPanel;
import gub.plugins.game.fc.gp.FCShipGamePiece;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class ShipPanel extends JPanel
{
    SSDPanel ssdPanel;
    StatusPanel statusPanel;

    public ShipPanel( FCGameBoardController gc, FCShipGamePiece gp)
    {
        // BorderLayout gives the SSD panel all spare room in the centre, while the status panel
        // keeps its preferred height along the bottom.
        super( new BorderLayout());
        ssdPanel = new SSDPanel( gc, gp);
        // Both panels are built on the same piece, so the SSD and the status lines always describe
        // one ship.
        statusPanel = new StatusPanel( gp);
        add( ssdPanel, BorderLayout.CENTER);
        add( statusPanel, BorderLayout.SOUTH);
    }

    public SSDPanel getSSDPanel()
    {
        return ssdPanel;
    }

    public StatusPanel getStatusPanel()
    {
        return statusPanel;
    }
}
