/*
 * Keeps the per-game settings and turn clock for this game plugin, on top of GameBoardAttributes.
 * The current turn, impulse and phase live together in a shared attribute under the key
 * current_turn_impulse. The turn getters read that attribute, and nextImpulse and previousImpulse
 * compute a neighbouring step and write it back. Window popup flags, suppress flags and dialog
 * bounds are loaded by readDefaults and stored by saveDefaults under keys prefixed with pluginId,
 * while the hide flags are transient and last only for the session. The opponent name vectors hand
 * out stable index numbers for names.
 */
package gub.plugins.game.fc;

import gub.GUB;
import gub.board.GameBoardAttributes;

import java.awt.Rectangle;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Vector;

import pd.pfranz.util.ValueUtil;

public class FCGameBoardAttributes extends GameBoardAttributes
{
    
    static final long serialVersionUID = 8499299989152526945L;

    /**
     * Display names indexed by the phase constants below; toUserString and toString look up
     * phases[phase], so a phase outside 0..7 throws ArrayIndexOutOfBoundsException.
     */
    public static final String phases[] =
    {
            "Energy Allocation",
            "Speed Change",
            "Movement",
            "Defensive Fire",
            "Offensive Fire",
            "Other Functions",
            "Launch",
            "End Of Turn"
    };

    /**
     * The numbering must follow play order, because getNextImpulse and getPreviousImpulse move
     * between neighbouring phases with phase++ and phase--.
     */
    public static final int EA_PHASE=0;
    public static final int SPEED_PHASE=1;
    public static final int MOVEMENT_PHASE=2;
    public static final int DEFENSE_PHASE=3;
    public static final int OFFENSE_PHASE=4;
    public static final int OTHER_PHASE=5;
    public static final int LAUNCH_PHASE=6;
    public static final int EOT_PHASE=7;

    
    /**
     * Only read in this class, as the fallback TurnImpulse passed to getSharedAttribute when
     * fetching the current turn and impulse.
     */
    protected int currentTurn;
    protected int currentImpulse;
    protected int currentPhase;
    
    /**
     * Persisted as "1" or "0" user properties by readDefaults and saveDefaults; the main, units
     * and action panels default to popup and the rest do not.
     */
    protected boolean isSsdWindowPopup;
    protected boolean isEafWindowPopup;
    protected boolean isImpChartWindowPopup;
    protected boolean isMainPanelWindowPopup;
    protected boolean isUnitsPanelWindowPopup;
    protected boolean isActionPanelWindowPopup;
    protected boolean isWeaponStatusWindowPopup;
    protected boolean isExpendableWindowPopup;
    protected boolean isSquadronWindowPopup;
    
    /**
     * Also persisted, but under the keys suppressWaiting and suppressMovementEcho rather than
     * under the field names.
     */
    protected boolean isSuppressWaiting;
    protected boolean isSuppressMovementEcho;
    
    protected boolean autoLogActivityFire;
    
    /**
     * Stored as Rectangle user properties and read back with a null default, so both stay null
     * until they have been saved once.
     */
    protected Rectangle fireDlgBounds;
    protected Rectangle activityDlgBounds;

    /**
     * Each list maps a name to its position, handed out by getNameNumber; a list is created lazily
     * and stays null until the first lookup of its kind.
     */
    protected Vector ssdNames;
    protected Vector eafNames;
    protected Vector expNames;
    protected Vector squadronNames;
    
    /**
     * Transient, so these are not serialized and come back false after deserialization;
     * saveDefaults does not store them either, so they last only for the session.
     */
    private transient boolean hidePointCounters;
    private transient boolean hideMiscCounters;
    private transient boolean hideSeekingWeapons;
    private transient boolean hideShuttles;
    private transient boolean hideShips;
    private transient boolean hideMines;
    private transient boolean hideWeb;

    public FCGameBoardAttributes( String pluginId)
    {
        super( pluginId);
    }

    /**
     * Calls getCurrentTurnImpulse only for the effect of getSharedAttribute on the
     * current_turn_impulse key; the returned value is dropped.
     */
    public void convertSharedAttributes()
    {
        getCurrentTurnImpulse();
    }


    /**
     * Each of these three getters fetches the shared TurnImpulse on its own; to read several parts
     * of the same step, call getCurrentTurnImpulse once instead.
     */
    public int getCurrentImpulse()
    {
        return getCurrentTurnImpulse().impulse;
    }

