/*
 * A piece on the game board: its identity, label, owner, board location and attributes. Changes
 * are sent to its PieceListeners.
 */
package gub.gp;

import gub.event.PieceEvent;
import gub.event.PieceListener;

import java.util.ArrayList;
import java.util.List;

import pd.pfranz.map.BoardLocation;

public class GamePiece
{
    protected GamePieceAttributes attributes;
    protected boolean localOwner;
    protected BoardLocation boardLocation;
    private final List<PieceListener> listeners = new ArrayList<PieceListener>();

    /**
     * The ID goes into the new attribute object and cannot change afterwards. The label is stored
     * as the "label" attribute, so getLabel and the attribute tables read the same value.
     */
    public GamePiece( String id, String label, boolean localOwner, BoardLocation loc)
    {
        attributes = new GamePieceAttributes( id);
        attributes.setAttribute( "label", label);
        this.localOwner = localOwner;
        boardLocation = loc;
    }

    public String getID()
    {
        return attributes.getID();
    }

    public String getLabel()
    {
        return (String)attributes.getAttribute( "label");
    }

    public boolean isLocalOwner()
    {
        return localOwner;
    }

    public BoardLocation getBoardLocation()
    {
        return boardLocation;
    }

    public GamePieceAttributes getAttributeObject()
    {
        return attributes;
    }

    /**
     * Stores the value and tells the listeners with a PIECE_UPDATE event.
     */
    public void setAttribute( String name, Object value)
    {
        // The old value is read before the store so the event can carry both values. Setting the
        // same value again still fires an event.
        Object old = attributes.getAttribute( name);
        attributes.setAttribute( name, value);
        firePieceEvent( PieceEvent.PIECE_UPDATE, name, old, value);
    }

    public void addPieceListener( PieceListener l)
    {
        listeners.add( l);
    }

    public void firePieceEvent( String type, String attribute, Object oldValue, Object newValue)
    {
        PieceEvent pe = new PieceEvent( this, type, attribute, oldValue, newValue);
        // Iterating over a copy lets a listener add listeners during the event without a
        // ConcurrentModificationException. A listener added that way is first told of the next
        // event.
        for ( PieceListener l : new ArrayList<PieceListener>( listeners))
            l.pieceEvent( pe);
    }

    /**
     * Returns the "label" attribute, which is null if it was set to null.
     */
    public String toString()
    {
        return getLabel();
    }
}
