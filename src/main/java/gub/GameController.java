/*
 * Holds the game's pieces and its plug-in, and tells the registered MultiPiecePanels of every
 * piece added, updated or removed.
 */
package gub;

import gub.event.BoardEvent;
import gub.gp.GamePiece;
import gub.gpanel.MultiPiecePanel;
import gub.plugins.game.GamePlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GameController
{
    protected GamePlugin plugin;
    protected Vector pieces = new Vector();
    protected List<MultiPiecePanel> panels = new ArrayList<MultiPiecePanel>();

    public GameController( GamePlugin plugin)
    {
        this.plugin = plugin;
    }

    public GamePlugin getGamePlugin()
    {
        return plugin;
    }

    /**
     * A copy of the pieces, in the order added; with sorted, ordered by label.
     */
    public Vector getGamePieces( boolean sorted)
    {
        Vector list = new Vector( pieces);
        if ( sorted)
            list.sort( ( a, b) -> ( (GamePiece)a).getLabel().compareTo( ( (GamePiece)b).getLabel()));
        return list;
    }

    /**
     * The locally owned pieces only.
     */
    public Vector getMyGamePieces( boolean sorted)
    {
        Vector list = getGamePieces( sorted);
        list.removeIf( gp -> !( (GamePiece)gp).isLocalOwner());
        return list;
    }

    public GamePiece getGamePiece( String id)
    {
        for ( int i = 0; i < pieces.size(); i++)
            if ( ( (GamePiece)pieces.get( i)).getID().equals( id))
                return (GamePiece)pieces.get( i);
        return null;
    }

    public void addMultiPiecePanel( MultiPiecePanel panel)
    {
        panels.add( panel);
    }

    public void addGamePiece( GamePiece gp)
    {
        pieces.add( gp);
        for ( MultiPiecePanel panel : panels)
            panel.addPiece( gp.getAttributeObject());
        syncBoard( new BoardEvent( this, BoardEvent.PIECE_ADDED, gp));
    }

    public void updateGamePiece( GamePiece gp)
    {
        for ( MultiPiecePanel panel : panels)
            panel.updatePiece( gp.getAttributeObject());
        syncBoard( new BoardEvent( this, BoardEvent.PIECE_UPDATED, gp));
    }

    public void removeGamePiece( GamePiece gp)
    {
        pieces.remove( gp);
        for ( MultiPiecePanel panel : panels)
            panel.removePiece( gp.getAttributeObject());
        syncBoard( new BoardEvent( this, BoardEvent.PIECE_REMOVED, gp));
    }

    /**
     * Brings the views of the board up to date with a change; this controller has none.
     */
    public void syncBoard( BoardEvent e)
    {
    }
}