    public int getCurrentTurn()
    {
        return getCurrentTurnImpulse().turn;
    }

    public int getCurrentPhase()
    {
        return getCurrentTurnImpulse().phase;
    }

    public boolean isSsdWindowPopup()
    {
        return isSsdWindowPopup;
    }

    public boolean isEafWindowPopup()
    {
        return isEafWindowPopup;
    }

    public boolean isImpChartWindowPopup()
    {
        return isImpChartWindowPopup;
    }
    
    public boolean isWeaponStatusWindowPopup()
    {
        return isWeaponStatusWindowPopup;
    }

    public boolean isMainPanelWindowPopup()
    {
        return isMainPanelWindowPopup;
    }

    public boolean isUnitsPanelWindowPopup()
    {
        return isUnitsPanelWindowPopup;
    }

    public boolean isActionPanelWindowPopup()
    {
        return isActionPanelWindowPopup;
    }

    public boolean isExpendableWindowPopup()
    {
        return isExpendableWindowPopup;
    }

    public boolean isSquadronWindowPopup()
    {
        return isSquadronWindowPopup;
    }

    public boolean isSuppressWaiting()
    {
        return isSuppressWaiting;
    }
    
    public boolean isSuppressMovementEcho()
    {
        return isSuppressMovementEcho;
    }

    public boolean isHidePointCounters()
    {
        return hidePointCounters;
    }

    public void setHidePointCounters(boolean hidePointCounters)
    {
        this.hidePointCounters = hidePointCounters;
    }

    public boolean isHideMiscCounters()
    {
        return hideMiscCounters;
    }

    public void setHideMiscCounters(boolean hideMiscCounters)
    {
        this.hideMiscCounters = hideMiscCounters;
    }

    public boolean isHideSeekingWeapons()
    {
        return hideSeekingWeapons;
    }

    public void setHideSeekingWeapons(boolean hideSeekingWeapons)
    {
        this.hideSeekingWeapons = hideSeekingWeapons;
    }

    public boolean isHideShips()
    {
        return hideShips;
    }

    public void setHideShips(boolean hideShips)
    {
        this.hideShips = hideShips;
    }

    public boolean isHideMines()
    {
        return hideMines;
    }

    public void setHideMines(boolean hideMines)
    {
        this.hideMines = hideMines;
    }

    public boolean isHideWeb()
    {
        return hideWeb;
    }

    public void setHideWeb(boolean hideWeb)
    {
        this.hideWeb = hideWeb;
    }

    public boolean isHideShuttles()
    {
        return hideShuttles;
    }

    public void setHideShuttles(boolean hideShuttles)
    {
        this.hideShuttles = hideShuttles;
    }

    public boolean autoLogActivityFire()
    {
        return autoLogActivityFire;
    }
    
    public void setSsdWindowPopup( boolean b)
    {
        isSsdWindowPopup = b;
    }
    
    public void setEafWindowPopup( boolean b)
    {
        isEafWindowPopup = b;
    }

    public void setImpChartWindowPopup( boolean b)
    {
        isImpChartWindowPopup = b;
    }

    public void setWeaponStatusWindowPopup( boolean b)
    {
        isWeaponStatusWindowPopup = b;
    }

    public void setMainPanelWindowPopup( boolean b)
    {
        isMainPanelWindowPopup = b;
    }

    public void setUnitsPanelWindowPopup( boolean b)
    {
        isUnitsPanelWindowPopup = b;
    }

    public void setActionPanelWindowPopup( boolean b)
    {
        isActionPanelWindowPopup = b;
    }

    public void setExpendableWindowPopup( boolean b)
    {
        isExpendableWindowPopup = b;
    }

    public void setSquadronWindowPopup( boolean b)
    {
        isSquadronWindowPopup = b;
    }

    public void setSuppressWaiting( boolean b)
    {
        isSuppressWaiting = b;
    }
    
    public void setSuppressMovementEcho( boolean b)
    {
        isSuppressMovementEcho = b;
    }

    public void setAutoLogActivityFire( boolean b)
    {
        autoLogActivityFire = b;
    }

    public Rectangle getActivityDlgBounds()
    {
        return activityDlgBounds;
    }

    public void setActivityDlgBounds( Rectangle rect)
    {
        activityDlgBounds = rect;
    }
    public Rectangle getFireDlgBounds()
    {
        return fireDlgBounds;
    }

    public void setFireDlgBounds( Rectangle rect)
    {
        fireDlgBounds = rect;
    }

