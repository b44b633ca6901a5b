/*
 * Builds the Swing table behind energy allocation, with one row per ship piece that the controller
 * lists as the player's own, each wrapped in an EnergyAllocationLine. Columns are fixed fields,
 * then weapon designations, then shield repair. processShips lays out the weapon columns: for each
 * weapon kind it scans every ship's SSD and reserves a run of columns from the lowest to the
 * highest designation seen. getColumnName, getValueAt, setValueAt and isCellEditable map a column
 * back to its kind and designation through findColumnType. Any change to the ship list must rerun
 * processShips before the table is notified, because every cell call reads the layout fields it
 * sets.
 */
package gub.plugins.game.fc.ui;

import gub.GameController;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.WeaponStateDiagram;
import gub.plugins.game.fc.gp.FCShipGamePiece;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class EnergyAllocationTableModel extends AbstractTableModel {
    public static final int SHIPNAME_COLUMN = 0;
    public static final int DOUBLE_ENERGY = 1;
    public static final int AVAIL_ENERGY_COLUMN = 2;
    public static final int BASE_SPEED_COLUMN = 3;
    /**
     * Headers for columns 0 to 3; getColumnName indexes this array directly for any column before
     * the first weapon column, so it needs one entry per fixed column.
     */
    static final String[] colNames = {
            "Ship Name","Double?","Avail.", "Speed"};

    /**
     * EnergyAllocationLine rows in table order; addAllShips replaces the whole list, and it is
     * null until then, which getRowCount treats as zero rows.
     */
    ArrayList ships;
    /**
     * One past the repair column, set by processShips, and returned as the table's column count.
     */
    int maxColumn;

    /**
     * BoxTypeColumn entries in column order, holding only weapon kinds that at least one ship
     * carries with a non-blank designation.
     */
    private List boxTypeColumns;
    /**
     * First and last table column used by weapon groups; if no kind survives, the end is the start
     * minus one, so no column falls in the range.
     */
    private int startBoxTypeColumn;
    private int endBoxTypeColumn;
    /**
     * Column just after the last weapon column; processShips compares the old value with the new
     * one to detect a layout shift.
     */
    private int repairColumn;

    public EnergyAllocationTableModel(GameController gc){
        addAllShips(gc);
    }

    /**
     * Rebuilds the rows from the controller's pieces, keeping only ship pieces in the order
     * returned, and then redoes the column layout.
     */
    protected void addAllShips(GameController gc){
        Vector list= gc.getMyGamePieces(false);
        ships = new ArrayList();
        for(int i=0; i<list.size(); i++){
            if(list.get(i) instanceof FCShipGamePiece){
                FCShipGamePiece gp = (FCShipGamePiece)list.get(i);
                EnergyAllocationLine line = new EnergyAllocationLine(gp);
                ships.add(line);
            }
        }

        processShips();
    }

    /**
     * Recomputes the weapon column layout from the current rows and returns true when the repair
     * column moved, meaning the columns changed shape. Example: if ships carry boxes of one kind
     * designated A and C, that kind spans three columns, 4 to 6 for A, B and C, even with no B
     * box, and the repair column lands at 7.
     */
    protected boolean processShips(){
        // find all the box type columns
        boxTypeColumns = new ArrayList();
        // Kinds are taken in the order this list gives, which fixes the left-to-right order of the
        // weapon groups.
        int weaponList[] = WeaponStateDiagram.getWeaponListForEA();
        for (int i = 0; i < weaponList.length; i++) {
            BoxTypeColumn col = new BoxTypeColumn(weaponList[i]);
            getBoxTypeColumns().add(col);
        }

        // load the designations for each column
        for (int i = 0; i < ships.size(); i++) {
            EnergyAllocationLine line = (EnergyAllocationLine) ships.get(i);
            FCShipGamePiece gp = line.getGamePiece();

            SSD ssd = gp.getSSD();
            for (int k = 0; k < getBoxTypeColumns().size(); k++) {
                BoxTypeColumn col = (BoxTypeColumn) getBoxTypeColumns().get(k);
                System.out.println("col.boxType = " + col.getBoxType());
                SSD.Box[] boxes = ssd.findBoxByKind(col.getBoxType(), false);
                if (boxes != null) {
                    System.out.println("  num of boxes = " + boxes.length);
                    for (int j = 0; j < boxes.length; j++) {
                        System.out.println("    boxes[j].desig = <" + boxes[j].getDesignation()+">");
                        // Null or blank designations are ignored, so a kind whose boxes all lack
                        // one never gets a range and is dropped below.
                        if (boxes[j].getDesignation() != null &&
                            boxes[j].getDesignation().length() > 0) {
                            col.setDesignator(boxes[j].getDesignation());

                        }
                    }
                }
            }
        }

        // calculate start and end columns foreach of the box columns
        startBoxTypeColumn = BASE_SPEED_COLUMN + 1;
        // Weapon columns begin just after the speed column, at index 4.
        int prevStart = getStartBoxTypeColumn();
        for (int k = 0; k < getBoxTypeColumns().size(); k++) {
            BoxTypeColumn col = (BoxTypeColumn) getBoxTypeColumns().get(k);
            // A count of -1 means no designation was seen for this kind; the entry is removed and
            // k is stepped back so the entry shifted into this slot is not skipped.
            if (col.getNumOfColumns() < 0) {
                getBoxTypeColumns().remove(k);
                k--;
                continue;
            }
            col.setStartColumn(prevStart);
            prevStart += col.getNumOfColumns();
            col.setEndColumn(prevStart-1);
        }
        endBoxTypeColumn = prevStart -1;
        System.out.println("startBoxTypeColumn =" +startBoxTypeColumn);
        System.out.println("endBoxTypeColumn =" +endBoxTypeColumn);

        // On the first call the repair column is still 0 and the first free column is at least 4,
        // so the first layout always reports a change.
        boolean changed = getRepairColumn() != prevStart;
        repairColumn = prevStart;
        maxColumn = getRepairColumn()+1;
        System.out.println("changed =" +changed);
        return changed;
    }

    public int getStartBoxTypeColumn() {
        return startBoxTypeColumn;
    }

    public int getRepairColumn(){
        return repairColumn;
    }

    /**
     * Reloads all ships; if the row count and the column headers are unchanged only the data is
     * refreshed, otherwise the structure event makes the view rebuild its columns.
     */
    public void loadShips(GameController gc){
        int rowCount = getRowCount();
        int colCount = getColumnCount();
        List colNames = getColumnNames();
        addAllShips(gc);

        if(rowCount == getRowCount() && colCount == getColumnCount() &&
           colNames.equals(getColumnNames())){
            fireTableDataChanged();
        }else{
            fireTableStructureChanged();
        }

    }

    /**
     * A piece whose ID already has a row is ignored. Otherwise it is appended and the columns are
     * laid out again: if the repair column moved, the whole structure is refreshed, else only the
     * new last row is announced.
     */
    public void addShip(FCShipGamePiece gp){
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine)ships.get(i);
            if(line.getGamePiece().getID().equals(gp.getID()))
                return;
        }
        EnergyAllocationLine line = new EnergyAllocationLine(gp);
        ships.add(line);
        boolean changed = processShips();
        if(changed){
            fireTableStructureChanged();
        }else{
            fireTableRowsInserted(ships.size()-1, ships.size()-1);
        }
    }

    /**
     * A null ID is ignored; each matching row is removed and the columns are laid out again: if
     * the repair column moved, the whole structure is refreshed, else the deletion is reported at
     * the index the row held.
     */
    public void removeShip(String id){
        if(id == null)
            return;
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine) ships.get(i);
            if(id.equals(line.getGamePiece().getID())){
                ships.remove(i);
                if(processShips()){
                    fireTableStructureChanged();
                }else{
                    fireTableRowsDeleted(i,i);
                }
            }
        }
    }

    /**
     * Preloads ESGs on each line that has them and refreshes only those rows.
     */
    public void preloadESGs() {
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine)ships.get(i);
            if(line.hasESGs()){
                line.preLoadESGs();
                fireTableRowsUpdated(i,i);
            }
        }
    }

    /**
     * True as soon as any row reports ESGs; false for an empty table.
     */
    public boolean shipHasESGs(){
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine)ships.get(i);
            if(line.hasESGs()){
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as the ESG preload, for photons.
     */
    public void preloadPhotons() {
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine)ships.get(i);
            if(line.hasPhotons()){
                line.preLoadPhotons();
                fireTableRowsUpdated(i,i);
            }
        }
    }

    public boolean shipHasPhotons(){
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine)ships.get(i);
            if(line.hasPhotons()){
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern again, for plasma.
     */
    public void preloadPlasma() {
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine)ships.get(i);
            if(line.hasPlasma()){
                line.preLoadPlasma();
                fireTableRowsUpdated(i,i);
            }
        }
    }

    public boolean shipHasPlasma(){
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine)ships.get(i);
            if(line.hasPlasma()){
                return true;
            }
        }
        return false;
    }

    /**
     * Starts allocation on every line in row order.
     */
    public void startEa(){
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine)ships.get(i);
            line.start();
        }
    }

    /**
     * Checks every line before ending any, so an invalid line throws IllegalStateException before
     * a single line is ended.
     */
    public void endEa(int turn){
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine)ships.get(i);
            if(!line.isValid())
                throw new IllegalStateException("Energy Allocation was Invalid");
        }
        for(int i=0; i<ships.size(); i++){
            EnergyAllocationLine line = (EnergyAllocationLine)ships.get(i);
            line.end(turn);
        }
    }

    public int getColumnCount() {
        return maxColumn;
    }

    public int getRowCount() {
        if(ships == null)
            return 0;
        else
            return ships.size();
    }

    /**
     * Returns the weapon group whose column range holds col, or null when col lies outside every
     * range; callers check the weapon range first.
     */
    BoxTypeColumn findColumnType(int col) {
        for (int i = 0; i < getBoxTypeColumns().size(); i++) {
            BoxTypeColumn type = (BoxTypeColumn) getBoxTypeColumns().get(i);
            if (col >= type.getStartColumn() && col <= type.getEndColumn())
                return type;
        }
        return null;
    }

    //---------------------------------------------------------------------------
    // contains the designation or type of the column
    //---------------------------------------------------------------------------

    static String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Sequence of designations, digits before letters; a group's columns step through it from its
     * lowest to its highest designation, and each column's designation is one character of it.
     */
    static final String ORDER = "123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Fixed columns use colNames, the repair column is named Repair, and a weapon column joins its
     * kind's name with its designation; any other column is blank.
     */
    public
    String getColumnName(int col) {
        if(col < getStartBoxTypeColumn())
            return colNames[col];
        else if(col == getRepairColumn()){
            return "Repair";
        } else if (col >= getStartBoxTypeColumn() &&
                   col <= getEndBoxTypeColumn()) {
            BoxTypeColumn type = findColumnType(col);
            return SSD.getKindName(type.getBoxType()) + " " +
                    type.getDesignation(col);
        } else {
            return "";
        }
    }

    /**
     * The headers of all columns in order, which loadShips compares to detect a changed layout.
     */
    List getColumnNames() {
        List names = new ArrayList();
        for (int col = 0; col < getColumnCount(); col++)
            names.add(getColumnName(col));
        return names;
    }

    public Object getValueAt(int row, int col) {
        EnergyAllocationLine line = (EnergyAllocationLine)ships.get(row);
        switch(col){
            case SHIPNAME_COLUMN:
                return line.getGamePiece().getLabel();
            case DOUBLE_ENERGY:
                return Boolean.valueOf(line.isDoubleEnergy());
            case AVAIL_ENERGY_COLUMN:
                return "" + line.getAvailableEnergy();
            case BASE_SPEED_COLUMN:
                // A base speed of -1 is shown as Stopped, and setValueAt maps Stopped back to -1.
                if (line.getBaseSpeed() == -1) {
                    return "Stopped";
                } else {
                    return "" + line.getBaseSpeed();
                }

            default:
                // Weapon cells show the line's status for that kind and designation.
                if (col >= getStartBoxTypeColumn() &&
                    col <= getEndBoxTypeColumn()) {
                    BoxTypeColumn type = findColumnType(col);
                    return line.getStatus(type.getBoxType(),
                                          type.getDesignation(col));
                } else if(col == getRepairColumn()){
                    return "" + line.getShieldRepair();
                }else{
                    return "";
                }
        }
    }

    /**
     * Returns the states linked to a weapon cell, or null for any column outside the weapon range.
     */
    public List getStates(int row, int col) {
        EnergyAllocationLine line = (EnergyAllocationLine)ships.get(row);
        if (col >= getStartBoxTypeColumn() && col <= getEndBoxTypeColumn()) {
            BoxTypeColumn type = findColumnType(col);
            return line.getLinkedStates(type.getBoxType(),type.getDesignation(col));
        }
        return null;
    }

    /**
     * Only the Double? column is typed Boolean, which lets a JTable render and edit it as a check
     * box.
     */
    public Class getColumnClass(int column){
        if(column == DOUBLE_ENERGY)
            return Boolean.class;
        return Object.class;
    }

    public void setValueAt(Object obj, int row, int col) {
        EnergyAllocationLine line = (EnergyAllocationLine)ships.get(row);
        switch(col){
            case SHIPNAME_COLUMN:
            case AVAIL_ENERGY_COLUMN:
                // do nothing
                break;
            case DOUBLE_ENERGY:
                line.setDoubleEnergy(((Boolean)obj).booleanValue());
                fireTableRowsUpdated(row,row);
                break;
            case BASE_SPEED_COLUMN:
                // Any value other than Stopped must parse as an integer, or Integer.valueOf throws
                // NumberFormatException.
                if ("Stopped".equals(obj)) {
                    line.setBaseSpeed( -1);
                } else {
                    line.setBaseSpeed(Integer.valueOf( (String) obj).intValue());
                }
                fireTableRowsUpdated(row,row);
                break;
            default:
                if (col >= getStartBoxTypeColumn() &&
                    col <= getEndBoxTypeColumn()) {
                    BoxTypeColumn type = findColumnType(col);
                    // Passes the edited string to the line as the status for this kind and
                    // designation.
                    line.setStatus(type.getBoxType(),type.getDesignation(col), (String) obj);
                } else if(col == getRepairColumn()){
                    // A value that fails to parse is swallowed, and setShieldRepair is then not
                    // called.
                    try{
                        line.setShieldRepair(Integer.valueOf((String)obj).intValue());
                    }catch(Throwable e){

                    }
                }
        }
    }

    /**
     * Speed and repair cells are always editable, Double? only when the piece allows energy
     * doubling, and weapon cells only while that box is not destroyed; name and available energy
     * never are.
     */
    public boolean isCellEditable(int row, int col) {
        EnergyAllocationLine line = (EnergyAllocationLine)ships.get(row);
        if(col == BASE_SPEED_COLUMN)
            return true;
        else if(col == DOUBLE_ENERGY)
            return line.gp.isEnergyDoublingAvailable();

        else if(col > BASE_SPEED_COLUMN){
            if (col >= getStartBoxTypeColumn() &&
                col <= getEndBoxTypeColumn()) {
                BoxTypeColumn type = findColumnType(col);
                return !line.isDestroyed(type.getBoxType(), type.getDesignation(col));
            } else if(col == getRepairColumn()){
                return true;
            }

            return false;
        }
        else
            return false;
    }

    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    // used to capture the information about each box type
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    public static class BoxTypeColumn {
        /**
         * Weapon kind code that this group shows.
         */
        private int boxType;
        private int startColumn;
        private int endColumn;
        /**
         * Lowest and highest designation seen, in String order; both stay null until setDesignator
         * first runs.
         */
        private String startDesig;
        private String endDesig;

        public BoxTypeColumn(int type) {
            setBoxType(type);
        }

        public int getBoxType() {
            return boxType;
        }

        public void setBoxType(int boxType) {
            this.boxType = boxType;
        }

        public int getStartColumn() {
            return startColumn;
        }

        public void setStartColumn(int startColumn) {
            this.startColumn = startColumn;
        }

        /**
         * Widens the designation range to include desig, and the first call sets both ends.
         * Example: calls with C, A and then D leave the range A to D.
         */
        public void setDesignator(String desig) {
            if (getStartDesig() == null) {
                setStartDesig(desig);
                setEndDesig(desig);
                return;
            }
            if (getStartDesig().compareTo(desig) > 0) {
                setStartDesig(desig);
            }
            if (getEndDesig().compareTo(desig) < 0) {
                setEndDesig(desig);
            }
        }

        public String getStartDesig() {
            return startDesig;
        }

        public void setStartDesig(String startDesig) {
            this.startDesig = startDesig;
        }

        public String getEndDesig() {
            return endDesig;
        }

        public void setEndDesig(String endDesig) {
            this.endDesig = endDesig;
        }

        /**
         * Columns the range needs, from the two ends' positions in ORDER, or -1 when no
         * designation was set. For A to D: 12 minus 9 plus 1 gives four columns.
         */
        public int getNumOfColumns() {

            if (getStartDesig() == null)
                return -1;

            int first = EnergyAllocationTableModel.ORDER.indexOf(getStartDesig());
            int last = EnergyAllocationTableModel.ORDER.indexOf(getEndDesig());
            return last - first + 1;
        }

        /**
         * Designation for a table column inside this group: the start designation's position in
         * ORDER plus the column's offset from the group start. With the range starting at A in
         * column 4, column 6 gives index 11, the letter C. A blank or unknown start gives an empty
         * string.
         */
        public String getDesignation(int col) {
            if("".equals(getStartDesig())){
                return "";
            }
            int index = EnergyAllocationTableModel.ORDER.indexOf(getStartDesig());
            if (index < 0)
                return "";

            index += col - getStartColumn();
            return EnergyAllocationTableModel.ORDER.substring(index, index + 1);
        }

        public int getEndColumn() {
            return endColumn;
        }

        public void setEndColumn(int endColumn) {
            this.endColumn = endColumn;
        }

    }

    /**
     * Returns the list held in the field, so changes made through it alter the table layout.
     */
    public List getBoxTypeColumns() {
        return boxTypeColumns;
    }

    public int getEndBoxTypeColumn() {
        return endBoxTypeColumn;
    }

}
