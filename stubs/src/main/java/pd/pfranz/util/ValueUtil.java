/*
 * Replacement for the outside library pd.pfranz (pd.pfranz.util.ValueUtil): only the member the
 * project calls. Reads back the "1"/"0" flags that the settings store.
 */
package pd.pfranz.util;

public class ValueUtil
{
    /**
     * True for "1" and for "true" in any letter case; false for anything else, null included.
     */
    public static boolean getBooleanValue( String value)
    {
        if ( value == null)
            return false;
        value = value.trim();
        return value.equals("1") || value.equalsIgnoreCase("true");
    }
}
