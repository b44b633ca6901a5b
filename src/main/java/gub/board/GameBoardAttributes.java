/*
 * The settings of one game: shared attributes, which everyone in the game sees (held here, as
 * the program plays offline), and the user's defaults, which subclasses read and save.
 */
package gub.board;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GameBoardAttributes implements Serializable
{
    protected String pluginId;
    protected Map<String, Object> sharedAttributes = new HashMap<String, Object>();

    public GameBoardAttributes( String pluginId)
    {
        this.pluginId = pluginId;
    }

    /**
     * The shared value of key; when there is none yet, the default is stored and returned.
     */
    public Object getSharedAttribute( String key, Object defaultValue)
    {
        if ( !sharedAttributes.containsKey( key))
            sharedAttributes.put( key, defaultValue);
        return sharedAttributes.get( key);
    }

    public void setSharedAttribute( String key, Object value)
    {
        sharedAttributes.put( key, value);
    }

    public void readDefaults()
    {
    }

    public void saveDefaults()
    {
    }
}
