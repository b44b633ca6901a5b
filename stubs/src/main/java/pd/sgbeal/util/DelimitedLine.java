/*
 * Replacement for the outside library pd.sgbeal (pd.sgbeal.util.DelimitedLine): one line of a
 * delimited text file, split into its trimmed elements.
 */
package pd.sgbeal.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DelimitedLine
{
    private final List<String> elements = new ArrayList<String>();

    public DelimitedLine( String line, String delimiter)
    {
        for ( String element : line.split( Pattern.quote( delimiter), -1))
            elements.add( element.trim());
    }

    /**
     * The element at index, or null past the end of the line.
     */
    public String getElementAt( int index)
    {
        return index < elements.size() ? elements.get( index) : null;
    }

    public int size()
    {
        return elements.size();
    }
}
