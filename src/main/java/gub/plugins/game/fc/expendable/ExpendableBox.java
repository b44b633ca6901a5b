/*
 * A drone or plasma rack of a piece and the sizes of the counters it still holds.
 */
package gub.plugins.game.fc.expendable;

import java.util.ArrayList;
import java.util.List;

public class ExpendableBox
{
    final String designator;
    final List<Integer> sizes = new ArrayList<Integer>();

    /**
     * contents lists the counters' sizes split by ";", e.g. "20;20"; null or blank is empty.
     */
    public ExpendableBox( String designator, String contents)
    {
        this.designator = designator;
        if ( contents != null && contents.trim().length() > 0)
            for ( String size : contents.split( ";"))
                sizes.add( Integer.valueOf( size.trim()));
    }

    public String getDesignator()
    {
        return designator;
    }

    public List<Integer> getSizes()
    {
        return sizes;
    }

    public int getTotalSizeUsed()
    {
        int total = 0;
        for ( int size : sizes)
            total += size;
        return total;
    }

    /**
     * Takes out the first counter; false when the rack is empty.
     */
    public boolean useOne()
    {
        if ( sizes.isEmpty())
            return false;
        sizes.remove( 0);
        return true;
    }
}
