/*
 * Lets the player choose one of three system actions (tractor, transport or raid) and then pick
 * SSD boxes for it through an embedded SysTargetPanel. Choosing an action in the combo box sets
 * the inner panel's box kind (8, 7 or 0) and empties its target table. That kind then decides
 * which unit panels accept clicks, which units fill the target list, which boxes are valid and
 * what executing does. Selecting and unselecting this tab are passed straight to the inner panel,
 * which registers and removes its SSD box listeners.
 */
package gub.plugins.game.fc.ui;

import gub.GUB;
import gub.GameController;
import gub.gp.GamePiece;
import gub.gp.GamePieceListInfo;
import gub.plugins.game.fc.FCPlugin;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.gp.FCShipGamePiece;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel used to select unit systems for tractor, transport and raid actions
 */
public class SystemsPanel extends JPanel implements TabPanel, ItemListener {

	/**
	 * Inner panel holding the target list, the selection table and all action logic; this outer
	 * panel only forwards to it.
	 */
	SysTargetPanel panel;
	JComboBox action;

	static String[] actions = { "Tractor", "Transport", "Raid Ship" };

	public SystemsPanel(GameController gc) {
		init(gc);
	}

	protected void init(GameController gc) {
		// The order of the actions array must match the switch in itemStateChanged: index 0 is
		// tractor, 1 is transport and 2 is raid.
		action = new JComboBox(actions);
		JLabel label = new JLabel("Action: ");
		label.setLabelFor(action);
		label.setDisplayedMnemonic('A');

		JPanel topPanel = new JPanel(new BorderLayout());
		topPanel.add(label, BorderLayout.WEST);
		topPanel.add(action, BorderLayout.CENTER);
		action.addItemListener(this);

		panel = new SysTargetPanel(gc);
		this.setLayout(new BorderLayout());
		this.add(topPanel, BorderLayout.NORTH);
		this.add(panel, BorderLayout.CENTER);

	}

	/**
	 * The table is cleared on every switch because validBox and executeAction both read the
	 * current kind, so rows chosen for one action would otherwise be executed as another.
	 */
	public void itemStateChanged(ItemEvent e) {
		// Box kinds: 8 = tractor, 7 = transporter, 0 = raid ship
		switch (action.getSelectedIndex()) {
		case 0:
			panel.setKind(SSD.TRACTOR);
			panel.clearTargets();
			break;
		case 1:
			panel.setKind(SSD.TRANSPORTER);
			panel.clearTargets();
			break;
		case 2:
			panel.setKind(SSD.ANY);
			panel.clearTargets();
			break;
		}
	}

	/**
	 * Called when the panel is selected
	 */
	public void selectPanel() {
		panel.selectPanel();
	}

	public void unselectPanel() {
		panel.unselectPanel();
	}

	/**
	 * Targeting panel whose behaviour depends on kind. Kinds 8 and 7 pick boxes of that kind on
	 * units and aim them at a chosen target. Kind 0 (raid) picks boxes on other units and records
	 * a ship from the list as their source.
	 */
	static public class SysTargetPanel extends TargettingPanel {

		/**
		 * True only for raid; the combo box then lists the player's own ships and its label reads
		 * "From :".
		 */
		boolean fromMode;
		/**
		 * Starts at 8 to match the first action shown in the combo box.
		 */
		int kind = SSD.TRACTOR;

		public SysTargetPanel(GameController gc) {
			super(gc);
		}

		protected MultiTargetTable createTable() {
			return new MultiTargetTable(MultiTargetTableModel.SYSTEM_MODE);
		}

		protected String getButtonMessage() {
			return "Execute !!";
		}

		public void setKind(int k) {
			// Listeners come off before kind changes because removeBoxListeners calls
			// shouldAddListener, which reads kind, to re-enable Go buttons; re-adding afterwards
			// picks the unit panels allowed for the new kind.
			removeBoxListeners();
			kind = k;
			setFromMode(kind == SSD.ANY);
			addBoxListeners();
			updateTargets();
		}

		protected boolean shouldAddListener(GamePiece gp) {
			// When working offline every unit panel listens, whatever its owner; otherwise raid
			// listens on units not owned locally and the other actions on locally owned ones.
			if (GUB.getGUB().isWorkOffline())
				return true;

			if (kind == SSD.ANY)
				return !gp.isLocalOwner();
			else
				return gp.isLocalOwner();
		}

		public void updateTargets() {
			// Raid lists the player's ships as sources; the other kinds list targets, passing true
			// unless working offline.
			Vector en =
			(kind == SSD.ANY) ? ((FCPlugin) gc.getGamePlugin())
					.getMyShips() : ((FCPlugin) gc.getGamePlugin())
					.getTargets(!GUB.getGUB().isWorkOffline());

			targets.setModel(new DefaultComboBoxModel(GamePieceListInfo
					.createGamePieceListInfo(en)));
		}

