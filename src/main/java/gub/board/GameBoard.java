/*
 * The board a controller shows, with the game's attributes.
 */
package gub.board;

import gub.GameBoardController;

import javax.swing.JPanel;

public class GameBoard extends JPanel
{
    protected GameBoardController gc;
    protected GameBoardAttributes attributes;

    /**
     * The attributes may be null, as in GameBoardController.createGameBoard. getAttributes then
     * returns null, so callers that need settings rely on a subclass such as FCGameBoard.
     */
    public GameBoard( GameBoardController gc, GameBoardAttributes attributes)
    {
        this.gc = gc;
        this.attributes = attributes;
    }

    public GameBoardAttributes getAttributes()
    {
        return attributes;
    }
}
