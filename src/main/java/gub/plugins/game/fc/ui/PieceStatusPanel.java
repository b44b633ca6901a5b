/*
 * A line of a ship's status: a text taken from the piece, read again at each change of it.
 */
package gub.plugins.game.fc.ui;

import gub.event.PieceEvent;
import gub.event.PieceListener;
import gub.plugins.game.fc.SystemBoxStatus;
import gub.plugins.game.fc.gp.FCShipGamePiece;

import javax.swing.JLabel;

public abstract class PieceStatusPanel extends JLabel implements PieceListener
{
    protected FCShipGamePiece gp;
    protected String designator;

    public PieceStatusPanel( FCShipGamePiece gp, String designator)
    {
        this.gp = gp;
        this.designator = designator;
        gp.addPieceListener( this);
        setText( getStatusText());
    }

    protected abstract String getStatusText();

    /**
     * The current state of the box of that kind with this panel's designator.
     */
    protected String state( int kind)
    {
        for ( SystemBoxStatus status : gp.getSystemBoxStatus())
            if ( status.getKind() == kind && status.getBox().getDesignation().equals( designator))
                return status.getCurrentState();
        return "";
    }

    public void pieceEvent( PieceEvent pe)
    {
        setText( getStatusText());
    }
}
