/*
 * One tab per ship, and a tab listing the launched seeking weapons and shuttles.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.FCGameBoardController;
import gub.plugins.game.fc.gp.FCShipGamePiece;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

public class UnitsTabPanel extends JTabbedPane
{
    /**
     * Holds only ShipPanel entries, in tab order; the tests reach each ship's SSD and status
     * panels through this list.
     */
    List shipPanels = new ArrayList();

    /**
     * Adds one tab per ship piece, in the controller's piece order and named by the ship's label,
     * then adds the expendables tab last. With two ships, tabs 0 and 1 are the ships and tab 2 is
     * the expendables list.
     */
    public UnitsTabPanel( FCGameBoardController gc)
    {
        for ( Object gp : gc.getGamePieces( false))
            if ( gp instanceof FCShipGamePiece) {
                ShipPanel panel = new ShipPanel( gc, (FCShipGamePiece)gp);
                shipPanels.add( panel);
                addTab( ( (FCShipGamePiece)gp).getLabel(), panel);
            }
        ExpendablesPanel expendables = new ExpendablesPanel( gc);
        gc.addMultiPiecePanel( expendables);
        addTab( "Expendables", expendables);
    }

    public List getShipPanels()
    {
        return shipPanels;
    }
}