		protected void setFromMode(boolean b) {
			fromMode = b;
			if (fromMode)
				getTargetLabel().setText("From :");
			else
				getTargetLabel().setText("Target :");
		}

		protected boolean validBox(GamePiece gp, SSD.Box box) {
			// The base check ignores its piece, so null is passed; it rejects null, already
			// selected or non-editable boxes. For tractor and transport the box's own kind must
			// also equal 8 or 7.
			boolean result = super.validBox(null, box);
			if (kind == SSD.ANY)
				return result;
			else {
				if (!result)
					return false;
				return (box.getKind() == kind);
			}
		}

		protected void addTarget(GamePiece gp, SSD.Box box,
				GamePieceListInfo targetInfo) {
			// In raid mode the roles swap: the ship chosen in the combo becomes the selection's
			// piece and the clicked unit becomes its target, so during a raid mt.getGamePiece() is
			// the raiding ship and mt.getTarget() the raided unit.
			if (!fromMode)
				super.addTarget(gp, box, targetInfo);
			else
				super.addTarget(targetInfo.getGamePiece(), box,
						new GamePieceListInfo(gp));
		}

		protected void executeAction() {
			// Base orders are applied first for every kind; transport (7) does nothing beyond
			// them.
			super.executeAction();

			// Doing the HitRun attempt
			if (kind == SSD.ANY) {
				FCPlugin.HitRunRequest request = new FCPlugin.HitRunRequest();

				// Grouping target by ships
				List targets = targetTable.getTargetSelection();
				Iterator iter = targets.iterator();
				// ships maps a target ID to box position lines and shipsAttacker maps the same ID
				// to attacker IDs; both lists grow together, so index i in each describes one
				// selection.
				HashMap ships = new HashMap();
				HashMap shipsAttacker = new HashMap();
				while (iter.hasNext()) {
					MultiTargetSelection mt = (MultiTargetSelection) iter
							.next();
					List raids = (List) ships.get(mt.getTarget().getID());
					List raidFrom = (List) shipsAttacker.get(mt.getTarget()
							.getID());
					if (raids == null) {
						raids = new ArrayList();
						raidFrom = new ArrayList();
						ships.put(mt.getTarget().getID(), raids);
						shipsAttacker.put(mt.getTarget().getID(), raidFrom);
					}
					raids.add(mt.getBox().getPositionLine());
					// When the attacker is an FCShipGamePiece, useTransporter is called on it once
					// per selected box, not once per ship.
					raidFrom.add(mt.getGamePiece().getID());

					// Uses up the transporter of the raiding ship
					if (mt.getGamePiece() instanceof FCShipGamePiece)
						((FCShipGamePiece) mt.getGamePiece()).useTransporter();

				}

				iter = ships.keySet().iterator();
				while (iter.hasNext()) {
					String id = (String) iter.next();
					List raids = (List) ships.get(id);
					List raidFrom = (List) shipsAttacker.get(id);

					// One request is built per target ship, with both lists joined by "|" in the
					// same order. For example, boxes "a" and "b" raided by S1 and S2 give "a|b"
					// and "S1|S2". The order of ships follows HashMap iteration, which is
					// unspecified.
					StringBuffer buf = new StringBuffer();
					StringBuffer attackerBuf = new StringBuffer();

					for (int i = 0; i < raids.size(); i++) {
						if (i > 0) {
							buf.append("|");
							attackerBuf.append("|");
						}
						buf.append((String) raids.get(i));
						attackerBuf.append((String) raidFrom.get(i));
					}

					request.add(new FCPlugin.ShipHitRunRequest(id, buf,
							attackerBuf));
				}

				((FCPlugin) gc.getGamePlugin()).attemptHitAndRun(request);

			}
			// Doing the tractor
			else if (kind == SSD.TRACTOR) {
				// Grouping target by ships
				List targets = targetTable.getTargetSelection();
				Iterator iter = targets.iterator();
				// Tractor instead groups by the tractoring unit's ID and collects target pieces
				// looked up through gc. Targets gc cannot resolve are skipped, so a unit whose
				// targets were all skipped is still passed to tractor with an empty list.
				HashMap ships = new HashMap();
				while (iter.hasNext()) {
					MultiTargetSelection mt = (MultiTargetSelection) iter
							.next();
					List tractors = (List) ships.get(mt.getGamePiece().getID());
					if (tractors == null) {
						tractors = new ArrayList();
						ships.put(mt.getGamePiece().getID(), tractors);
					}
					GamePiece gp = gc.getGamePiece(mt.getTarget().getID());
					if (gp != null)
						tractors.add(gp);
				}

				iter = ships.keySet().iterator();
				while (iter.hasNext()) {
					String id = (String) iter.next();
					((FCPlugin) gc.getGamePlugin()).tractor(gc
							.getGamePiece(id), (List) ships.get(id));
				}

			}
		}

	}

}
