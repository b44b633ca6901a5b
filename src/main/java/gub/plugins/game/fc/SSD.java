/*
 * A unit's ship system display: the ship's values and a grid of system boxes, read from the ship
 * data file of its class (ships/<class>.txt). The file holds one "ship" line (class name, power,
 * 1/0 for energy doubling, movement cost) and one "box" line per box (kind name, designation,
 * grid x, grid y, label, starting state and, for racks, their counters' sizes split by ";").
 * The table below gives each box kind its number, name and fire modes.
 */
package gub.plugins.game.fc;

import gub.GUB;
import gub.Util;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pd.pfranz.util.ValueUtil;
import pd.sgbeal.file.DelimitedFile;
import pd.sgbeal.util.DelimitedLine;

public class SSD
{
    public static final int ANY = 0;
    public static final int SHIELD = 1;
    public static final int WARP = 2;
    public static final int BRIDGE = 3;
    public static final int PHASER = 5;
    public static final int PHOTON = 6;
    public static final int TRANSPORTER = 7;
    public static final int TRACTOR = 8;
    public static final int SHUTTLE = 9;
    public static final int PLASMA = 10;
    public static final int PLASMA_RACK = 11;
    public static final int DRONE_RACK = 12;
    public static final int MARINES = 13;
    public static final int PROBE = 14;
    public static final int ESG = 43;

    /** Pixel size of a box at scaling 1. */
    public static final int BOX_WIDTH = 70;
    public static final int BOX_HEIGHT = 24;

    static final Map<Integer, BoxDefinition> definitions = new LinkedHashMap<Integer, BoxDefinition>();
    static {
        define( ANY, "Box", new String[0]);
        define( SHIELD, "Shield", new String[0]);
        define( WARP, "Warp", new String[0]);
        define( BRIDGE, "Bridge", new String[0]);
        define( PHASER, "Phaser", new String[] { "Standard"});
        define( PHOTON, "Photon", new String[] { "Standard", "Overload"});
        define( TRANSPORTER, "Transporter", new String[0]);
        define( TRACTOR, "Tractor", new String[0]);
        define( SHUTTLE, "Shuttle", new String[0]);
        define( PLASMA, "Plasma", new String[] { "10", "20", "30", "50"});
        define( PLASMA_RACK, "Plasma Rack", new String[] { "10", "20", "30", "50"});
        define( DRONE_RACK, "Drone Rack", new String[0]);
        define( MARINES, "Marines", new String[0]);
        define( PROBE, "Probe", new String[0]);
        define( ESG, "ESG", new String[0]);
    }

    static void define( int kind, String name, String[] modes)
    {
        definitions.put( kind, new BoxDefinition( kind, name, modes));
    }

    String shipClass;
    double power;
    boolean energyDoubling;
    double moveCost = 1;
    List<Box> boxes = new ArrayList<Box>();
    Set<Box> selected = new HashSet<Box>();
    Color selectionColor = Color.yellow;

    /**
     * Reads the SSD of a ship class from baseDir/ships/<class>.txt.
     */
    public static SSD load( String baseDir, String shipClass) throws FileNotFoundException
    {
        SSD ssd = new SSD();
        ssd.shipClass = shipClass;
        DelimitedFile file = new DelimitedFile( Util.getFullPath( baseDir, "ships/" + shipClass + ".txt", GUB.loadFilesAsResource()), ",", false, GUB.loadFilesAsResource());
        file.readFile();
        for ( DelimitedLine line : file.getLines()) {
            if ( "ship".equals( line.getElementAt( 0))) {
                ssd.power = Double.parseDouble( line.getElementAt( 2));
                ssd.energyDoubling = ValueUtil.getBooleanValue( line.getElementAt( 3));
                ssd.moveCost = Double.parseDouble( line.getElementAt( 4));
            } else if ( "box".equals( line.getElementAt( 0))) {
                ssd.boxes.add( ssd.new Box( getKind( line.getElementAt( 1)), line.getElementAt( 2),
                        Integer.parseInt( line.getElementAt( 3)), Integer.parseInt( line.getElementAt( 4)),
                        line.getElementAt( 5), line.getElementAt( 6), line.getElementAt( 7)));
            }
        }
        return ssd;
    }

