/*
 * Plasma launch panel: it shows the target table in plasma size launch mode, limits which boxes
 * may be chosen, and fills each new row with the box's current state and the size taken from that
 * state.
 */
package gub.plugins.game.fc.ui;

import gub.GameController;
import gub.gp.GamePiece;
import gub.gp.GamePieceListInfo;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.SystemBoxStatus;
import gub.plugins.game.fc.expendable.ExpendableBox;
import gub.plugins.game.fc.gp.FCMovingGamePiece;

public class PlasmaTargettingPanel extends SeekingWeaponTargettingPanel {

    public PlasmaTargettingPanel(GameController gc) {
        super(gc);
    }

    protected MultiTargetTable createTable() {
        return new MultiTargetTable(MultiTargetTableModel.PLASMA_SIZE_LAUNCH_MODE);
    }
    
    /**
     * Plasma boxes pass before the base check, and everything else must first pass super.validBox.
     * With a piece, a rack passes when it has no counter or a counter using some size; the final
     * branch accepts only rack kinds and is reached only for racks when no piece is given.
     */
    protected boolean validBox(GamePiece gp, SSD.Box box) {
        
	// special case for plasmas
        if (SSD.isPlasmaBox(box.getKind())) {
	    return true;
	}
   
	boolean result = super.validBox(gp,box);

	if (!result) {
	    return false;
	}
	
	// special cases for racks and combats that have plasma in them
	if (SSD.isPlasmaRackBox(box.getKind()) && gp != null) {
	    ExpendableBox expBox = ((FCMovingGamePiece)gp).getPlasmaRack(box.getDesignation());
	    if (expBox == null) {
		// if we have a rack with no counter, get to change status
		return true;
	    }
	    if (expBox.getTotalSizeUsed() > 0) {
		return true;
	    } else {
		return false;
	    }
	} else {
	    // must be plasma box or racks, rest rejected
	    return SSD.isPlasmaBox(box.getKind())||SSD.isPlasmaRackBox(box.getKind());
	}
    }

    protected void addTarget(GamePiece gp, SSD.Box box, GamePieceListInfo targetInfo) {
        if (targetInfo == null || targetInfo.isEmpty())
            throw new IllegalArgumentException("No Valid Target Selected");
    
        MultiTargetSelection target = new MultiTargetSelection(gp,box,targetInfo);
	// Defaults come from the piece's system box at the same SSD coordinates; without one the row
	// keeps the selection's own defaults, and a size that does not parse as a whole number is
	// ignored.
	SystemBoxStatus sysBox = ((FCMovingGamePiece)gp).findSystemBoxStatus(box.getX(), box.getY());
	
	// defaults for plasmas and plasma racks
	if (sysBox != null) {
	    target.setStatus(sysBox.getCurrentState());

	    // set any extra info we show
	    String size = MultiTargetTableModel.getExtraInfo(box.getKind(), sysBox.getCurrentState());
	    try {
		target.setSize(Integer.valueOf(size));
	    } catch (Throwable ex) {
	    }
        }

        targetTable.addTarget(target);
    }
}
