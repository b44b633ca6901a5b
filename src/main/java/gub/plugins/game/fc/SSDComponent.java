/*
 * Paints an SSD's boxes at its scaling, selected boxes in the SSD's selection colour. In mode 3
 * a click sends the clicked grid position to the SSDBoxSelectionListeners; mode 0 only shows.
 */
package gub.plugins.game.fc;

import gub.plugins.game.sfb.event.SSDBoxSelectionEvent;
import gub.plugins.game.sfb.event.SSDBoxSelectionListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class SSDComponent extends JComponent
{
    public static final int SHOW_MODE = 0;
    /**
     * Only this mode makes a click report a grid position. The click handler ignores every other
     * mode value, including SHOW_MODE.
     */
    public static final int SELECT_MODE = 3;

    SSD ssd;
    double scaling;
    int mode = SHOW_MODE;
    /**
     * Listeners get every click made in SELECT_MODE, in the order they were added.
     */
    List<SSDBoxSelectionListener> listeners = new ArrayList<SSDBoxSelectionListener>();

    public SSDComponent( SSD ssd, double scaling)
    {
        this.ssd = ssd;
        this.scaling = scaling;
        // The preferred size reaches the far right and bottom edges of the boxes' scaled
        // rectangles. For example, a box at grid (2,1) at scaling 1 has the rectangle
        // (140,24,70,24), so w=210 and h=48. An SSD with no boxes gives 1x1.
        int w = 0, h = 0;
        for ( SSD.Box box : ssd.getBoxes()) {
            Rectangle r = box.getBoundRectangle( scaling, scaling);
            w = Math.max( w, r.x + r.width);
            h = Math.max( h, r.y + r.height);
        }
        // The extra pixel keeps the right and bottom border lines of drawRect inside the
        // component, because drawRect covers width+1 by height+1 pixels.
        setPreferredSize( new Dimension( w + 1, h + 1));
        addMouseListener( new MouseAdapter() {
            public void mouseClicked( MouseEvent e)
            {
                if ( mode != SELECT_MODE)
                    return;
                // Pixels become grid cells by dividing by the scaled box size and truncating. At
                // scaling 1, a click at (150,30) gives column 2, row 1. The cell may hold no box,
                // so listeners have to look it up themselves, for example with
                // findBoxByExactLocation.
                SSDBoxSelectionEvent event = new SSDBoxSelectionEvent( SSDComponent.this,
                        (int)( e.getX() / ( SSD.BOX_WIDTH * getScaling())), (int)( e.getY() / ( SSD.BOX_HEIGHT * getScaling())));
                // The loop runs over a copy, so a listener can add or remove listeners while the
                // event is being sent without breaking the iteration.
                for ( SSDBoxSelectionListener l : new ArrayList<SSDBoxSelectionListener>( listeners))
                    l.selectBox( event);
            }
        });
    }

    public SSD getSSD()
    {
        return ssd;
    }

    public double getScaling()
    {
        return scaling;
    }

    public int getMode()
    {
        return mode;
    }

    public void setMode( int mode)
    {
        this.mode = mode;
    }

    public void addSSDBoxSelectionListener( SSDBoxSelectionListener l)
    {
        listeners.add( l);
    }

    public void removeSSDBoxSelectionListener( SSDBoxSelectionListener l)
    {
        listeners.remove( l);
    }

    protected void paintComponent( Graphics g)
    {
        for ( SSD.Box box : ssd.getBoxes()) {
            Rectangle r = box.getBoundRectangle( scaling, scaling);
            // Selection is stored in the SSD and not in this component, so every component that
            // paints the same SSD shows the same selected boxes.
            g.setColor( ssd.isSelectedBox( box) ? ssd.getSelectionColor() : Color.white);
            g.fillRect( r.x, r.y, r.width, r.height);
            g.setColor( Color.black);
            g.drawRect( r.x, r.y, r.width, r.height);
            g.drawString( box.getLabel(), r.x + 3, r.y + r.height - 7);
        }
    }
}
