/*
 * Lists the launched seeking weapons and shuttles, the pieces the launch tabs create.
 */
package gub.plugins.game.fc.ui;

import gub.GameController;
import gub.gp.GamePiece;
import gub.plugins.game.fc.gp.FCMovingGamePiece;
import gub.plugins.game.fc.gp.FCShipGamePiece;

import javax.swing.ImageIcon;

public class ExpendablesPanel extends UnitTypePanel
{
    public ExpendablesPanel( GameController gc)
    {
        super( gc);
    }

    /**
     * Keeps every moving piece that is not a ship. Ships have their own tabs, so only the pieces
     * launched from them are listed here, and a plain non-moving piece never appears.
     */
    protected boolean matchesListFilter( GamePiece g)
    {
        return g instanceof FCMovingGamePiece && !( g instanceof FCShipGamePiece);
    }

    /**
     * Attribute names asked of each listed piece, in this order.
     */
    protected String[] getAttributesList()
    {
        return new String[] { "type", "size", "target", "facing", "launcher"};
    }

    protected ImageIcon getTopImage()
    {
        return null;
    }
}
