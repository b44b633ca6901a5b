/*
 * Shows a list of MultiTargetSelection rows in a table backed by MultiTargetTableModel, and fits
 * list editors to the model's columns according to the mode number the table is built with. Calls
 * to add, remove and look up targets pass straight to the model. ModeList fetches the mode choices
 * from the model one row at a time, so each row's drop-down can offer different choices.
 */
package gub.plugins.game.fc.ui;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pd.pfranz.ui.DynamicListCellEditor;
import pd.pfranz.ui.ListCellEditor;

public class MultiTargetTable extends JTable{
    /**
     * Facing choices offered as a list in column 3, with a blank first entry.
     */
    static String[] facings = {
            " ","A","B","C","D","E","F"};
    /**
     * Size choices for column 4 in mode 3, in steps of three from 0 to 18.
     */
    static String[] sizes = {"0", "3", "6","9","12","15","18"};
    static String[] plasmaSizes = {"10", "20", "30", "50"};

    /**
     * Modes 0 and 5 get only the facing editor on column 3. Mode 3 adds the size list on column 4,
     * and mode 4 puts a per-row mode list on column 4. Mode 1 puts a per-row mode list on column
     * 3, and any other mode keeps the default editors. Editors are installed by column index, so
     * the model must have those columns when the table is built.
     */
    public MultiTargetTable(int mode){
        super(new MultiTargetTableModel(mode));
        if(mode == MultiTargetTableModel.LAUNCH_MODE || mode == MultiTargetTableModel.FIGHTER_LAUNCH_MODE){
            initSeekingWeaponsCellEditors();
        }else if(mode == MultiTargetTableModel.SIZE_LAUNCH_MODE){
            initSeekingWeaponsCellEditors();
            initShuttleSizesCellEditors();
        }else if(mode == MultiTargetTableModel.PLASMA_SIZE_LAUNCH_MODE){
            initSeekingWeaponsCellEditors();
            initPlasmaSizesCellEditors();
        } else if(mode == MultiTargetTableModel.DIRECT_FIRE_MODE){
            initDirectFireCellEditors();
        }
    }

    protected void initSeekingWeaponsCellEditors(){
        TableColumnModel colModel  = getTableHeader().getColumnModel();
        ListCellEditor cellEditor = new ListCellEditor(facings);
        TableColumn col = colModel.getColumn(MultiTargetTableModel.FACING_COLUMN);
        col.setCellEditor(cellEditor);
    }

    protected void initShuttleSizesCellEditors(){
        initSizesCellEditors(sizes);
    }

    protected void initPlasmaSizesCellEditors(){
        TableColumnModel colModel  = getTableHeader().getColumnModel();
        TableColumn col = colModel.getColumn(MultiTargetTableModel.SIZE_COLUMN);
        col.setCellEditor(new DynamicListCellEditor(new ModeList()));
    }

    protected void initSizesCellEditors(String[] sizes){
        TableColumnModel colModel  = getTableHeader().getColumnModel();
        ListCellEditor cellEditor = new ListCellEditor(sizes);
        TableColumn col = colModel.getColumn(MultiTargetTableModel.SIZE_COLUMN);
        col.setCellEditor(cellEditor);
    }

    protected void initDirectFireCellEditors(){
        TableColumn col = getTableHeader().getColumnModel().
                          getColumn(MultiTargetTableModel.MODE_COLUMN);
        col.setCellEditor(new DynamicListCellEditor(new ModeList()));
    }


    public void addTarget(MultiTargetSelection target) {
        ((MultiTargetTableModel) getModel()).addTarget(target);
    }

    public void removeTarget(int row) {
        ( (MultiTargetTableModel) getModel()).removeTarget(row);
    }

    public void clearTargets() {
        ( (MultiTargetTableModel) getModel()).clearTargets();
    }

    public MultiTargetSelection getTarget(int row) {
        return ( (MultiTargetTableModel) getModel()).getTarget(row);
    }

    public List getTargetSelection() {
        return ( (MultiTargetTableModel) getModel()).getTargetSelection();
    }

    public String[] getModes(int row){
        return ((MultiTargetTableModel)getModel()).getModes(row);
    }

    public void setMode(int row, String mode){
        ((MultiTargetTableModel)getModel()).setMode(row, mode);
    }

    /**
     * Answers the dynamic editor with the row's modes from the model, whatever the column.
     */
    class ModeList implements DynamicListCellEditor.ListChooser {
        public Object[] getList(int row, int col) {
            return getModes(row);
        }
    }
}
