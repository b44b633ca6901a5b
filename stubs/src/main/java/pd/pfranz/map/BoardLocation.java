/*
 * Replacement for the outside library pd.pfranz (pd.pfranz.map.BoardLocation): one hex of the
 * map, given by its column and row, in the numbering the board uses (position "2115" is column
 * 21, row 15).
 */
package pd.pfranz.map;

public class BoardLocation
{
    private final int col;
    private final int row;

    public BoardLocation( int col, int row)
    {
        this.col = col;
        this.row = row;
    }

    public int getCol()
    {
        return col;
    }

    public int getRow()
    {
        return row;
    }

    public boolean equals( Object obj)
    {
        if ( !( obj instanceof BoardLocation))
            return false;
        BoardLocation loc = (BoardLocation)obj;
        return loc.col == col && loc.row == row;
    }

    public int hashCode()
    {
        return col * 1000 + row;
    }

    public String toString()
    {
        return ( col < 10 ? "0" : "") + col + ( row < 10 ? "0" : "") + row;
    }
}
