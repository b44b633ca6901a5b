/*
 * The named attribute values of one game piece, as its tables show them.
 */
package gub.gp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GamePieceAttributes implements Serializable
{
    private final String id;
    private final Map<String, Object> values = new HashMap<String, Object>();

    public GamePieceAttributes( String id)
    {
        this.id = id;
    }

    public String getID()
    {
        return id;
    }

    public Object getAttribute( String name)
    {
        return values.get( name);
    }

    public void setAttribute( String name, Object value)
    {
        values.put( name, value);
    }
}
