/*
 * A click on an SSD component: the component is the source, and x/y are the SSD grid
 * coordinates that SSD.findBoxByExactLocation takes.
 */
package gub.plugins.game.sfb.event;

import java.util.EventObject;

public class SSDBoxSelectionEvent extends EventObject
{
    private final int x;
    private final int y;

    public SSDBoxSelectionEvent( Object source, int x, int y)
    {
        super( source);
        this.x = x;
        this.y = y;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
