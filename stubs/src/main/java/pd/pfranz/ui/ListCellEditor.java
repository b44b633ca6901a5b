/*
 * Replacement for the outside library pd.pfranz (pd.pfranz.ui.ListCellEditor): a table cell
 * editor that offers a fixed list of strings in a combo box.
 */
package pd.pfranz.ui;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

public class ListCellEditor extends DefaultCellEditor
{
    public ListCellEditor( String[] choices)
    {
        super( new JComboBox( choices));
    }
}
