/*
 * Tests that load the Duel scenario through a real controller and check the energy allocation
 * table, the turn clock going forward and back, saved settings, opponent numbering, scenario
 * loading, hex range and the robot's shield arithmetic. loadDuel sends every controller message
 * into a list, so a test can read the last message; ActionTabsTest reuses the static form. Each
 * test builds its own controller, but the scenario list is static and is reloaded by every
 * loadDuel call. The settings test clears GUB.userInfo around its file switch.
 */
package gub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gub.plugins.game.fc.FCGameBoard;
import gub.plugins.game.fc.FCGameBoardAttributes;
import gub.plugins.game.fc.FCGameBoardController;
import gub.plugins.game.fc.FCPlugin;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.SSDPanel;
import gub.plugins.game.fc.gp.FCShipGamePiece;
import gub.plugins.game.fc.ui.EnergyAllocationTableModel;
import gub.plugins.game.fc.ui.ShipPanel;
import gub.plugins.game.sfb_cadet.ai.RobotPlayer;
import gub.plugins.game.sfb_cadet.data.Scenario;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pd.pfranz.map.BoardLocation;
import pd.pfranz.util.HexMapUtil;

public class GameTest
{
    List<String> messages = new ArrayList<String>();

    FCGameBoardController loadDuel() throws Exception
    {
        return loadDuel( messages);
    }

    public static FCGameBoardController loadDuel( List<String> messages) throws Exception
    {
        // The controller reports into the given list and starts with empty Properties. The
        // scenario list is read again on each load because missingScenarioFileGivesEmptyGame
        // replaces the static list.
        FCGameBoardController gc = new FCGameBoardController( messages::add, new Properties(), new FCPlugin());
        Scenario.loadScenarioList( "data/scenarios.txt");
        GUB.loadScenario( gc, Scenario.getList().get( "Duel"));
        return gc;
    }

    @Test
    void scenarioShipsFillTheEnergyAllocationTable() throws Exception
    {
        FCGameBoardController gc = loadDuel();
        // Duel holds two pieces, but the table has a single row. Fixed indexes pin the weapon
        // columns to this ship, and repair is checked as whichever column is last.
        assertEquals( 2, gc.getGamePieces( false).size());
        EnergyAllocationTableModel ea = new EnergyAllocationTableModel( gc);
        assertEquals( 1, ea.getRowCount());
        assertEquals( "Photon A", ea.getColumnName( 4));
        assertEquals( "Plasma B", ea.getColumnName( 6));
        assertEquals( "Repair", ea.getColumnName( ea.getColumnCount() - 1));
    }

    @Test
    void overspentAllocationIsRefusedAndValidOneApplies() throws Exception
    {
        FCGameBoardController gc = loadDuel();
        FCShipGamePiece ship = (FCShipGamePiece)gc.getGamePiece( "Avenger");
        EnergyAllocationTableModel ea = new EnergyAllocationTableModel( gc);
        // Speed 31 costs more than the ship can pay, so endEa throws and the ship keeps its
        // scenario speed of 10.
        ea.setValueAt( "31", 0, EnergyAllocationTableModel.BASE_SPEED_COLUMN);
        assertThrows( IllegalStateException.class, () -> ea.endEa( 0));
        assertEquals( 10, ship.getSpeed());

        // Speed 20 with Photon A armed is within budget and leaves 8 energy, so 11 more hexes of
        // speed cost more than those 8.
        ea.setValueAt( "20", 0, EnergyAllocationTableModel.BASE_SPEED_COLUMN);
        // Column 4 is Photon A; its new state is read back through findSystemBoxStatus(0, 2).
        ea.setValueAt( "Armed", 0, 4);
        ea.endEa( 0);
        assertEquals( 20, ship.getSpeed());
        assertEquals( 8.0, ship.getEnergyLeft());
        assertEquals( "Armed", ship.findSystemBoxStatus( 0, 2).getCurrentState());
    }

    @Test
    void goEndsTheAllocationAndTheTurnClockStepsBackTheSameWay() throws Exception
    {
        FCGameBoardController gc = loadDuel();
        gc.getGamePanel();
        SSDPanel ssd = ( (ShipPanel)gc.getUnitsTabPanel().getShipPanels().get( 0)).getSSDPanel();
        ActionEvent go = new ActionEvent( ssd, 0, "Go");
        EnergyAllocationTableModel ea = gc.getActionTabsPanel().getEnergyAllocationTableModel();
        FCGameBoardAttributes clock = ( (FCGameBoard)gc.getGameBoard()).getFCAttributes();
        ea.setValueAt( "31", 0, EnergyAllocationTableModel.BASE_SPEED_COLUMN);
        // Go with an invalid allocation reports the error and leaves the clock at turn 1, pulse 1,
        // energy allocation.
        ssd.actionPerformed( go);
        assertEquals( "Energy Allocation was Invalid", messages.get( messages.size() - 1));
        assertEquals( "1.1 (Pulse 1, Energy Allocation Phase)", clock.getCurrentTurnImpulse().toUserString());

        ea.setValueAt( "20", 0, EnergyAllocationTableModel.BASE_SPEED_COLUMN);
        // Repair is set to 2 here so the test can see it go back to 0 when turn 2's allocation
        // starts.
        ea.setValueAt( "2", 0, ea.getRepairColumn());
        List<String> steps = new ArrayList<String>();
        // Each position is saved before its press, so steps holds 74 positions, from 1.1 energy
        // allocation onward. After the last press, the clock has reached turn 2's allocation.
        for ( int i = 0; i < 74; i++) {
            steps.add( clock.getCurrentTurnImpulse().toUserString());
            ssd.actionPerformed( go);
        }
        // The first valid Go moves from allocation to speed change within the same pulse.
        assertEquals( "1.1 (Pulse 1, Speed Change Phase)", steps.get( 1));
        assertEquals( "2.1 (Pulse 1, Energy Allocation Phase)", messages.get( messages.size() - 1));
        assertEquals( "0", ea.getValueAt( 0, ea.getRepairColumn()));

        // Stepping back one impulse at a time must retrace the saved positions in reverse, down to
        // steps[0], the first allocation.
        for ( int i = steps.size() - 1; i >= 0; i--) {
            clock.previousImpulse();
            assertEquals( steps.get( i), clock.getCurrentTurnImpulse().toUserString());
        }
    }

