/*
 * Loads a comma-separated list of scenarios into a shared static map keyed by scenario name, and
 * reads each scenario's own comma-separated file into starting entries grouped by side.
 * loadScenarioList must run before getList returns anything but null; it builds a new map and only
 * then stores it in the static field. getEntries rereads the scenario's file on each call,
 * resolving its path from a base directory, and returns a fresh map of side to entries in file
 * order. A missing file gives an empty map in both loaders.
 */
package gub.plugins.game.sfb_cadet.data;

import gub.GUB;
import gub.Util;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pd.sgbeal.file.DelimitedFile;
import pd.sgbeal.util.DelimitedLine;

/**
 * Represents a scenario. This also holds the static list of scenarios.
 */
public class Scenario
{
    private final String name;
    private final int numOfImpulses;
    private final String filename;
    
    static Map<String, Scenario> scenarios;  // Map|String--scenario name--, Scenario; Scenario class
    
    /**
     * Load the scenario list from the passed in file name.
     * @param filename A text file with comma seperated values. It contains a list of scenarios. The first
     * value is the name of the scenario, the second value is the number of impulses in the scenario,
     * the third value is the file holding the scenario's entries.
     */
    public static void loadScenarioList(final String filename)
    {
        // Filled locally so the static list is replaced in one assignment at the end rather than
        // changed line by line.
        Map<String, Scenario> result = new HashMap<String, Scenario>();
        
        try 
        {
            final DelimitedFile file = new DelimitedFile(filename, ",", false, GUB.loadFilesAsResource());
            file.readFile();
            final List<DelimitedLine> lines = file.getLines();
            
            for (DelimitedLine line : lines)
            {
                // Column 1 must be an integer; a non-numeric value throws NumberFormatException,
                // which is not caught, so the method exits and the static list keeps its previous
                // value.
                final int numOfImpulses = Integer.valueOf(line.getElementAt(1));
                // Column 0 is both the key and the name; a duplicate name replaces the earlier
                // scenario, so the last such line wins.
                result.put(line.getElementAt(0), new Scenario(line.getElementAt(0), numOfImpulses, line.getElementAt(2)));
            }
        } 
        catch (FileNotFoundException e)
        {
            
        }
        
        // Reached even after a swallowed FileNotFoundException, in which case the shared list
        // becomes an empty map.
        Scenario.scenarios = result;
    }
    
    /**
     * Returns the shared map itself, not a copy, so callers see the result of the most recent
     * load; it is null until loadScenarioList has run.
     */
    public static Map<String, Scenario> getList()
    {
        return Scenario.scenarios;
    }
    
    /**
     * Create a scenario with the given name.
     * @param nm The name of the scenario.
     * @param impulses The number of impulses for this scenario
     */
    public Scenario(final String nm, final int impulses, final String file)
    {
        this.name = nm;
        this.numOfImpulses = impulses;
        this.filename = file;
    }
    
    /**
     * Returns the name of the scenario.
     * @return a String containing the name of the scenario.
     */
    public String getName()
    {
        return this.name;
    }
    
    /**
     * Gets the number of impulses for the scenario.
     * @return An integer signifying how many impulses this scenario plays.
     */
    public int getNumOfImpulses()
    {
        return this.numOfImpulses;
    }
    
    /**
     * Returns the file where the entries are stored for this scenario.
     * @return A string representing the secnario data file.
     */
    public String getFilename()
    {
        return this.filename;
    }
    
    /**
     * Build the entries for this secnario, grouped by side. This provides the starting points for the ships.
     */
    public Map<String, List<Entry>> getEntries(final String baseDir)
    {
        // A new map per call, so callers may change it without touching later calls.
        final Map<String, List<Entry>> result = new HashMap<String, List<Entry>>();
        
        try 
        {
            // The path combines baseDir with this scenario's filename through Util.getFullPath,
            // and the same resource flag is passed to the file reader.
            final DelimitedFile file = new DelimitedFile(Util.getFullPath(baseDir, this.filename, GUB.loadFilesAsResource()), ",", false, GUB.loadFilesAsResource());
            file.readFile();
            final List<DelimitedLine> lines = file.getLines();
            
            for (DelimitedLine line : lines)
            {
                // Boolean.valueOf gives true only for the text "true" in any letter case; any
                // other text in column 5 gives false.
                final boolean selectable = Boolean.valueOf(line.getElementAt(5));
                // Column 3 must be an integer; otherwise a NumberFormatException escapes this
                // method.
                final int speed = Integer.valueOf(line.getElementAt(3));
                List<Entry> entries = null;
                final String side = line.getElementAt(4);
                // Groups by column 4: for example lines with sides A, B, A produce two keys, with
                // A's list holding the first and third entries in that order.
                if (!result.containsKey(side))
                {
                    entries = new ArrayList<Entry>();
                    result.put(side, entries);
                }
                else
                {
                    entries = result.get(side);
                }
                
                // The side is also stored on each entry, so an entry still knows its side once
                // taken out of the grouped map.
                entries.add(new Entry(line.getElementAt(0), line.getElementAt(1), line.getElementAt(2), speed, line.getElementAt(4), selectable));
            }
        } 
        catch (FileNotFoundException e)
        {
            
        }
        
        return result;
    }
    
    /**
     * This class represents a starting point for a scenario.
     */
    public static class Entry
    {
        /**
         * All fields are final and set once in the constructor, so an entry never changes after
         * getEntries builds it.
         */
        private final String unitName;
        private final String kind;
        private final String position;
        private final int startingSpeed;
        private final String side;
        private final boolean selectable;
        
        public Entry(final String name, final String kindOfUnit, final String pos, final int speed, final String s, final boolean select)
        {
            this.unitName = name;
            this.kind = kindOfUnit;
            this.position = pos;
            this.startingSpeed = speed;
            this.side = s;
            this.selectable = select;
        }
        
        /**
         * The name of the ship entry.
         * @return The name of the ship.
         */
        public String getUnitName()
        {
            return this.unitName;
        }
        
        /**
         * This is the actual ship class identifier.
         * @return A string representing the kind of ship.
         */
        public String getKind()
        {
            return this.kind;
        }
        
        /**
         * Where in the arena this entry starts.
         * @return String denoting where on the arena this entry starts.
         */
        public String getPosition()
        {
            return this.position;
        }
        
        /**
         * This is the side this entry is fighting for 
         * @return String representing the side.
         */
        public String getSide()
        {
            return this.side;
        }
        
        /**
         * Whether this entry is selectable.
         * @return A boolean telling you if this entry is selectable or not
         */
        public boolean isSelectable()
        {
            return this.selectable;
        }
        
        /**
         * The speed as parsed from column 3 of the scenario file.
         */
        public int getStartingSpeed()
        {
            return this.startingSpeed;
        }
    }
}
