/*
 * The current state of one SSD box of a piece.
 */
package gub.plugins.game.fc;

public class SystemBoxStatus
{
    /**
     * The box never changes; only currentState does. It starts from the start state that the ship
     * file gives the box.
     */
    final SSD.Box box;
    String currentState;

    public SystemBoxStatus( SSD.Box box)
    {
        this.box = box;
        currentState = box.getStartState();
    }

    public SSD.Box getBox()
    {
        return box;
    }

    public int getX()
    {
        return box.getX();
    }

    public int getY()
    {
        return box.getY();
    }

    public String getLabel()
    {
        return box.getLabel();
    }

    public int getKind()
    {
        return box.getKind();
    }

    public String getCurrentState()
    {
        return currentState;
    }

    /**
     * The state is not checked, so callers may store diagram state names or FCShipGamePiece's USED
     * and DESTROYED.
     */
    public void setCurrentState( String state)
    {
        currentState = state;
    }
}