    @Test
    void settingsSavedAtCloseAreReadAtTheNextStart( @TempDir File dir) throws Exception
    {
        // Points the settings file into the temp directory and clears GUB.userInfo so the load
        // reads that file.
        System.setProperty( "gub.settings", new File( dir, "gub.properties").getPath());
        GUB.userInfo = null;
        FCGameBoardAttributes saved = ( (FCGameBoard)loadDuel().getGameBoard()).getFCAttributes();
        // A fresh file gives the defaults: main panel as a popup, SSD window not.
        saved.readDefaults();
        assertTrue( saved.isMainPanelWindowPopup());
        assertFalse( saved.isSsdWindowPopup());
        saved.setMainPanelWindowPopup( false);
        saved.setFireDlgBounds( new Rectangle( 10, 20, 300, 400));
        saved.saveDefaults();

        // A second load with userInfo cleared again must read what saveDefaults wrote.
        GUB.userInfo = null;
        FCGameBoardAttributes read = ( (FCGameBoard)loadDuel().getGameBoard()).getFCAttributes();
        read.readDefaults();
        // Both are reset before the asserts, so a failing assert cannot leave later tests on the
        // temp file.
        System.clearProperty( "gub.settings");
        GUB.userInfo = null;
        assertFalse( read.isMainPanelWindowPopup());
        assertEquals( new Rectangle( 10, 20, 300, 400), read.getFireDlgBounds());
        // Bounds that were never saved stay null.
        assertNull( read.getActivityDlgBounds());
    }

    @Test
    void opponentNamesKeepTheNumberTheyGotFirst() throws Exception
    {
        FCGameBoardAttributes names = ( (FCGameBoard)loadDuel().getGameBoard()).getFCAttributes();
        // Numbers go to names in the order they are first asked for, counting from 0, and a
        // repeated name keeps its number. Each kind counts on its own, so Avenger is 1 for SSDs
        // but 0 for the others; null gives -1.
        assertEquals( 0, names.getOpponentSsdNumber( "Striker"));
        assertEquals( 1, names.getOpponentSsdNumber( "Avenger"));
        assertEquals( 0, names.getOpponentSsdNumber( "Striker"));
        assertEquals( 0, names.getOpponentEafNumber( "Avenger"));
        assertEquals( 0, names.getOpponentExpNumber( "Avenger"));
        assertEquals( 0, names.getOpponentSquadronNumber( "Avenger"));
        assertEquals( -1, names.getOpponentSsdNumber( null));
    }

    @Test
    void missingScenarioFileGivesEmptyGame()
    {
        // A missing file gives an empty list, and a scenario naming a missing file gives no
        // entries, with no exception.
        Scenario.loadScenarioList( "data/none.txt");
        assertTrue( Scenario.getList().isEmpty());
        assertTrue( new Scenario( "x", 1, "none.txt").getEntries( "data").isEmpty());
    }

    @Test
    void hexRangeAndShieldsFollowTheRings()
    {
        // Locations are column and row, as in the board's numbering; from 2115 to 2513 is four
        // hexes.
        BoardLocation centre = new BoardLocation( 21, 15);
        assertEquals( 4, HexMapUtil.range( centre, new BoardLocation( 25, 13)));
        assertEquals( 4, HexMapUtil.range( centre, new BoardLocation( 22, 18)));
        assertEquals( 2, HexMapUtil.range( centre, new BoardLocation( 20, 13)));
        RobotPlayer rp = new RobotPlayer();
        rp.setCurrent( centre);
        // A result of 0.5 means the sector (degrees + 30) / 60 came out exactly 1, so the bearing
        // to 2312 is 30 degrees, on the line between shields 0 and 1.
        rp.setTarget( new BoardLocation( 23, 12));
        assertEquals( 0.5, rp.baseFacingShield());
        rp.setTarget( new BoardLocation( 2, 5));
        // Facing E is index 4, so 240 degrees come off the bearing. Shield 1 means the result lies
        // from 30 up to 90 degrees, and baseArc adds 1 to give arc 2.
        rp.setCurrentFacing( "E");
        assertEquals( 1.0, rp.currentFacingShield());
        assertEquals( 2.0, rp.baseArc());
        // A plasma rack does not count as a plasma box.
        assertFalse( SSD.isPlasmaBox( SSD.PLASMA_RACK));
    }
}
