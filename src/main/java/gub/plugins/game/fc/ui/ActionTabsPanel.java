/*
 * The action tabs: energy allocation, plasma launch, shuttle launch and systems. Choosing a tab
 * unselects the one left and selects the one chosen.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.FCGameBoardController;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ActionTabsPanel extends JTabbedPane implements ChangeListener
{
    EnergyAllocationTableModel eaModel;
    /**
     * Holds the tab last shown so stateChanged can unselect it. Tabs that are not a TabPanel, such
     * as the energy allocation scroll pane, are skipped.
     */
    Component selected;

    public ActionTabsPanel( FCGameBoardController gc)
    {
        eaModel = new EnergyAllocationTableModel( gc);
        addTab( "Energy Allocation", new JScrollPane( new JTable( eaModel)));
        addTab( "Plasma", new PlasmaTargettingPanel( gc));
        addTab( "Shuttles", new ShuttleTargettingPanel( gc));
        addTab( "Systems", new SystemsPanel( gc));
        // The first tab starts out selected and is recorded here, but selectPanel is not called
        // for it at construction.
        selected = getSelectedComponent();
        addChangeListener( this);
    }

    public EnergyAllocationTableModel getEnergyAllocationTableModel()
    {
        return eaModel;
    }

    public void stateChanged( ChangeEvent e)
    {
        // The old tab is unselected before the new one is selected.
        if ( selected instanceof TabPanel)
            ( (TabPanel)selected).unselectPanel();
        selected = getSelectedComponent();
        if ( selected instanceof TabPanel)
            ( (TabPanel)selected).selectPanel();
    }
}
