/*
 * Adapts the generic GameBoardController to this game plugin. It creates the board as an
 * FCGameBoard and finds the units and action panels, which sit inside the main panel when one
 * exists and otherwise directly on the FCGamePanel.
 */
package gub.plugins.game.fc;

import gub.GameBoardController;
import gub.board.GameBoard;
import gub.event.BoardEvent;
import gub.event.GenericMessageListener;
import gub.plugins.game.GamePlugin;
import gub.plugins.game.fc.ui.ActionTabsPanel;
import gub.plugins.game.fc.ui.UnitsTabPanel;

import java.util.Properties;

public class FCGameBoardController extends GameBoardController
{
    private String strImagePrefix;

    public FCGameBoardController( GenericMessageListener l, Properties p, GamePlugin plugin)
    {
        super(l, p, plugin);
    }

    public GameBoard createGameBoard()
    {
        return new FCGameBoard(this);
    }


    /**
     * Casts getGamePanel() to FCGamePanel, so the controller must be attached to that panel type;
     * a main panel, when present, takes precedence over the panel's own units panel.
     */
    public UnitsTabPanel getUnitsTabPanel()
    {
        FCGamePanel panel = (FCGamePanel)getGamePanel();
        if ( panel.getMainPanel() != null)
            return panel.getMainPanel().getUnitsPanel();
        return panel.getUnitsTabPanel();
    }

    /**
     * The same lookup as getUnitsTabPanel, applied to the action tabs.
     */
    public ActionTabsPanel getActionTabsPanel()
    {
        FCGamePanel panel = (FCGamePanel)getGamePanel();
        if ( panel.getMainPanel() != null)
            return panel.getMainPanel().getActionPanel();
        return panel.getActionTabsPanel();
    }

    /**
     * Only delegates to the superclass.
     */
    public void syncBoard( BoardEvent e)
    {
        super.syncBoard( e);
    }
}
