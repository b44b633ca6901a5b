/*
 * A game plug-in: it names itself and builds the game panel of the controller it is given.
 */
package gub.plugins.game;

import gub.GameBoardController;

import javax.swing.JPanel;

public abstract class GamePlugin
{
    protected GameBoardController gc;

    public void setGameController( GameBoardController gc)
    {
        this.gc = gc;
    }

    public GameBoardController getGameController()
    {
        return gc;
    }

    public abstract String getPluginId();

    public abstract JPanel createGamePanel();
}
