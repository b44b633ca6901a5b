/*
 * Base for panels that launch seeking weapons. Before launching, it totals per game piece the
 * energy needed to move each selected box to its chosen status, and it refuses the whole launch if
 * any piece lacks that energy. Only then does it run the parent action and ask each piece to
 * launch its selections.
 */
package gub.plugins.game.fc.ui;

import gub.GameController;
import gub.plugins.game.fc.SystemBoxStatus;
import gub.plugins.game.fc.gp.FCMovingGamePiece;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;

public abstract class SeekingWeaponTargettingPanel extends TargettingPanel {
    

    public SeekingWeaponTargettingPanel(GameController gc) {
        super(gc);
    }
    
    protected String getButtonMessage() {
	return "Launch !!";
    }

    protected void executeAction() {
        java.util.List targets = targetTable.getTargetSelection();

	// verify only cost once per game piece
        Iterator iter = targets.iterator();
	// Keyed by the game piece itself, so several weapons on one piece add up; costs of 1.5 and 2
	// make 3.5, which is rejected if that piece has 3 energy left.
	Map totalCost = new HashMap();
	System.out.println("targets = "+targets.size());
        while (iter.hasNext()) {
	    MultiTargetSelection targetSelection = (MultiTargetSelection)iter.next();
	    FCMovingGamePiece gp = (FCMovingGamePiece) targetSelection.getGamePiece();
	    
	    // find the matching system box on the piece
	    SystemBoxStatus box = null;
	    // The selection's box is matched to a system box by both label and kind; if none matches,
	    // null is passed on to the cost method.
	    SystemBoxStatus [] boxes = gp.getSystemBoxStatus();
	    for (int i=0;i<boxes.length;i++) {
		if (boxes[i].getLabel().equals(targetSelection.getBox().getLabel()) &&
		    boxes[i].getKind() == targetSelection.getBox().getKind()) {
		    box = boxes[i];
		    break;
		}
	    }
	    double sumCost = 0.0d;
	    if (totalCost.containsKey(targetSelection.getGamePiece())) {
		sumCost = ((Double)totalCost.get(targetSelection.getGamePiece())).doubleValue();
	    }
	    sumCost += gp.costOfChangeSystemBoxState(box, targetSelection.getStatus(), 2);
	    totalCost.put(targetSelection.getGamePiece(), new Double(sumCost));
	}

	// verify we have enough energy 
	iter = totalCost.keySet().iterator();
	while (iter.hasNext()) {
	    FCMovingGamePiece gp = (FCMovingGamePiece)iter.next();
	    double sumCost = ((Double)totalCost.get(gp)).doubleValue();
	    System.out.println("Launching "+gp.getLabel()+": Cost = "+sumCost+" energy Left = "+gp.getEnergyLeft());
	    // Rejecting here, before super.executeAction, means no weapon on any piece is launched
	    // when any one piece is short.
	    if (sumCost > gp.getEnergyLeft()) {
		JOptionPane.showMessageDialog(this, gp.getLabel()+" does not have energy to launch the weapons selected.");
		throw new IllegalArgumentException("Not enough energy to launch selected weapons from "+gp.getLabel());
	    }
	}

	// let the super class run its own action
	super.executeAction();
	
	// launch each selected weapon
	iter = targets.iterator();
        while (iter.hasNext()) {
	    MultiTargetSelection targetSelection = (MultiTargetSelection)iter.next();
	    FCMovingGamePiece gp = (FCMovingGamePiece) targetSelection.getGamePiece();
            gp.launchExpendable(targetSelection);
        }
    }
}
