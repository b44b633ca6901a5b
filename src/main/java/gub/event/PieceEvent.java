/*
 * One change of a game piece: PIECE_UPDATE names the attribute with its old and new value,
 * PIECE_UPDATE_ALL means the whole piece may have changed, PIECE_CHANGE that it was replaced.
 */
package gub.event;

import java.util.EventObject;

public class PieceEvent extends EventObject
{
    public static final String PIECE_UPDATE = "PIECE_UPDATE";
    public static final String PIECE_UPDATE_ALL = "PIECE_UPDATE_ALL";
    public static final String PIECE_CHANGE = "PIECE_CHANGE";

    private final String type;
    private final String attribute;
    private final Object oldValue;
    private final Object newValue;

    public PieceEvent( Object source, String type, String attribute, Object oldValue, Object newValue)
    {
        super( source);
        this.type = type;
        this.attribute = attribute;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getType()
    {
        return type;
    }

    public String getAttribute()
    {
        return attribute;
    }

    public Object getOldValue()
    {
        return oldValue;
    }

    public Object getNewValue()
    {
        return newValue;
    }
}
