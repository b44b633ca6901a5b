/*
 * Base panel for assigning SSD boxes on unit displays to targets, with a target combo box, an "All
 * Units" checkbox, an execute button and a selection table with a remove button. Selecting the
 * panel fills the target list and registers it as box-selection listener on the unit SSDs that
 * shouldAddListener accepts. Each click then passes validBox, becomes a table row through
 * addTarget against the chosen target, and is marked on the SSD. Executing runs executeAction and
 * then empties the table, and unselecting restores each SSD's mode, selection colour and Go
 * button. Subclasses supply the table and the button text and may override the validation,
 * listener, target and execution hooks.
 */
package gub.plugins.game.fc.ui;

import gub.GameController;
import gub.gp.GamePiece;
import gub.gp.GamePieceListInfo;
import gub.plugins.game.fc.FCGameBoardController;
import gub.plugins.game.fc.FCPlugin;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.SSDComponent;
import gub.plugins.game.fc.SSDPanel;
import gub.plugins.game.sfb.event.SSDBoxSelectionEvent;
import gub.plugins.game.sfb.event.SSDBoxSelectionListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel used to select SSD boxes of units and assign them to targets
 */
public abstract class TargettingPanel extends JPanel implements TabPanel,
		ActionListener, SSDBoxSelectionListener, ItemListener {

	GameController gc;
	JLabel targetLabel;
	JLabel msgLabel;
	JComboBox targets;
	JCheckBox allTargets;
	MultiTargetTable targetTable;

	/**
	 * SSD components currently listened to, each mapped to its unit; filled by addBoxListeners and
	 * walked by removeBoxListeners and removeAction.
	 */
	HashMap ssdComps = new HashMap();
	/**
	 * Each listened component's selection colour from before it was switched to green, restored
	 * when listeners are removed.
	 */
	HashMap ssdCompsColor = new HashMap();

	protected static final String ACTION_REMOVE = "ACTION_REMOVE";
	protected static final String ACTION_EXECUTE = "ACTION_EXECUTE";

	public TargettingPanel(GameController gc) {
		this.gc = gc;
		// init calls the overridable getTopMessage, getButtonMessage and createTable before the
		// subclass's own field initialisers have run, so those overrides must not rely on subclass
		// fields.
		init();
	}

	protected void init() {
		JPanel targetPanel = new JPanel(new BorderLayout());
		targetLabel = new JLabel("Target :");

		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		allTargets = new JCheckBox("All Units");
		allTargets.addItemListener(this);
		targets = new JComboBox();
		targetLabel.setLabelFor(targets);

		// A subclass that returns null from getTopMessage gets no message label, and
		// getMessageLabel then returns null.
		if (getTopMessage() != null) {
			msgLabel = new JLabel(getTopMessage());
			msgLabel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
			targetPanel.add(msgLabel, BorderLayout.NORTH);
		}

		targetPanel.add(targetLabel, BorderLayout.WEST);
		targetPanel.add(targets, BorderLayout.CENTER);
		targetPanel.add(allTargets, BorderLayout.EAST);

		JPanel wrapperPanel = new JPanel(new BorderLayout());
		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JButton btn = new JButton(getButtonMessage());
		btn.addActionListener(this);
		btn.setActionCommand(ACTION_EXECUTE);
		Font font = btn.getFont();
		// Doubles the execute button's font size, for example from 12 to 24 point.
		Font newFont = new Font(font.getFontName(), font.getStyle(), font
				.getSize() * 2);
		btn.setFont(newFont);
		btnPanel.add(btn);
		wrapperPanel.add(Box.createVerticalStrut(20), BorderLayout.NORTH);
		wrapperPanel.add(btnPanel, BorderLayout.CENTER);
		wrapperPanel.add(Box.createVerticalStrut(20), BorderLayout.SOUTH);
		targetPanel.add(wrapperPanel, BorderLayout.SOUTH);

		targetTable = createTable();
		JPanel tablePanel = new JPanel(new BorderLayout());
		btn = new JButton("Remove Weapon");
		btn.addActionListener(this);
		btn.setActionCommand(ACTION_REMOVE);
		tablePanel.add(btn, BorderLayout.SOUTH);
		tablePanel.add(new JScrollPane(targetTable), BorderLayout.CENTER);

		this.add(targetPanel, BorderLayout.NORTH);
		this.add(tablePanel, BorderLayout.CENTER);

	}

	public JLabel getTargetLabel() {
		return targetLabel;
	}

	public JLabel getMessageLabel() {
		return msgLabel;
	}

	protected String getTopMessage() {
		return "Please click on the system to use";
	}

	/**
	 * By default the whole table selection is handed to the plugin's applySystemOrders.
	 */
	protected void executeAction() {
		((FCPlugin) gc.getGamePlugin()).applySystemOrders(targetTable
				.getTargetSelection());
	}

	protected abstract String getButtonMessage();

	protected abstract MultiTargetTable createTable();

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals(ACTION_REMOVE))
			removeAction();
		else if (e.getActionCommand().equals(ACTION_EXECUTE)) {
			// An exception from executeAction is shown as a message, and clearTargets is then
			// skipped, so the rows stay in the table.
			try {
				executeAction();
				clearTargets();
			} catch (Throwable g) {
				((FCGameBoardController) gc).sendMessage(g.getMessage());
			}
		}
	}

	protected void removeAction() {
		int[] selection = targetTable.getSelectedRows();

		if (selection == null)
			return;

		// Rows are removed from last to first so that each removal does not shift the indices
		// still to be handled; selected rows 2 and 5 are removed as 5 and then 2.
		for (int i = selection.length - 1; i >= 0; i--) {
			MultiTargetSelection target = targetTable.getTarget(selection[i]);
			// Unmarking the box lets validBox accept it again.
			target.getBox().getSSD().removeSelectedBoxList(target.getBox());
			targetTable.removeTarget(selection[i]);

			// Only the first listened component showing this box's SSD is repainted, and only over
			// the box's scaled bounds.
			Iterator iter = ssdComps.keySet().iterator();
			while (iter.hasNext()) {
				SSDComponent ssdComp = (SSDComponent) iter.next();
				if (ssdComp.getSSD() == target.getBox().getSSD()) {
					ssdComp.repaint(target.getBox().getBoundRectangle(
							ssdComp.getScaling(), ssdComp.getScaling()));
					break;
				}
			}
		}
	}

	public void clearTargets() {
		targetTable.clearTargets();
		// the emptied rows' boxes are no longer shown as selected
		Iterator iter = ssdComps.keySet().iterator();
		while (iter.hasNext())
			((SSDComponent) iter.next()).repaint();
	}

	/**
	 * A box is valid only if it exists, is not already selected on its SSD and can be edited,
	 * which keeps the same box from being added twice. The piece argument is not used here.
	 */
	protected boolean validBox(GamePiece gp, SSD.Box box) {
		if (box == null)
			return false;
		if (!box.getSSD().isSelectedBox(box) && box.canBeEditted())
			return true;
		return false;
	}

	public void selectBox(SSDBoxSelectionEvent e) {
		SSDComponent ssdComp = (SSDComponent) e.getSource();

		// A null result fails validBox, so the click is then ignored.
		SSD.Box box = ssdComp.getSSD().findBoxByExactLocation(e.getX(),
				e.getY());
		if (!validBox((GamePiece) ssdComps.get(ssdComp), box))
			return;

		try {
			// The box is marked only after addTarget succeeds; when no target is chosen, addTarget
			// throws, the exception is swallowed, and nothing is added or marked.
			addTarget((GamePiece) ssdComps.get(ssdComp), box,
					(GamePieceListInfo) targets.getSelectedItem());
			box.getSSD().addSelectedBoxList(box);

			Rectangle rect = box.getBoundRectangle(ssdComp.getScaling(),
					ssdComp.getScaling());
			ssdComp.repaint(rect);
		} catch (Throwable g) {
		}

	}

	protected void addTarget(GamePiece gp, SSD.Box box,
			GamePieceListInfo targetInfo) {
		// A missing or empty target choice is refused here, and selectBox relies on this to avoid
		// marking the box.
		if ((targetInfo == null) || (targetInfo.isEmpty()))
			throw new IllegalArgumentException("No Valid Target Selected");

		MultiTargetSelection target = new MultiTargetSelection(gp, box,
				targetInfo);
		targetTable.addTarget(target);
	}

	protected boolean shouldAddListener(GamePiece gp) {
		// By default only panels of locally owned units listen.
		return gp.isLocalOwner();
	}

	public void addBoxListeners() {
		List shipPanels = ((FCGameBoardController) gc).getUnitsTabPanel()
				.getShipPanels();

		List targets = targetTable.getTargetSelection();

		// The maps are cleared rather than walked, so removeBoxListeners must run first; otherwise
		// earlier registrations are no longer tracked and cannot be undone.
		ssdComps.clear();
		ssdCompsColor.clear();

		for (int i = 0; i < shipPanels.size(); i++) {
			SSDPanel panel = ((ShipPanel) shipPanels.get(i)).getSSDPanel();

			SSDComponent ssdComp = panel.getSSDComponent();
			// For each accepted unit, the Go control is disabled, the SSD is put in select mode, and
			// its selection colour is saved and then set to green.
			if (shouldAddListener(panel.getGamePiece())) {
				panel.setEnableGo(false);
				ssdComp.addSSDBoxSelectionListener(this);
				ssdComp.setMode(SSDComponent.SELECT_MODE);
				ssdComps.put(ssdComp, panel.getGamePiece());
				ssdCompsColor.put(ssdComp, ssdComp.getSSD()
						.getSelectionColor());
				ssdComp.getSSD().setSelectionColor(Color.green);

				// Rows already in the table for this unit are marked again, because
				// removeBoxListeners cleared every SSD's selected boxes; this keeps the display in
				// step with the table after reselecting the panel or changing kind.
				for (int j = 0; j < targets.size(); j++) {
					MultiTargetSelection target = (MultiTargetSelection) targets
							.get(j);
					if (target.getGamePiece() == panel.getGamePiece()) {
						ssdComp.getSSD().addSelectedBoxList(target.getBox());
					}
				}
			}
		}
	}

	public void removeBoxListeners() {

		Iterator iter = ssdComps.keySet().iterator();
		while (iter.hasNext()) {
			SSDComponent ssdComp = (SSDComponent) iter.next();
			Color clr = (Color) ssdCompsColor.get(ssdComp);
			ssdComp.setMode(SSDComponent.SHOW_MODE);
			ssdComp.removeSSDBoxSelectionListener(this);
			// Clearing the selected boxes affects only the display; table rows remain until
			// clearTargets or removeAction.
			ssdComp.getSSD().clearSelectedBoxList();
			if (clr != null)
				ssdComp.getSSD().setSelectionColor(clr);
			ssdComp.repaint();
		}

		List shipPanels = ((FCGameBoardController) gc).getUnitsTabPanel()
				.getShipPanels();

		for (int i = 0; i < shipPanels.size(); i++) {
			SSDPanel panel = ((ShipPanel) shipPanels.get(i)).getSSDPanel();
			// Writes each unit's label and local ownership to standard output.
			System.out.println("label = "
					+ panel.getGamePiece().getLabel()
					+ " local = "
					+ panel.getGamePiece().isLocalOwner());
			// Go is re-enabled using the same shouldAddListener test that disabled it, so the
			// state it reads must still match what addBoxListeners saw.
			if (shouldAddListener(panel.getGamePiece())) {
				panel.setEnableGo(true);
			}
		}
	}

	/**
	 * Called when the checkbox changes in order to update the target list
	 * 
	 * @param e
	 *            ItemEvent
	 */
	public void itemStateChanged(ItemEvent e) {
		updateTargets();
	}

	/**
	 * The checkbox state is inverted into the flag passed to getTargets, and a new combo model is
	 * built from the returned pieces; it selects its first entry, if there is one.
	 */
	public void updateTargets() {
		Vector en = ((FCPlugin) gc.getGamePlugin())
				.getTargets(!allTargets.isSelected());
		targets.setModel(new DefaultComboBoxModel(GamePieceListInfo
				.createGamePieceListInfo(en)));
	}

	/**
	 * Called when the panel is selected
	 */
	public void selectPanel() {
		// The target list is refreshed before listeners are added, so the combo holds a current
		// choice before the first box click.
		updateTargets();
		addBoxListeners();
	}

	public void unselectPanel() {
		removeBoxListeners();
	}

}
