/*
 * Shows a table of game pieces, with columns for the attributes a subclass names. On construction
 * it keeps only the pieces that matchesListFilter accepts and builds a
 * MultiGamePieceAttributeTableModel from their attribute objects, with an optional image above the
 * table. Later add, select, update, remove and clear calls are forwarded to that model, and
 * additions pass through the same filter.
 */
package gub.plugins.game.fc.ui;

import gub.GameController;
import gub.gp.GamePiece;
import gub.gp.GamePieceAttributes;
import gub.gp.MultiGamePieceAttributeTableModel;
import gub.gpanel.MultiPiecePanel;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public abstract class UnitTypePanel extends JPanel implements MultiPiecePanel {

	GameController gc;
	JTable table;

	public UnitTypePanel(GameController gc) {
		this.gc = gc;
		// init calls the abstract hooks before the subclass's own field initialisers have run, so
		// their implementations must not depend on those fields.
		init(gc);
	}

	protected void init(GameController gc) {

		Vector pieces = gc.getGamePieces(true);
		ArrayList list = new ArrayList();
		for (int i = 0; i < pieces.size(); i++) {

			if (matchesListFilter((GamePiece) pieces.elementAt(i)))
				list.add(((GamePiece) pieces.elementAt(i))
						.getAttributeObject());

		}

		MultiGamePieceAttributeTableModel model = new MultiGamePieceAttributeTableModel(
				gc, list, getAttributesList(), true);
		table = new JTable(model);

		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		ImageIcon icon = getTopImage();
		if (icon != null) {
			JLabel label = new JLabel(icon, SwingConstants.CENTER);

			label.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
			this.add(label, BorderLayout.NORTH);
		}
		this.add(new JScrollPane(table), BorderLayout.CENTER);

	}

	public MultiGamePieceAttributeTableModel getTableModel() {
		return (MultiGamePieceAttributeTableModel) table.getModel();
	}

	protected abstract boolean matchesListFilter(GamePiece g);

	protected abstract String[] getAttributesList();

	protected abstract ImageIcon getTopImage();

	public int getNumOfPieces() {
		return table.getRowCount();
	}

	public void addPiece(GamePieceAttributes attribs) {
		GamePiece gp = gc.getGamePiece(attribs.getID());
		// Pieces that gc cannot resolve by ID, or that fail the filter, are ignored, matching the
		// filter applied at construction.
		if ((gp == null) || !matchesListFilter(gp))
			return;

		getTableModel().addPiece(attribs);
	}

	public void selectPiece(GamePieceAttributes attribs) {
		// Only the found piece's row ends up selected; a negative index for an unknown ID leaves
		// the current selection untouched.
		int index = getTableModel().findPiece(attribs.getID());
		if (index >= 0) {
			table.clearSelection();
			table.addRowSelectionInterval(index, index);
		}
	}

	public void renamePiece(String fromName, String toName) {

	}

	public boolean updatePiece(GamePieceAttributes attribs) {
		// Returns false whatever the model does.
		getTableModel().updatePiece(attribs);

		return false;
	}

	public void removePiece(GamePieceAttributes attribs) {
		getTableModel().removePiece(attribs);
	}

	public void clearPieceList() {
		getTableModel().clearPieceList();
	}
}
