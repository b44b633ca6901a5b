/*
 * An action tab, told when it is chosen and when it is left.
 */
package gub.plugins.game.fc.ui;

public interface TabPanel
{
    public void selectPanel();

    public void unselectPanel();
}
