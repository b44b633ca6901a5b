/*
 * Builds a status panel for one ship piece: an energy panel on top, then a row of marine and probe
 * panels, followed by whatever drone, plasma rack and ESG panels the ship has. Each process method
 * returns null when the ship has none of that kind, and init stacks the ones that are not null.
 */
package gub.plugins.game.fc.ui;

import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.expendable.ExpendableBox;
import gub.plugins.game.fc.gp.FCShipGamePiece;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JPanel;

public class StatusPanel extends JPanel {
    /**
     * Kept as a field; the panels built in init get the piece through the init parameter.
     */
    FCShipGamePiece gp;

    /**
     * Constructor.
     *
     * @param gp  piece of interest
     */
    public StatusPanel(FCShipGamePiece gp) {
        this.gp = gp;
	// init runs inside the constructor, so an override in a subclass runs before that subclass's
	// own field initializers.
	init(gp);
    }

    /**
     * Create the GUI components.
     *
     * @param gp  piece of interest
     */
    protected void init(FCShipGamePiece gp) {
        setLayout(new BorderLayout());
        
        // energy panel
        EnergyStatusPanel ep = new EnergyStatusPanel(gp);
        add(ep, BorderLayout.NORTH);
        
	// center panel for any other components
	JPanel centerPanel = new JPanel(new BorderLayout());
	centerPanel.add(createMiscStatusPanels(gp), BorderLayout.NORTH);
	
	// add drones, ESGs and plasmas
	JPanel dronePanel = processDrones(gp);
        JPanel rackPanel = processPlasmaRacks(gp);
	JPanel esgPanel = processEsgs(gp);
	
        // Stack order puts drones above racks and ESGs, and ESGs above racks; with all three
        // present the racks sit in the middle. If none exist, nothing is added below the misc
        // panels.
        if (dronePanel != null && rackPanel == null && esgPanel == null) {
            centerPanel.add(dronePanel, BorderLayout.CENTER);
	} else if (rackPanel != null && dronePanel == null && esgPanel == null) {
	    centerPanel.add(rackPanel, BorderLayout.CENTER);
	} else if (esgPanel != null && dronePanel == null && rackPanel == null) {
	    centerPanel.add(esgPanel, BorderLayout.CENTER);
	} else if (rackPanel != null && dronePanel != null && esgPanel == null) {
	    JPanel panel = new JPanel(new BorderLayout());
	    panel.add(dronePanel, BorderLayout.NORTH);
	    panel.add(rackPanel, BorderLayout.SOUTH);
	    centerPanel.add(panel, BorderLayout.CENTER);
	} else if (rackPanel != null && dronePanel == null && esgPanel != null) {
	    JPanel panel = new JPanel(new BorderLayout());
	    panel.add(esgPanel, BorderLayout.NORTH);
	    panel.add(rackPanel, BorderLayout.SOUTH);
	    centerPanel.add(panel, BorderLayout.CENTER);
	} else if (rackPanel == null && dronePanel != null && esgPanel != null) {
	    JPanel panel = new JPanel(new BorderLayout());
	    panel.add(dronePanel, BorderLayout.NORTH);
	    panel.add(esgPanel, BorderLayout.SOUTH);
	    centerPanel.add(panel, BorderLayout.CENTER);
	} else if (rackPanel != null && dronePanel != null && esgPanel != null) {
	    JPanel panel = new JPanel(new BorderLayout());
	    panel.add(dronePanel, BorderLayout.NORTH);
	    panel.add(rackPanel, BorderLayout.CENTER);
	    panel.add(esgPanel, BorderLayout.SOUTH);
	    centerPanel.add(panel, BorderLayout.CENTER);
	}
	
	add(centerPanel, BorderLayout.CENTER);
    }

    /**
     * Create any additional panels.
     *
     * @param gp  piece of interest
     */
    protected JPanel createMiscStatusPanels(FCShipGamePiece gp) {
        // One row with the marines panel beside the probe panel; subclasses can override this to
        // show other panels.
        JPanel panel = new JPanel(new GridLayout(1, 2));
        panel.add(new MarinesStatusPanel(gp));
	panel.add(new ProbeStatusPanel(gp));
        return panel;
    }

    /**
     * Create the drone panel.
     *
     * @param gp  piece of interest
     */
    protected JPanel processDrones(FCShipGamePiece gp) {
	Vector drones = gp.getDroneRacks();
	if (drones == null || drones.size() == 0) return null;
        // Two columns with the rows rounded up, so 3 drone racks give 2 rows of 2 cells with the
        // last cell empty.
        JPanel panel = new JPanel(new java.awt.GridLayout((drones.size()+1)/2,2));
        for (int i=0;i<drones.size();i++) {
            ExpendableBox box = (ExpendableBox)drones.get(i);
            panel.add(new DroneBoxStatusPanel(gp, box.getDesignator()));
        }
        return panel;
    }
    
    /**
     * Create the ESG panel.
     *
     * @param gp  piece of interest
     */
    protected JPanel processEsgs(FCShipGamePiece gp) {
	SSD ssd = gp.getSSD();
	if (ssd == null) {
	    return null;
	}
	// ESG boxes
	SSD.Box [] boxes = ssd.findBoxByKind(SSD.ESG, false);
	if (boxes == null || boxes.length == 0) {
	    return null;
	}
	// Laid out like the drone panel, two boxes per row.
	JPanel panel = new JPanel(new java.awt.GridLayout((boxes.length+1)/2,2));
        for (int i=0;i<boxes.length;i++) {
            panel.add(new EsgBoxStatusPanel(gp, boxes[i].getDesignation()));
        }
        return panel;
    }

    /**
     * Create the plasma rack panel.
     *
     * @param gp  piece of interest
     */
    protected JPanel processPlasmaRacks(FCShipGamePiece gp) {
	Vector racks = gp.getPlasmaRacks();
	if (racks == null || racks.size() == 0) return null;
	// The row count equals the rack count, so GridLayout ignores the 2 and puts one rack in each
	// row; 3 racks give 3 rows of 1.
	JPanel panel = new JPanel(new java.awt.GridLayout(racks.size(),2));
        for (int i=0;i<racks.size();i++) {
            ExpendableBox box = (ExpendableBox)racks.get(i);
            panel.add(new PlasmaRackStatusPanel(gp, box.getDesignator()));
	}
        return panel;
    }
}
