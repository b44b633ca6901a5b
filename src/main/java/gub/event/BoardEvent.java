/*
 * Tells the board controller that the board's contents changed, naming what changed and the piece
 * concerned, when there is one.
 */
package gub.event;

import java.util.EventObject;

public class BoardEvent extends EventObject
{
    public static final String PIECE_ADDED = "PIECE_ADDED";
    public static final String PIECE_UPDATED = "PIECE_UPDATED";
    public static final String PIECE_REMOVED = "PIECE_REMOVED";

    private final String type;
    private final Object piece;

    public BoardEvent( Object source, String type, Object piece)
    {
        super( source);
        this.type = type;
        this.piece = piece;
    }

    public String getType()
    {
        return type;
    }

    public Object getPiece()
    {
        return piece;
    }
}
