/*
 * The units panel above the action panel, shown in a window of its own.
 */
package gub.plugins.game.fc;

import gub.plugins.game.fc.ui.ActionTabsPanel;
import gub.plugins.game.fc.ui.UnitsTabPanel;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class MainPanel extends JPanel
{
    UnitsTabPanel unitsPanel;
    ActionTabsPanel actionPanel;

    public MainPanel( UnitsTabPanel unitsPanel, ActionTabsPanel actionPanel)
    {
        // GridLayout(1, 2) makes one row of two equal cells, so the units panel fills the left
        // half and the action panel the right, in the order they are added.
        super( new GridLayout( 1, 2));
        this.unitsPanel = unitsPanel;
        this.actionPanel = actionPanel;
        add( unitsPanel);
        add( actionPanel);
    }

    /**
     * The getters return the same child panels that the constructor received and added, so callers
     * work on the components that are shown.
     */
    public UnitsTabPanel getUnitsPanel()
    {
        return unitsPanel;
    }

    public ActionTabsPanel getActionPanel()
    {
        return actionPanel;
    }
}
