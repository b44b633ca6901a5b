/*
 * Replacement for the outside library pd.pfranz (pd.pfranz.util.HexMapUtil): the hex distance
 * between two board locations. The map is made of columns of hexes, each odd column sitting half
 * a hex higher than the even columns beside it; a location is turned into axial coordinates
 * (q, r) and the distance is the largest of the three cube differences.
 */
package pd.pfranz.util;

import pd.pfranz.map.BoardLocation;

public class HexMapUtil
{
    public static int getQ( BoardLocation loc)
    {
        return loc.getCol();
    }

    public static int getR( BoardLocation loc)
    {
        return loc.getRow() - Math.floorDiv( loc.getCol() + 1, 2);
    }

    public static int range( BoardLocation from, BoardLocation to)
    {
        int dq = getQ( to) - getQ( from);
        int dr = getR( to) - getR( from);
        return Math.max( Math.abs( dq), Math.max( Math.abs( dr), Math.abs( dq + dr)));
    }
}
