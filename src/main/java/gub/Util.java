/*
 * Small helpers of the program.
 */
package gub;

import java.io.File;

public class Util
{
    /**
     * The file inside baseDir: a classpath path joined with "/" when asResource, else a disk path.
     */
    public static String getFullPath( String baseDir, String file, boolean asResource)
    {
        if ( baseDir == null || baseDir.length() == 0)
            return file;
        if ( asResource)
            return baseDir + "/" + file;
        return new File( baseDir, file).getPath();
    }
}
