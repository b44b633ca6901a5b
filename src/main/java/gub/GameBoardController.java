/*
 * A GameController with a board and a game panel: the board comes from createGameBoard, the
 * panel from the plug-in, and the game's messages go to the GenericMessageListener.
 */
package gub;

import gub.board.GameBoard;
import gub.event.BoardEvent;
import gub.event.GenericMessageListener;
import gub.plugins.game.GamePlugin;

import java.util.Properties;

import javax.swing.JPanel;

public class GameBoardController extends GameController
{
    protected GenericMessageListener listener;
    protected Properties properties;
    protected GameBoard gameBoard;
    protected JPanel gamePanel;

    /**
     * Registering with the plug-in here lets the plug-in's createGamePanel, which getGamePanel
     * calls later, reach this controller and its board.
     */
    public GameBoardController( GenericMessageListener l, Properties p, GamePlugin plugin)
    {
        super( plugin);
        listener = l;
        properties = p;
        plugin.setGameController( this);
    }

    public GameBoard createGameBoard()
    {
        return new GameBoard( this, null);
    }

    /**
     * The first call builds the board through createGameBoard, which subclasses override. Later
     * calls return that same board.
     */
    public GameBoard getGameBoard()
    {
        if ( gameBoard == null)
            gameBoard = createGameBoard();
        return gameBoard;
    }

    public JPanel getGamePanel()
    {
        if ( gamePanel == null)
            gamePanel = plugin.createGamePanel();
        return gamePanel;
    }

    public Properties getProperties()
    {
        return properties;
    }

    public void sendMessage( String message)
    {
        listener.genericMessage( message);
    }

    /**
     * The event's type and piece are ignored, and the whole board is repainted. Before
     * getGameBoard has built a board, nothing happens.
     */
    public void syncBoard( BoardEvent e)
    {
        if ( gameBoard != null)
            gameBoard.repaint();
    }
}