    /**
     * Returns the index of name in vec, appending the name first when it is absent, so each
     * distinct name keeps the number it got first. For example, with ["A","B"], "B" gives 1, and
     * "C" is appended and gives 2. Matching uses equals through indexOf. A null name returns -1
     * without touching vec, and vec itself must not be null.
     */
    private int getNameNumber(Vector vec, String name)
    {
        if ( name == null)
            return -1;
        int index = vec.indexOf(name);
        if ( index >= 0)
            return index;
        index = vec.size();
        vec.addElement(name);
        return index;
    }

    /**
     * Creates the list on first use and then numbers the name; the SSD, expendable and squadron
     * lookups below follow the same pattern.
     */
    public int getOpponentEafNumber(String name)
    {
        if ( eafNames == null)
            eafNames = new Vector();
        return getNameNumber(eafNames, name);
    }

    public int getOpponentSsdNumber(String name)
    {
        if ( ssdNames == null)
            ssdNames = new Vector();
        return getNameNumber(ssdNames, name);
    }

    public int getOpponentExpNumber(String name)
    {
        if ( expNames == null)
            expNames = new Vector();
        return getNameNumber(expNames, name);
    }

    public int getOpponentSquadronNumber(String name)
    {
        if ( squadronNames == null)
            squadronNames = new Vector();
        return getNameNumber(squadronNames, name);
    }

