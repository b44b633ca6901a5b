/*
 * A table of game pieces, one row per piece's attributes and one column per attribute name.
 * With showLabel the first column is the piece's label.
 */
package gub.gp;

import gub.GameController;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MultiGamePieceAttributeTableModel extends AbstractTableModel
{
    private final GameController gc;
    private final List rows;
    private final String[] attributeNames;
    private final boolean showLabel;

    public MultiGamePieceAttributeTableModel( GameController gc, List attribs, String[] attributeNames, boolean showLabel)
    {
        this.gc = gc;
        // The list is copied, so later changes to the caller's list do not reach the table. Rows
        // must hold GamePieceAttributes, because getValueAt and findPiece cast them.
        this.rows = new ArrayList( attribs);
        this.attributeNames = attributeNames;
        this.showLabel = showLabel;
    }

    public int getRowCount()
    {
        return rows.size();
    }

    public int getColumnCount()
    {
        return attributeNames.length + ( showLabel ? 1 : 0);
    }

    public String getColumnName( int col)
    {
        // With showLabel true and names {"speed"}, column 0 is "Name" and column 1 is "speed".
        if ( showLabel)
            return col == 0 ? "Name" : attributeNames[ col - 1];
        return attributeNames[ col];
    }

    public Object getValueAt( int row, int col)
    {
        GamePieceAttributes attribs = (GamePieceAttributes)rows.get( row);
        if ( showLabel) {
            if ( col == 0) {
                // The label comes from the controller's live piece, looked up by ID. For a piece
                // the controller no longer holds, the ID is shown instead.
                GamePiece gp = gc.getGamePiece( attribs.getID());
                return gp == null ? attribs.getID() : gp.getLabel();
            }
            // Stepping past the label column makes the index match attributeNames again.
            col--;
        }
        return attribs.getAttribute( attributeNames[ col]);
    }

    public void addPiece( GamePieceAttributes attribs)
    {
        // A piece already listed by ID is not added twice. A new row is appended at the end, and
        // listeners are told of that one row.
        if ( findPiece( attribs.getID()) >= 0)
            return;
        rows.add( attribs);
        fireTableRowsInserted( rows.size() - 1, rows.size() - 1);
    }

    /**
     * The row of the piece with that ID, or -1.
     */
    public int findPiece( String id)
    {
        for ( int i = 0; i < rows.size(); i++)
            if ( ( (GamePieceAttributes)rows.get( i)).getID().equals( id))
                return i;
        return -1;
    }

    public boolean updatePiece( GamePieceAttributes attribs)
    {
        int index = findPiece( attribs.getID());
        if ( index < 0)
            return false;
        // The stored attribute object is replaced by the one passed, so the row shows the new
        // object's values. A false result tells the caller the piece was not listed and nothing
        // changed.
        rows.set( index, attribs);
        fireTableRowsUpdated( index, index);
        return true;
    }

    public void removePiece( GamePieceAttributes attribs)
    {
        int index = findPiece( attribs.getID());
        if ( index < 0)
            return;
        // The row is removed before the event, so the table's listeners see the new row count.
        rows.remove( index);
        fireTableRowsDeleted( index, index);
    }

    public void clearPieceList()
    {
        rows.clear();
        fireTableDataChanged();
    }
}
