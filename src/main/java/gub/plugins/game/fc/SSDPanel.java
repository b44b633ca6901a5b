/*
 * A unit's SSD with its Go button. Go ends the current phase for the player: in energy
 * allocation it first ends the allocation (an invalid one is shown and the phase stays), then
 * moves the turn clock on; reaching energy allocation starts the next one.
 */
package gub.plugins.game.fc;

import gub.gp.GamePiece;
import gub.plugins.game.fc.gp.FCMovingGamePiece;
import gub.plugins.game.fc.ui.EnergyAllocationTableModel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SSDPanel extends JPanel implements ActionListener
{
    FCGameBoardController gc;
    FCMovingGamePiece gp;
    SSDComponent ssdComponent;
    JButton go = new JButton( "Go");

    public SSDPanel( FCGameBoardController gc, FCMovingGamePiece gp)
    {
        super( new BorderLayout());
        this.gc = gc;
        this.gp = gp;
        ssdComponent = new SSDComponent( gp.getSSD(), 1.0);
        add( new JScrollPane( ssdComponent), BorderLayout.CENTER);
        go.addActionListener( this);
        add( go, BorderLayout.SOUTH);
    }

    public SSDComponent getSSDComponent()
    {
        return ssdComponent;
    }

    public GamePiece getGamePiece()
    {
        return gp;
    }

    public void setEnableGo( boolean b)
    {
        go.setEnabled( b);
    }

    public void actionPerformed( ActionEvent e)
    {
        FCGameBoardAttributes attributes = ( (FCGameBoard)gc.getGameBoard()).getFCAttributes();
        EnergyAllocationTableModel ea = gc.getActionTabsPanel().getEnergyAllocationTableModel();
        if ( attributes.getCurrentPhase() == FCGameBoardAttributes.EA_PHASE) {
            try {
                ea.endEa( attributes.getCurrentTurn());
            } catch ( IllegalStateException ex) {
                gc.sendMessage( ex.getMessage());
                return;
            }
        }
        attributes.nextImpulse();
        if ( attributes.getCurrentPhase() == FCGameBoardAttributes.EA_PHASE)
            ea.startEa();
        ea.fireTableDataChanged();
        gc.sendMessage( attributes.getCurrentTurnImpulse().toUserString());
        gc.getGameBoard().repaint();
    }
}
