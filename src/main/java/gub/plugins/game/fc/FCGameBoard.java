/*
 * The FC board: the current turn and impulse, and each piece drawn at its hex location, the
 * labels of pieces sharing a hex one under the other.
 */
package gub.plugins.game.fc;

import gub.board.GameBoard;
import gub.gp.GamePiece;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Map;

public class FCGameBoard extends GameBoard
{
    /**
     * This is the pixel size of one hex cell. The board is 42 columns by 32 rows of it, which is
     * 672 by 512 pixels.
     */
    static final int HEX = 16;

    public FCGameBoard( FCGameBoardController gc)
    {
        super( gc, new FCGameBoardAttributes( gc.getGamePlugin().getPluginId()));
        setPreferredSize( new Dimension( 42 * HEX, 32 * HEX));
        setBackground( Color.black);
    }

    public FCGameBoardAttributes getFCAttributes()
    {
        return (FCGameBoardAttributes)attributes;
    }

    protected void paintComponent( Graphics g)
    {
        super.paintComponent( g);
        g.setColor( Color.white);
        g.drawString( getFCAttributes().getCurrentTurnImpulse().toUserString(), 10, 15);
        Map<String, Integer> stacked = new HashMap<String, Integer>();
        for ( Object o : gc.getGamePieces( false)) {
            GamePiece gp = (GamePiece)o;
            int col = gp.getBoardLocation().getCol();
            int x = col * HEX;
            // Even columns sit half a hex lower: column 2, row 3 gives x=32 and y=48+8=56.
            int y = gp.getBoardLocation().getRow() * HEX + ( col % 2 == 0 ? HEX / 2 : 0);
            g.setColor( gp.isLocalOwner() ? Color.cyan : Color.red);
            g.fillOval( x - 4, y - 4, 8, 8);
            // This counts the pieces already drawn at this hex. The first piece gets 0 and the
            // second gets 1, so the second label goes 12 pixels below the first. Pieces are drawn
            // in the order added, so that order decides the stacking.
            int below = stacked.merge( col + "," + gp.getBoardLocation().getRow(), 1, Integer::sum) - 1;
            g.drawString( gp.getLabel(), x + 6, y + 4 + below * 12);
        }
    }
}
