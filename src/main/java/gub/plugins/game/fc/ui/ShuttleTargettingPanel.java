/*
 * Launch panel for shuttle boxes, shown in size launch mode. It checks each piece's energy
 * against the sizes of the shuttles chosen, then runs the parent action, sets each piece's
 * remaining energy and launches each shuttle.
 */
package gub.plugins.game.fc.ui;

import gub.GameController;
import gub.gp.GamePiece;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.gp.FCShipGamePiece;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JOptionPane;

public class ShuttleTargettingPanel extends TargettingPanel {
 

    public ShuttleTargettingPanel(GameController gc) {
        super(gc);
    }

    protected MultiTargetTable createTable() {
        return new MultiTargetTable(MultiTargetTableModel.SIZE_LAUNCH_MODE);
    }
    
    protected String getButtonMessage() {
	return "Launch !!";
    }

    protected boolean validBox(GamePiece gp, SSD.Box box) {

	boolean result = super.validBox(gp,box);

	if (!result) {
	    return false;
	}

	// suicide shuttle boxes only
	return (box.getKind() == SSD.SHUTTLE);
    }

    protected void executeAction() {
        java.util.List targets = targetTable.getTargetSelection();

	// verify only cost once per game piece
        Iterator iter = targets.iterator();
	// Running energy left per piece ID, starting from the piece's current energy, with each
	// shuttle costing its size divided by 3. For example, energy 5 and three shuttles of size 6 go
	// 5, 3, 1, then -1 fails on the third.
	HashMap map = new HashMap();
        while (iter.hasNext()) {
	    MultiTargetSelection targetSelection = (MultiTargetSelection)iter.next();
	    FCShipGamePiece gp = (FCShipGamePiece) targetSelection.getGamePiece();
	    Double energy = (Double)map.get(gp.getID());
	    if (energy == null) energy = new Double(gp.getEnergyLeft());
	    energy = new Double(energy.doubleValue()-(targetSelection.getSize()/3));

	    if (energy.doubleValue() < 0) {
		JOptionPane.showMessageDialog(this, gp.getLabel()+" does not have energy to launch the Suicide Shuttle(s).");
		throw new IllegalStateException(gp.getLabel()+" not enough energy");
	    }
	    map.put(gp.getID(), energy);
	}

	// let the super class run its own action
	super.executeAction();
	
	// pay the cost and launch the shuttles
	iter = targets.iterator();
        while (iter.hasNext()) {
	    MultiTargetSelection targetSelection = (MultiTargetSelection)iter.next();
	    FCShipGamePiece gp = (FCShipGamePiece) targetSelection.getGamePiece();
	    // Every selection of a piece sets the same final value, so repeating it changes nothing;
	    // energy is charged only after all checks have passed.
	    gp.setEnergyLeft(((Double)map.get(gp.getID())).doubleValue());
            gp.launchShuttle(targetSelection);
        }
    }
}
