/*
 * Works out, for a robot unit at its current location, which of its six shields faces a target.
 * Shields are numbered from 0, straight ahead, going clockwise, each covering 60 degrees; a
 * target exactly on the line between two shields gives the half value between them (5.5 lies
 * between the last shield and the first). The base shields count from facing A (straight up the
 * map); the current ones count from the unit's facing, A to F clockwise.
 */
package gub.plugins.game.sfb_cadet.ai;

import pd.pfranz.map.BoardLocation;
import pd.pfranz.util.HexMapUtil;

public class RobotPlayer
{
    static final String FACINGS = "ABCDEF";

    BoardLocation target;
    BoardLocation current;
    String currentFacing = "A";

    public void setTarget( BoardLocation loc)
    {
        target = loc;
    }

    public void setCurrent( BoardLocation loc)
    {
        current = loc;
    }

    public void setCurrentFacing( String facing)
    {
        currentFacing = facing;
    }

    /**
     * The bearing from the current location to the target, in degrees clockwise from straight
     * up, on hexes in columns.
     */
    double bearing()
    {
        int dq = HexMapUtil.getQ( target) - HexMapUtil.getQ( current);
        int dr = HexMapUtil.getR( target) - HexMapUtil.getR( current);
        double x = 1.5 * dq;
        double y = Math.sqrt( 3) * ( dr + dq / 2.0);
        double degrees = Math.toDegrees( Math.atan2( x, -y));
        return degrees < 0 ? degrees + 360 : degrees;
    }

    static double shield( double degrees)
    {
        double sector = ( degrees + 30) / 60;
        long nearest = Math.round( sector);
        if ( Math.abs( sector - nearest) < 1e-9)
            return ( ( nearest - 1) % 6 + 6) % 6 + 0.5;
        return Math.floor( sector) % 6;
    }

    public double baseFacingShield()
    {
        return shield( bearing());
    }

    public double currentFacingShield()
    {
        double degrees = bearing() - 60 * FACINGS.indexOf( currentFacing);
        return shield( degrees < 0 ? degrees + 360 : degrees);
    }

    /**
     * The arc of the unit's facing that the target lies in, numbered from 1 straight ahead.
     */
    public double baseArc()
    {
        return 1 + currentFacingShield();
    }
}