    /**
     * Calls the superclass first, then loads each setting from a user property keyed pluginId plus
     * a suffix. A missing key falls back to the given default: "1" for the main, units and action
     * panels, "0" for the other flags, and null for the bounds.
     */
    public void readDefaults()
    {
        super.readDefaults();

        activityDlgBounds = GUB.getUserInfoPropRectangle( pluginId+".activityDlgBounds", null);
        fireDlgBounds = GUB.getUserInfoPropRectangle( pluginId+".fireDlgBounds", null);

        isMainPanelWindowPopup = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".isMainPanelWindowPopup", "1"));
        isUnitsPanelWindowPopup = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".isUnitsPanelWindowPopup", "1"));
        isActionPanelWindowPopup = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".isActionPanelWindowPopup", "1"));
        isSsdWindowPopup = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".isSsdWindowPopup", "0"));
        isEafWindowPopup = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".isEafWindowPopup", "0"));
        isExpendableWindowPopup = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".isExpendableWindowPopup", "0"));
        isSquadronWindowPopup = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".isSquadronWindowPopup", "0"));
        isImpChartWindowPopup = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".isImpChartWindowPopup", "0"));
        isWeaponStatusWindowPopup = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".isWeaponStatusWindowPopup", "0"));

        isSuppressWaiting = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".suppressWaiting", "0"));
        isSuppressMovementEcho = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".suppressMovementEcho", "0"));
        autoLogActivityFire = ValueUtil.getBooleanValue( GUB.getUserInfoProp( pluginId+".autoLogActivityFire", "0"));
     }

    /**
     * Writes back the same keys that readDefaults reads, with booleans stored as "1" or "0"; a new
     * setting needs a matching line in both methods or it will not persist.
     */
    public void saveDefaults()
    {
        super.saveDefaults();

        GUB.setUserInfoProp( pluginId+".fireDlgBounds", fireDlgBounds);
        GUB.setUserInfoProp( pluginId+".activityDlgBounds", activityDlgBounds);
        GUB.setUserInfoProp( pluginId+".isMainPanelWindowPopup", isMainPanelWindowPopup ? "1" : "0");
        GUB.setUserInfoProp( pluginId+".isUnitsPanelWindowPopup", isUnitsPanelWindowPopup ? "1" : "0");
        GUB.setUserInfoProp( pluginId+".isActionPanelWindowPopup", isActionPanelWindowPopup ? "1" : "0");
        GUB.setUserInfoProp( pluginId+".isSsdWindowPopup", isSsdWindowPopup ? "1" : "0");
        GUB.setUserInfoProp( pluginId+".isEafWindowPopup", isEafWindowPopup ? "1" : "0");
        GUB.setUserInfoProp( pluginId+".isExpendableWindowPopup", isExpendableWindowPopup ? "1" : "0");
        GUB.setUserInfoProp( pluginId+".isSquadronWindowPopup", isSquadronWindowPopup ? "1" : "0");
        GUB.setUserInfoProp( pluginId+".isImpChartWindowPopup", isImpChartWindowPopup ? "1" : "0");
        GUB.setUserInfoProp( pluginId+".isWeaponStatusWindowPopup", isWeaponStatusWindowPopup ? "1" : "0");

        GUB.setUserInfoProp( pluginId+".suppressWaiting", isSuppressWaiting ? "1" : "0");
        GUB.setUserInfoProp( pluginId+".suppressMovementEcho", isSuppressMovementEcho ? "1" : "0");
        GUB.setUserInfoProp( pluginId+".autoLogActivityFire", autoLogActivityFire ? "1" : "0");
    }
    
    /**
     * Reads the shared current_turn_impulse attribute, passing a TurnImpulse built from
     * currentTurn, currentImpulse and currentPhase as the default; the cast assumes that whatever
     * is stored under that key is a TurnImpulse.
     */
    public TurnImpulse getCurrentTurnImpulse()
    {
        return (TurnImpulse)getSharedAttribute("current_turn_impulse", new TurnImpulse( currentTurn, currentImpulse, currentPhase));
    }

    /**
     * A null argument is ignored, so this method never clears the shared value.
     */
    public void setCurrentTurnImpulse( TurnImpulse ti)
    {
        if ( ti == null)
            return;
        setSharedAttribute("current_turn_impulse", ti);
    }

    /**
     * Computes the step after the current one without storing it. A turn has 32 impulses in groups
     * of four. Energy Allocation opens the turn; after it come Speed Change, four Movement
     * impulses, then Defensive Fire, Offensive Fire, Other Functions and Launch, and then Speed
     * Change for the next group. Example: Movement at impulse 2 goes to Movement 3, and Movement 3
     * goes to Defensive Fire 3. Launch at 3 goes to Speed Change 4, Launch at 31 goes to End Of
     * Turn 31, and End Of Turn goes to the next turn at impulse 0, Energy Allocation.
     */
    public TurnImpulse getNextImpulse()
    {
        TurnImpulse ti = getCurrentTurnImpulse();
        int imp = ti.impulse;
        int turn = ti.turn;
        int phase = ti.phase;
        
        if ( phase == EOT_PHASE) {
            turn++;
            imp = 0;
            phase = EA_PHASE;
        } else if ( phase == MOVEMENT_PHASE) {
            // imp%4 == 3 marks the last impulse of a group (3, 7, ..., 31); only there does
            // Movement hand over to Defensive Fire.
            if ( imp%4 == 3)
                phase++;
            else
                imp++;
        } else if ( phase == LAUNCH_PHASE) {
            // Below 31 another group follows, so play loops back to Speed Change with the impulse
            // advanced; at 31 play moves on to End Of Turn.
            if ( imp < 31) {
                phase = SPEED_PHASE;
                imp++;
            }
            else
                phase++;
        } else
            phase++;

        return new TurnImpulse( turn, imp, phase);
    }

    /**
     * Computes the step before the current one without storing it, undoing getNextImpulse.
     * Energy Allocation at impulse 0 goes back to End Of Turn of the previous turn at impulse 31;
     * at any other impulse it goes to Launch one impulse lower. Speed Change at impulse 0 goes to
     * Energy Allocation, and otherwise to Launch one impulse lower. Movement at the first impulse
     * of a group (a multiple of four) goes to Speed Change, and otherwise to Movement one impulse
     * lower. Every other phase just decrements the phase. Stepping back from turn 0, impulse 0
     * yields turn -1.
     */
    public TurnImpulse getPreviousImpulse()
    {
        TurnImpulse ti = getCurrentTurnImpulse();
        int imp = ti.impulse;
        int turn = ti.turn;
        int phase = ti.phase;
        
        if ( phase == EA_PHASE) {
            if ( imp == 0)  {
                phase = EOT_PHASE;
                turn--;
                imp = 31;
            } else {
                phase = LAUNCH_PHASE;
                imp--;
            }
        } else if ( phase == SPEED_PHASE) {
            if ( imp == 0)
                phase--;
            else {
                phase = LAUNCH_PHASE;
                imp--;
            }
        } else if ( phase == MOVEMENT_PHASE) {
            if ( imp%4 == 0)
                phase--;
            else
                imp--;
        } else
            phase--;
        return new TurnImpulse( turn, imp, phase);
    }

    /**
     * Moves the shared turn clock forward by storing the result of getNextImpulse; previousImpulse
     * below does the same with getPreviousImpulse.
     */
    public void nextImpulse()
    {
        setCurrentTurnImpulse( getNextImpulse());
    }

    public void previousImpulse()
    {
        setCurrentTurnImpulse( getPreviousImpulse());
    }

    /**
     * Value object for one point on the turn clock. Turn and impulse are zero-based and appear
     * one-based in the user and key strings. Each impulse splits into a shown impulse, impulse/4
     * (0..7), and a pulse, impulse%4 (0..3).
     */
    public static class TurnImpulse implements Serializable
    {
        public int turn;
        public int impulse;     // 0..31
        public int phase;       // 0..7
        
        /**
         * Fixed so that serialized instances stay readable while the fields remain compatible.
         */
        static final long serialVersionUID = -1573448693377278721L;
        
        public TurnImpulse( int turn, int impulse, int phase)
        {
            this.turn = turn;
            this.impulse = impulse;
            this.phase = phase;
        }
        
        public int getTurn()
        {
            return this.turn;
        }
        
        public int getImpulse()
        {
            return this.impulse;
        }
        
        /**
         * Groups the 32 impulses into eight shown impulses; for example, impulse 13 gives 3.
         */
        public int getViewImpulse()
        {
            return this.impulse/4;
        }
        
        public int getPhase()
        {
            return this.phase;
        }
        
        /**
         * Builds a new NumberFormat on each call, padded to at least two digits so that turn 1
         * prints as 01.
         */
        public static NumberFormat getTurnFormat()
        {
            NumberFormat format = NumberFormat.getIntegerInstance();
            format.setMinimumIntegerDigits(2);
            return format;
        }
        
        /**
         * Key made of the one-based turn, the one-based shown impulse and the raw phase; for
         * example, turn 0, impulse 5, phase 2 gives "01.2.2".
         */
        public String toEventPhaseKey()
        {
            int viewImpulse = impulse/4;
            NumberFormat turnFormat = getTurnFormat();
            return turnFormat.format(turn+1)+"."+(viewImpulse+1)+"."+phase;
        }

        /**
         * The same key without the phase, for example "01.2", so every phase and pulse of a shown
         * impulse shares it.
         */
        public String toEventKey()
        {
            int viewImpulse = impulse/4;
            NumberFormat turnFormat = getTurnFormat();
            return turnFormat.format(turn+1)+"."+(viewImpulse+1);
        }
        
        /**
         * One-based text for the user; for example, turn 0, impulse 5, phase 2 gives "1.2 (Pulse
         * 2, Movement Phase)".
         */
        public String toUserString()
        {
            int viewImpulse = impulse/4;
            int viewPulse = impulse % 4;
            return ""+(turn+1)+"."+(viewImpulse+1)+" (Pulse "+(viewPulse+1)+", "+phases[phase]+" Phase)";
        }
        
        /**
         * The same turn and impulse as toEventKey but without zero padding, for example "1.2".
         */
        public String toImpulseString()
        {
            int viewImpulse = impulse/4;
            return ""+(turn+1)+"."+(viewImpulse+1);
        }
        
        /**
         * Zero-based form ending in the phase name; for example, turn 0, impulse 5, phase 2 gives
         * "0.1.1.Movement".
         */
        public String toString()
        {
            int viewImpulse = impulse/4;
            int viewPulse = impulse % 4;
            return ""+turn+"."+viewImpulse+"."+viewPulse+"."+phases[phase];
        }

        /**
         * Equal only to another TurnImpulse whose turn, impulse and phase all match, as decided by
         * compare.
         */
        public boolean equals( Object obj)
        {
            if ( obj == null)
                return false;
            if ( ! ( obj instanceof TurnImpulse))
                return false;
            return compare( (TurnImpulse)obj) == 0;
        }

        public int compare( TurnImpulse ti)
        {
            return compare( ti.turn, ti.impulse, ti.phase);
        }

        /**
         * Orders by turn, then impulse, then phase. It returns 1 when the arguments are later than
         * this object, -1 when they are earlier and 0 when they are the same; for example, this at
         * (1,0,0) against (0,31,7) gives -1.
         */
        public int compare( int turn, int impulse, int phase)
        {
            if ( this.turn > turn)
                    return -1;
            if ( this.turn < turn)
                    return 1;
            if ( this.impulse > impulse)
                    return -1;
            if ( this.impulse < impulse)
                    return 1;
            if ( this.phase > phase)
                    return -1;
            if ( this.phase < phase)
                    return 1;
            return 0;
        }
    }

}
