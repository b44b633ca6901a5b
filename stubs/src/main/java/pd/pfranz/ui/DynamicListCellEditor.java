/*
 * Replacement for the outside library pd.pfranz (pd.pfranz.ui.DynamicListCellEditor): a table
 * cell editor whose combo box choices are asked for again, for that row and column, each time a
 * cell is edited.
 */
package pd.pfranz.ui;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

public class DynamicListCellEditor extends DefaultCellEditor
{
    public interface ListChooser
    {
        Object[] getList( int row, int col);
    }

    private final ListChooser chooser;

    public DynamicListCellEditor( ListChooser chooser)
    {
        super( new JComboBox());
        this.chooser = chooser;
    }

    public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int col)
    {
        JComboBox combo = (JComboBox)getComponent();
        combo.setModel( new DefaultComboBoxModel( chooser.getList( row, col)));
        return super.getTableCellEditorComponent( table, value, isSelected, row, col);
    }
}
