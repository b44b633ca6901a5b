/*
 * The FC game panel: the board, and the units and action panels, either beside it or, when the
 * main panel pops up, in a MainPanel in its own window.
 */
package gub.plugins.game.fc;

import gub.plugins.game.fc.ui.ActionTabsPanel;
import gub.plugins.game.fc.ui.UnitsTabPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class FCGamePanel extends JPanel
{
    MainPanel mainPanel;
    UnitsTabPanel unitsTabPanel;
    ActionTabsPanel actionTabsPanel;

    public FCGamePanel( FCGameBoardController gc)
    {
        super( new BorderLayout());
        // The board is cast to FCGameBoard, so the controller must create one. Its attributes
        // decide the layout below.
        FCGameBoard board = (FCGameBoard)gc.getGameBoard();
        add( new JScrollPane( board), BorderLayout.CENTER);
        unitsTabPanel = new UnitsTabPanel( gc);
        actionTabsPanel = new ActionTabsPanel( gc);
        // The layout choice is read once, when the panel is built. Changing the setting later does
        // not move the panels.
        if ( board.getFCAttributes().isMainPanelWindowPopup()) {
            mainPanel = new MainPanel( unitsTabPanel, actionTabsPanel);
            // The pop-up window is shown at once, while the panel is being built. In the other
            // layout mainPanel stays null, so getMainPanel returns null there.
            JFrame frame = new JFrame( "Units and Actions");
            frame.getContentPane().add( mainPanel);
            frame.pack();
            frame.setVisible( true);
        } else {
            // Two equal rows put the units above and the actions below, at the right of the board.
            JPanel side = new JPanel( new GridLayout( 2, 1));
            side.add( unitsTabPanel);
            side.add( actionTabsPanel);
            add( side, BorderLayout.EAST);
        }
    }

    public MainPanel getMainPanel()
    {
        return mainPanel;
    }

    public UnitsTabPanel getUnitsTabPanel()
    {
        return unitsTabPanel;
    }

    public ActionTabsPanel getActionTabsPanel()
    {
        return actionTabsPanel;
    }
}
