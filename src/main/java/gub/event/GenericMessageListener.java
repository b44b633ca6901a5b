/*
 * Receives the game's messages from the controller; offline, the program shows them to the player.
 */
package gub.event;

public interface GenericMessageListener
{
    public void genericMessage( String message);
}
