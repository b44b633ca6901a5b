/*
 * UI tests of the action tabs on the Duel scenario. Each test gets a fresh controller and game
 * panel, then drives a TargettingPanel as a player would: choose a tab, click SSD boxes, edit the
 * target table and press its buttons. Clicks are sent as SSDBoxSelectionEvents whose source is the
 * chosen ship's SSD component. Results are read back from the pieces, the units tabs, the ship's
 * status panel and the last controller message.
 */
package gub.plugins.game.fc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gub.GameTest;
import gub.gp.GamePieceListInfo;
import gub.plugins.game.fc.FCGameBoardController;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.SSDPanel;
import gub.plugins.game.fc.gp.FCShipGamePiece;
import gub.plugins.game.sfb.event.SSDBoxSelectionEvent;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ActionTabsTest
{
    List<String> messages = new ArrayList<String>();
    FCGameBoardController gc;
    FCShipGamePiece avenger;
    FCShipGamePiece striker;

    @BeforeEach
    void openDuel() throws Exception
    {
        gc = GameTest.loadDuel( messages);
        gc.getGamePanel();
        avenger = (FCShipGamePiece)gc.getGamePiece( "Avenger");
        striker = (FCShipGamePiece)gc.getGamePiece( "Striker");
    }

    /**
     * The systems tab wraps its TargettingPanel in a SystemsPanel, so the inner panel is
     * unwrapped; any other tab must itself be a TargettingPanel, or the cast fails.
     */
    TargettingPanel openTab( int index)
    {
        gc.getActionTabsPanel().setSelectedIndex( index);
        Component tab = gc.getActionTabsPanel().getSelectedComponent();
        return tab instanceof SystemsPanel ? ( (SystemsPanel)tab).panel : (TargettingPanel)tab;
    }

    /**
     * Finds the SSD panel that shows the given ship and clicks from its component at SSD grid x,
     * y; if no panel shows the ship, nothing is clicked.
     */
    void click( TargettingPanel panel, FCShipGamePiece ship, int x, int y)
    {
        for ( Object o : gc.getUnitsTabPanel().getShipPanels()) {
            SSDPanel ssdPanel = ( (ShipPanel)o).getSSDPanel();
            if ( ssdPanel.getGamePiece() == ship)
                panel.selectBox( new SSDBoxSelectionEvent( ssdPanel.getSSDComponent(), x, y));
        }
    }

    void press( TargettingPanel panel, String command)
    {
        panel.actionPerformed( new ActionEvent( panel, 0, command));
    }

    /**
     * Selects the target entry whose piece is the ship; if none matches, the selection stays as it
     * was.
     */
    void chooseTarget( TargettingPanel panel, FCShipGamePiece ship)
    {
        for ( int i = 0; i < panel.targets.getItemCount(); i++)
            if ( ( (GamePieceListInfo)panel.targets.getItemAt( i)).getGamePiece() == ship)
                panel.targets.setSelectedIndex( i);
    }

    @Test
    void plasmaLaunchPaysTheRackAndListsTheWeapons()
    {
        // Clicks three of Avenger's plasma boxes, removes the second row and sets the size of the
        // row now second to 20 before launching.
        TargettingPanel panel = openTab( 1);
        click( panel, avenger, 0, 1);
        click( panel, avenger, 1, 1);
        click( panel, avenger, 2, 1);
        panel.targetTable.setRowSelectionInterval( 1, 1);
        press( panel, TargettingPanel.ACTION_REMOVE);
        assertEquals( 2, panel.targetTable.getRowCount());
        panel.targetTable.setValueAt( "20", 1, MultiTargetTableModel.SIZE_COLUMN);
        press( panel, TargettingPanel.ACTION_EXECUTE);

        // The launch empties the table and takes 20 size units from rack A. The expendables tab,
        // index 2 after the two ship tabs, then lists two pieces.
        assertEquals( 0, panel.targetTable.getRowCount());
        assertEquals( 22.0, avenger.getEnergyLeft());
        assertEquals( 20, avenger.getPlasmaRack( "A").getTotalSizeUsed());
        assertEquals( "Empty", avenger.findSystemBoxStatus( 0, 1).getCurrentState());
        assertEquals( "Empty", avenger.findSystemBoxStatus( 1, 1).getCurrentState());
        assertEquals( 2, ( (UnitTypePanel)gc.getUnitsTabPanel().getComponentAt( 2)).table.getRowCount());

        StatusPanel status = ( (ShipPanel)gc.getUnitsTabPanel().getShipPanels().get( 0)).getStatusPanel();
        // Walks the status panel's layout: child 0 is the energy line, and child 1 holds a panel
        // whose second child contains the rack A label.
        JPanel esgAndRacks = (JPanel)( (JPanel)status.getComponent( 1)).getComponent( 1);
        assertEquals( "Plasma Rack A: [20]", ( (JLabel)( (JPanel)esgAndRacks.getComponent( 1)).getComponent( 0)).getText());
        // The energy line shows the same 22 left as the piece.
        assertEquals( 22.0, ( (EnergyStatusPanel)status.getComponent( 0)).getValue());
    }

    @Test
    void launchesBeyondTheEnergyLeftChangeNothing()
    {
        // With only 5 energy left, both the 20-size plasma and the 18-size shuttle are refused.
        // Energy, rack use of 40, the two ready shuttles, the piece count and the shuttle's table
        // row all stay unchanged.
        avenger.setEnergyLeft( 5);
        TargettingPanel plasma = openTab( 1);
        click( plasma, avenger, 2, 1);
        plasma.targetTable.setValueAt( "20", 0, MultiTargetTableModel.SIZE_COLUMN);
        press( plasma, TargettingPanel.ACTION_EXECUTE);
        TargettingPanel shuttles = openTab( 2);
        click( shuttles, avenger, 2, 2);
        shuttles.targetTable.setValueAt( "18", 0, MultiTargetTableModel.SIZE_COLUMN);
        press( shuttles, TargettingPanel.ACTION_EXECUTE);

        assertEquals( 1, shuttles.targetTable.getRowCount());
        assertEquals( 5.0, avenger.getEnergyLeft());
        assertEquals( 40, avenger.getPlasmaRack( "A").getTotalSizeUsed());
        assertEquals( 2, avenger.countReady( SSD.SHUTTLE));
        assertEquals( 2, gc.getGamePieces( false).size());
    }

    @Test
    void shuttlesLaunchOnceEach()
    {
        // A size-6 launch leaves 28 energy and one ready shuttle.
        TargettingPanel panel = openTab( 2);
        click( panel, avenger, 2, 2);
        panel.targetTable.setValueAt( "6", 0, MultiTargetTableModel.SIZE_COLUMN);
        press( panel, TargettingPanel.ACTION_EXECUTE);
        assertEquals( 28.0, avenger.getEnergyLeft());
        assertEquals( 1, avenger.countReady( SSD.SHUTTLE));

        // Leaving and re-entering the tab, then launching the same shuttle again, adds no piece.
        // The count stays at 3, the two ships plus one shuttle, and the message names the shuttle
        // as Used.
        panel.unselectPanel();
        panel.selectPanel();
        click( panel, avenger, 2, 2);
        press( panel, TargettingPanel.ACTION_EXECUTE);
        assertEquals( 3, gc.getGamePieces( false).size());
        assertEquals( "Avenger: Shuttle 1 is Used, nothing launched", messages.get( messages.size() - 1));
    }

    @Test
    void allUnitsWidensTheTargetsAndKeepsTheChoiceUnderTheMouse()
    {
        // At first the target list holds only one unit; ticking all units shows both ships.
        TargettingPanel panel = openTab( 2);
        assertEquals( 1, panel.targets.getItemCount());
        panel.allTargets.setSelected( true);
        assertEquals( 2, panel.targets.getItemCount());
        chooseTarget( panel, striker);
        // Rollover and arming of the all-units box must not move the selection off Striker.
        panel.allTargets.getModel().setRollover( true);
        panel.allTargets.getModel().setArmed( true);
        assertEquals( striker, ( (GamePieceListInfo)panel.targets.getSelectedItem()).getGamePiece());
    }

    @Test
    void systemsTractorTransportAndRaid()
    {
        SystemsPanel systems = (SystemsPanel)gc.getActionTabsPanel().getComponentAt( 3);
        TargettingPanel panel = openTab( 3);
        chooseTarget( panel, striker);
        // Tractor is the action in force when the tab opens; Avenger holds Striker at range 3, and
        // Striker's speed stays 10.
        click( panel, avenger, 0, 3);
        press( panel, TargettingPanel.ACTION_EXECUTE);
        assertEquals( "Avenger tractors Striker at range 3: held", messages.get( messages.size() - 1));
        assertEquals( 10, striker.getSpeed());

        // Two transports to Striker: the first goes through and the second is refused.
        for ( int i = 0; i < 2; i++) {
            systems.action.setSelectedIndex( 0);
            systems.action.setSelectedIndex( 1);
            chooseTarget( panel, striker);
            click( panel, avenger, 1, 3);
            press( panel, TargettingPanel.ACTION_EXECUTE);
        }
        assertTrue( messages.get( messages.size() - 2).startsWith( "Avenger transports to Striker"));
        assertTrue( messages.get( messages.size() - 1).startsWith( "Avenger cannot transport to Striker"));

        // Index 2 is hit and run, aimed at Striker's Photon A box at (1, 1).
        systems.action.setSelectedIndex( 2);
        click( panel, striker, 1, 1);
        press( panel, TargettingPanel.ACTION_EXECUTE);
        String outcome = messages.get( messages.size() - 1);
        assertTrue( outcome.startsWith( "Hit and run from Avenger on Striker Photon A: rolled "));
        // The roll decides the outcome, so the expected state comes from the message: Destroyed
        // when it ends in destroyed, otherwise Empty. The table is empty either way.
        assertEquals( outcome.endsWith( "destroyed") ? "Destroyed" : "Empty", striker.findSystemBoxStatus( 1, 1).getCurrentState());
        assertEquals( 0, panel.targetTable.getRowCount());
    }

    @Test
    void directFireRowShowsItsRangeAndTakesTheChosenMode()
    {
        // Builds a direct-fire table on its own, outside any tab; the row for Avenger's box (0, 2)
        // against Striker shows range 3.
        MultiTargetTable table = new MultiTargetTable( MultiTargetTableModel.DIRECT_FIRE_MODE);
        table.addTarget( new MultiTargetSelection( avenger, avenger.getSSD().findBoxByExactLocation( 0, 2), new GamePieceListInfo( striker)));
        assertEquals( "3", table.getValueAt( 0, MultiTargetTableModel.RANGE_COLUMN));
        // Editing the mode cell opens a combo with three choices, Standard second. Choosing
        // Overload sets the target's status to Overloaded, and the cell reads Overload back.
        table.editCellAt( 0, MultiTargetTableModel.MODE_COLUMN);
        JComboBox modes = (JComboBox)table.getEditorComponent();
        assertEquals( 3, modes.getItemCount());
        assertEquals( "Standard", modes.getItemAt( 1));
        modes.setSelectedItem( "Overload");
        assertEquals( "Overloaded", table.getTarget( 0).getStatus());
        assertEquals( "Overload", table.getValueAt( 0, MultiTargetTableModel.MODE_COLUMN));
    }
}
