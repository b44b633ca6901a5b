/*
 * One entry of a piece combo box: the piece, shown by its label; an entry without a piece is
 * empty.
 */
package gub.gp;

import java.util.Vector;

public class GamePieceListInfo
{
    private final GamePiece gp;

    public GamePieceListInfo( GamePiece gp)
    {
        this.gp = gp;
    }

    /**
     * One entry per piece of the vector, in its order.
     */
    public static GamePieceListInfo[] createGamePieceListInfo( Vector pieces)
    {
        GamePieceListInfo[] infos = new GamePieceListInfo[ pieces.size()];
        for ( int i = 0; i < infos.length; i++)
            infos[ i] = new GamePieceListInfo( (GamePiece)pieces.get( i));
        return infos;
    }

    public String getID()
    {
        return gp == null ? null : gp.getID();
    }

    public GamePiece getGamePiece()
    {
        return gp;
    }

    public boolean isEmpty()
    {
        return gp == null;
    }

    public String toString()
    {
        return gp == null ? "" : gp.getLabel();
    }
}
