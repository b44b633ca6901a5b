/*
 * Holds one targeting choice for a single SSD box of a piece: the target, a facing letter, a
 * chosen status, type and size, and the box's state at the time the selection was built. init
 * reads that starting state from the piece's system box status, so the piece must be an
 * FCMovingGamePiece.
 */
package gub.plugins.game.fc.ui;

import gub.gp.GamePiece;
import gub.gp.GamePieceListInfo;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.SystemBoxStatus;
import gub.plugins.game.fc.gp.FCMovingGamePiece;

public class MultiTargetSelection {
    /**
     * Facing used until setFacing is called; its index in facings is 3.
     */
    public static final String DEFAULT_FACING = "D";
    GamePiece gp;
    SSD.Box box;
    String facing = DEFAULT_FACING;
    GamePieceListInfo target;
    static final String facings = "ABCDEF";
    String status;
    String startingStatus;

    private String type;
    private int size = 0;

    public MultiTargetSelection(GamePiece gp, SSD.Box box,
                                GamePieceListInfo target) {
        this.gp = gp;
        this.box = box;
        this.target = target;
        init();
    }

    /**
     * Takes the current state of the status entry at the box's X and Y. If several entries match,
     * the last one wins; if none match or the array is null, startingStatus stays null.
     */
    protected void init(){
        SystemBoxStatus stat[] = ( (FCMovingGamePiece) gp).getSystemBoxStatus();
        if (stat == null)
            return;

        for (int i = 0; i < stat.length; i++) {
            if (stat[i].getX() == box.getX() &&
                stat[i].getY() == box.getY()) {
                startingStatus = stat[i].getCurrentState();
            }
        }

    }
         public String getStatus() {
            return status;
        }

        public String getStartingStatus(){
            return startingStatus;
        }
        public void setStatus(String value) {
            status = value;
        }

        /**
         * Position of the facing in ABCDEF, from 0 for A to 5 for F, or -1 for anything else, such
         * as a blank.
         */
        public int getNumFacing() {
            return facings.indexOf(facing);
        }

        public String getFacing() {
            return facing;
        }
        public void setFacing(String str){
            this.facing = str;
        }

        public GamePieceListInfo getTarget() {
            return target;
        }

        public SSD.Box getBox() {
            return box;
        }

        public GamePiece getGamePiece() {
            return gp;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
