/*
 * Swing table model holding a list of MultiTargetSelection rows, each pairing a firing piece and
 * one of its SSD boxes with a target and per-row settings. The int mode given at construction sets
 * how many columns exist, what they are called, what each shows and which cells can be edited, so
 * the shared column constants mean different things in different modes. Edits to mode or size
 * cells go through the weapon's WeaponStateDiagram, which turns a chosen fire mode into a new
 * status starting from the row's starting status. Removing rows also clears the box from its SSD's
 * selected-box list.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.WeaponStateDiagram;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import pd.pfranz.util.HexMapUtil;

public class MultiTargetTableModel extends AbstractTableModel 
{
    /**
     * Raw list of MultiTargetSelection objects; getTargetSelection hands out this same list, so
     * callers can see and change rows without any table event firing.
     */
    ArrayList targets = new ArrayList();	// target selection list
    /**
     * One of the *_MODE constants below; it is assigned only in the constructor within this class.
     */
    int mode;
    
    /**
     * Base columns for every mode; getColumnName renames column 1 in system mode and column 2 in
     * fighter launch mode.
     */
    static String [] columns = { "From","Weapon","Target" };
    
    /**
     * Indexes 3 and 4 each carry two names, and which one applies depends on mode: column 3 is
     * Mode in direct fire mode but Facing in the launch modes.
     */
    public final static int FIGHTER_TYPE_COLUMN = 2;
    public final static int FACING_COLUMN = 3;
    public final static int MODE_COLUMN = 3;
    public final static int RANGE_COLUMN = 4;
    public final static int SIZE_COLUMN = 4;
    
    /**
     * Display modes: getColumnCount gives 3 columns for system mode, 5 for direct fire and both
     * size launch modes, and 4 for launch and fighter launch mode.
     */
    public final static int LAUNCH_MODE = 0;
    public final static int DIRECT_FIRE_MODE = 1;
    public final static int SYSTEM_MODE = 2;
    public final static int SIZE_LAUNCH_MODE = 3;
    public final static int PLASMA_SIZE_LAUNCH_MODE = 4;
    public final static int FIGHTER_LAUNCH_MODE = 5;
    
    public MultiTargetTableModel(int mode) {
        this.mode = mode;
    }
    
    public void addTarget(MultiTargetSelection target) {
        targets.add(target);
        // Tells listeners only about the single appended row, so the view updates just the new
        // last row.
        this.fireTableRowsInserted(targets.size()-1, targets.size()-1);
    }
    
    /**
     * Unselects the row's box on its SSD before removing the row, so the SSD's selection and the
     * table stay in step; an out-of-range row makes the list throw IndexOutOfBoundsException.
     */
    public void removeTarget(int row) {
        MultiTargetSelection target = (MultiTargetSelection)targets.get(row);
        if (target.getBox() != null) { // don't try on null targets
	    target.getBox().getSSD().removeSelectedBoxList(target.getBox());
        }
        targets.remove(row);
        fireTableRowsDeleted(row, row);
    }
    
    public void clearTargets() {
        // The size is captured before clearing because it gives the deleted range; nothing is
        // fired for an empty list, since 0 to -1 is not a valid range.
        int size = targets.size();
        for (int i=0;i<size;i++) {
            MultiTargetSelection target = (MultiTargetSelection)targets.get(i);
            if (target.getBox() != null) { // don't try on null targets
	        target.getBox().getSSD().removeSelectedBoxList(target.getBox());
            }
        }
        targets.clear();
        if (size>0) {
            fireTableRowsDeleted(0,size-1);
        }
    }
    
    public MultiTargetSelection getTarget(int row) {
        return (MultiTargetSelection)targets.get(row);
    }
    
    public java.util.List getTargetSelection() {
        return targets;
    }

    public int getColumnCount()  {
        // system mode shows only the base columns
        if (mode == SYSTEM_MODE)
            return columns.length;
        // Example: direct fire gives 3 + 2 = 5 columns, From, Weapon, Target, Mode and Range.
        if (mode == DIRECT_FIRE_MODE || mode == SIZE_LAUNCH_MODE || mode == PLASMA_SIZE_LAUNCH_MODE)
            return columns.length + 2;
        return columns.length + 1;
    }
    
    public String getColumnName(int col) {
        if (mode == SYSTEM_MODE &&
            col == 1)
            return "System";
        if (mode == FIGHTER_LAUNCH_MODE &&
            col == FIGHTER_TYPE_COLUMN)
            return "Type";
        // Past the base names, direct fire calls column 3 Mode and column 4 Range, the size modes
        // call column 4 Size, and every other extra column falls through to Facing, such as column
        // 3 in size launch mode.
        if (col < columns.length)
            return columns[col];
        if (mode == DIRECT_FIRE_MODE) {
            if (col == MODE_COLUMN)
                return "Mode";
            return "Range";
        } else if (mode==SIZE_LAUNCH_MODE ||
                   mode==PLASMA_SIZE_LAUNCH_MODE) {
            if (col == SIZE_COLUMN)
                return "Size";
        }
        
        return "Facing";
    }
    
    public int getRowCount()  {
        if (targets == null) return 0;
        return targets.size();
    }
    
    public Object getValueAt(int row, int col)
    {
        MultiTargetSelection selected = (MultiTargetSelection) targets.get(row);
        
        // A null entry in the list shows as an empty row rather than failing.
        if (selected == null) 
	{
	    return "";
	}
        
        switch (col) 
	{
        case 0:  //from
	    if (selected.getGamePiece() == null) return "";
            return selected.getGamePiece().getLabel();
        case 1:  //weapon
	    if (selected.getBox() == null) return "";
            return selected.getBox().getLabel();
        case 2:  //target
            // Fighter launch rows show a fixed label; other modes return the target object itself,
            // which the default renderer shows through its toString.
            if (mode == FIGHTER_LAUNCH_MODE) {
                return "Fighter";
            } else {
                return selected.getTarget();
            }
        // Column 3 is the fire mode name for the row's current status in direct fire mode, and the
        // facing otherwise.
        case 3:
            if (mode == DIRECT_FIRE_MODE) {
                // fire mode
		return WeaponStateDiagram.getFireMode(selected.getBox().getKind(), selected.getStatus());
            } 
            return selected.getFacing();
        case 4:
	    // In plasma size launch mode column 4 is headed Size but shows the fire mode of the
	    // current status; setValueAt turns that choice back into a size.
	    if (mode == PLASMA_SIZE_LAUNCH_MODE) {
		return WeaponStateDiagram.getFireMode(selected.getBox().getKind(), selected.getStatus());
	    } else if (mode == SIZE_LAUNCH_MODE) {
                return ""+selected.getSize();
            } else if (mode == DIRECT_FIRE_MODE) {
                // Range from the firing piece's board location to the target piece's location,
                // shown as text; it is 0 when either end is missing.
                if (selected.getGamePiece() != null && selected.getTarget() != null)
                {
                    int dist = HexMapUtil.range(selected.getGamePiece().getBoardLocation(), selected.getTarget().getGamePiece().getBoardLocation());
   	            
                    return ""+dist;
                }
                else
                    return "0";
            }
        }
        // Columns that have no value in the current mode return null.
        return null;
    }

    public void setValueAt(Object obj,int row, int col)
    {
        MultiTargetSelection selected = (MultiTargetSelection) targets.get(row);
        
        if (selected == null) {
            return;
        }
        
        if ((mode == LAUNCH_MODE ||
             mode == SIZE_LAUNCH_MODE ||
             mode == PLASMA_SIZE_LAUNCH_MODE ||
             mode == FIGHTER_LAUNCH_MODE)&&
            col == FACING_COLUMN) 
	{
            selected.setFacing((String)obj); // facing
            fireTableCellUpdated(row,col);
        }

	// The chosen fire mode is mapped from the starting status, not the current one, so picking
	// again starts over from the same state.
	if ((mode == DIRECT_FIRE_MODE &&
	     col == MODE_COLUMN) ||
	    (mode == PLASMA_SIZE_LAUNCH_MODE && 
	     col == SIZE_COLUMN)) {

 	    // get new state
	    String state = getNewState(selected.getBox().getKind(), selected.getStartingStatus(), (String)obj);
	    selected.setStatus(state);

	    // set any extra info we show
	    if (mode == PLASMA_SIZE_LAUNCH_MODE && 
		col == SIZE_COLUMN) {
	        // For plasmas the new state's extra info is read as the size; a missing or non-numeric
	        // value is ignored and the previous size stays.
	        String size = getExtraInfo(selected.getBox().getKind(), state);
		try {
		    selected.setSize(Integer.valueOf(size));
		} catch (Throwable ex) {
		}
	    }
            fireTableCellUpdated(row,col);
        }

	// In plain size launch mode the typed text is parsed as an integer; bad input is dropped
	// without an update event.
	if (mode == SIZE_LAUNCH_MODE &&
	    col == SIZE_COLUMN) {
	    try {
		// setting size
		selected.setSize(Integer.valueOf((String)obj));
		fireTableCellUpdated(row,col);
	    } catch (Throwable ex) {
	    }
	}
    }

    /**
     * Applies a fire mode by name outside the cell editor, using the same starting-status mapping
     * as setValueAt, and repaints only the mode cell; a kind with no diagram leaves the status
     * null.
     */
    public void setMode(int row, String mode) {
        MultiTargetSelection selected = (MultiTargetSelection) targets.get(row);
        
        if (selected == null) {
            return;
        }

	// determine new state
	String status = getNewState(selected.getBox().getKind(), selected.getStartingStatus(), mode);
	System.out.println("setMode: row = "+row+" mode = "+mode+" status = "+status);
	selected.setStatus(status);
	
	// refresh the mode column
	fireTableCellUpdated(row, MODE_COLUMN);
    }
    
    /**
     * Looks up the diagram for the box kind and asks it which state the fire mode leads to from
     * startingState; returns null when the kind has no diagram.
     */
    public static String getNewState(int kind,  String startingState, String fireMode) {
	// get state diagram
	WeaponStateDiagram wsd = WeaponStateDiagram.getWeaponStateDiagram(kind);
	
	if (wsd == null) {
	    System.out.println("MultiTargetTableModel: Unable to find Weapon. Kind = "+kind);
	    return null;
	}

	return wsd.getStateFromFireMode(startingState, fireMode);
    }
    
    /**
     * Returns the extra info of the named state, or null when the kind has no diagram; callers
     * parse the result as a size.
     */
    public static String getExtraInfo(int kind, String state) {
	// get state diagram
	WeaponStateDiagram wsd = WeaponStateDiagram.getWeaponStateDiagram(kind);
	
	if (wsd == null) {
	    System.out.println("MultiTargetTableModel: Unable to find Weapon. Kind = "+kind);
	    return null;
	}

	return wsd.getState(state).getExtraInfo();
    }

    public String [] getModes(int row) {
        return getPossibleModes(row);
    }
    
    public boolean isCellEditable(int row, int col)
    {
	if ((mode == LAUNCH_MODE ||
	     mode == SIZE_LAUNCH_MODE ||
	     mode == PLASMA_SIZE_LAUNCH_MODE ||
	     mode == FIGHTER_LAUNCH_MODE) && col == FACING_COLUMN) {

	    return true;
        }
 
	if ((mode == SIZE_LAUNCH_MODE ||
	     mode == PLASMA_SIZE_LAUNCH_MODE) && col == SIZE_COLUMN) {

	    return true;
        }
 
        if (mode == DIRECT_FIRE_MODE && col == MODE_COLUMN) {
            return true;
        }
 
       return false;
    }
    
    /**
     * Builds the mode list for the row editor: the starting state's own fire mode comes first
     * unless it is already listed, followed by the modes reachable from it. For example, own mode
     * A with reachable modes [B, C] gives [A, B, C], while reachable [A, B] gives [A, B].
     */
    public String [] getPossibleModes (int row) {
	MultiTargetSelection selected = (MultiTargetSelection)targets.get(row);

	int kind = selected.getBox().getKind();
	WeaponStateDiagram wsd = WeaponStateDiagram.getWeaponStateDiagram(kind);
	WeaponStateDiagram.State state = wsd.getState(selected.getStartingStatus());
	java.util.List modes = wsd.getFireModes(selected.getStartingStatus());
	java.util.List fireModes = new ArrayList();
	if (!modes.contains(state.getFireMode()))
	    fireModes.add(state.getFireMode());
	fireModes.addAll(modes);

	return (String[])fireModes.toArray(new String[0]);
    }

    /**
     * Turns a stored mode number into a name: 0 or above indexes the box definition's mode names
     * (empty text when the kind has no definition), and a negative value is the negated kind the
     * weapon fired as, so -5 names kind 5.
     */
    public static String getMode(int kind, int mode) {
        SSD.BoxDefinition boxDef = SSD.getBoxDefinition(kind);
        if (mode >= 0) {
            if (boxDef != null) {
                String [] strModes = boxDef.getModes();
                return strModes[mode];
            } 
            return "";
        } else {
            int fired = Math.abs(mode);
            return SSD.getKindName(fired);
        }
    }
    
    /**
     * Reverse of getMode(int,int): a matching mode name gives its index, a fire-as kind name gives
     * that kind negated, and anything else gives 0, the same value as the first mode.
     */
    public static int getMode(int kind, String mode) {
        SSD.BoxDefinition boxDef = SSD.getBoxDefinition(kind);
        if (boxDef != null) {
            String [] strModes = boxDef.getModes();
            if (strModes != null) {
                for (int i=0;i<strModes.length;i++) {
                    if (strModes[i].equals(mode)) return i;
                }
            }
        }
        // check fire as
        if (boxDef != null) {
            int [] firedAs = boxDef.getFireAs();
            for (int i=0;i<firedAs.length;i++) {
                if (SSD.getKindName(firedAs[i]).equals(mode)) return (firedAs[i]*-1);
            }
        }
        return 0; // should not occur
    }
}
