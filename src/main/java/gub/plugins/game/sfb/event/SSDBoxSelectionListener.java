/*
 * Told of each box clicked on an SSD component that is in selection mode.
 */
package gub.plugins.game.sfb.event;

public interface SSDBoxSelectionListener
{
    public void selectBox( SSDBoxSelectionEvent e);
}