    public String getShipClass()
    {
        return shipClass;
    }

    public double getPower()
    {
        return power;
    }

    public boolean isEnergyDoubling()
    {
        return energyDoubling;
    }

    public double getMoveCost()
    {
        return moveCost;
    }

    public List<Box> getBoxes()
    {
        return boxes;
    }

    /**
     * The boxes of a kind, in file order or, when sorted, by designation; null when there is none.
     */
    public Box[] findBoxByKind( int kind, boolean sorted)
    {
        List<Box> found = new ArrayList<Box>();
        for ( Box box : boxes)
            if ( box.kind == kind)
                found.add( box);
        if ( found.isEmpty())
            return null;
        if ( sorted)
            found.sort( ( a, b) -> a.designation.compareTo( b.designation));
        return found.toArray( new Box[0]);
    }

    /**
     * The box at grid column x and row y, or null.
     */
    public Box findBoxByExactLocation( int x, int y)
    {
        for ( Box box : boxes)
            if ( box.x == x && box.y == y)
                return box;
        return null;
    }

    public boolean isSelectedBox( Box box)
    {
        return selected.contains( box);
    }

    public void addSelectedBoxList( Box box)
    {
        selected.add( box);
    }

    public void removeSelectedBoxList( Box box)
    {
        selected.remove( box);
    }

    public void clearSelectedBoxList()
    {
        selected.clear();
    }

    public Color getSelectionColor()
    {
        return selectionColor;
    }

    public void setSelectionColor( Color c)
    {
        selectionColor = c;
    }

    public static String getKindName( int kind)
    {
        BoxDefinition def = definitions.get( kind);
        return def == null ? "" + kind : def.name;
    }

    /**
     * The kind number of a kind name, or ANY for an unknown name.
     */
    public static int getKind( String name)
    {
        for ( BoxDefinition def : definitions.values())
            if ( def.name.equalsIgnoreCase( name))
                return def.kind;
        return ANY;
    }

    public static BoxDefinition getBoxDefinition( int kind)
    {
        return definitions.get( kind);
    }

    public static boolean isPlasmaBox( int kind)
    {
        return kind == PLASMA;
    }

    public static boolean isPlasmaRackBox( int kind)
    {
        return kind == PLASMA_RACK;
    }

    public class Box
    {
        final int kind;
        final String designation;
        final int x;
        final int y;
        final String label;
        final String startState;
        final String contents;

        Box( int kind, String designation, int x, int y, String label, String startState, String contents)
        {
            this.kind = kind;
            this.designation = designation == null ? "" : designation;
            this.x = x;
            this.y = y;
            this.label = label;
            this.startState = startState;
            this.contents = contents;
        }

        public int getX()
        {
            return x;
        }

        public int getY()
        {
            return y;
        }

        public int getKind()
        {
            return kind;
        }

        public String getLabel()
        {
            return label;
        }

        public String getDesignation()
        {
            return designation;
        }

        public String getStartState()
        {
            return startState;
        }

        public String getContents()
        {
            return contents;
        }

        public SSD getSSD()
        {
            return SSD.this;
        }

        /**
         * Shields are worked by energy allocation alone; every other box takes orders.
         */
        public boolean canBeEditted()
        {
            return kind != SHIELD;
        }

        public Rectangle getBoundRectangle( double scaleX, double scaleY)
        {
            return new Rectangle( (int)( x * BOX_WIDTH * scaleX), (int)( y * BOX_HEIGHT * scaleY),
                    (int)( BOX_WIDTH * scaleX), (int)( BOX_HEIGHT * scaleY));
        }

        /**
         * The box's grid position as "x,y", which findBoxByExactLocation takes back.
         */
        public String getPositionLine()
        {
            return x + "," + y;
        }
    }

    public static class BoxDefinition
    {
        final int kind;
        final String name;
        final String[] modes;

        BoxDefinition( int kind, String name, String[] modes)
        {
            this.kind = kind;
            this.name = name;
            this.modes = modes;
        }

        public String[] getModes()
        {
            return modes;
        }

        /**
         * The kinds this box may fire as; no box here fires as another kind.
         */
        public int[] getFireAs()
        {
            return new int[0];
        }
    }
}
