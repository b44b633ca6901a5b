/*
 * Replacement for the outside library pd.sgbeal (pd.sgbeal.file.DelimitedFile): reads a text
 * file, from the classpath or from disk, into one DelimitedLine per non-blank line. When
 * hasHeader is set the first line names the columns and is not returned.
 */
package pd.sgbeal.file;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import pd.sgbeal.util.DelimitedLine;

public class DelimitedFile
{
    private final String filename;
    private final String delimiter;
    private final boolean hasHeader;
    private final boolean asResource;
    private final List<DelimitedLine> lines = new ArrayList<DelimitedLine>();

    public DelimitedFile( String filename, String delimiter, boolean hasHeader, boolean asResource)
    {
        this.filename = filename;
        this.delimiter = delimiter;
        this.hasHeader = hasHeader;
        this.asResource = asResource;
    }

    public void readFile() throws FileNotFoundException
    {
        InputStream in;
        if ( asResource) {
            in = DelimitedFile.class.getResourceAsStream( filename.startsWith( "/") ? filename : "/" + filename);
            if ( in == null)
                throw new FileNotFoundException( filename);
        } else
            in = new FileInputStream( filename);

        lines.clear();
        try ( BufferedReader reader = new BufferedReader( new InputStreamReader( in, StandardCharsets.UTF_8))) {
            boolean first = true;
            String line;
            while ( ( line = reader.readLine()) != null) {
                if ( first && hasHeader) {
                    first = false;
                    continue;
                }
                first = false;
                if ( line.trim().length() > 0)
                    lines.add( new DelimitedLine( line, delimiter));
            }
        } catch ( IOException e) {
            throw new IllegalStateException( "Cannot read " + filename, e);
        }
    }

    public List<DelimitedLine> getLines()
    {
        return lines;
    }
}
