/*
 * Shows a ship piece's remaining energy as a progress bar whose maximum is the piece's total
 * available energy, and keeps it current by listening to that piece's events. The constructor
 * registers the listener and then sets the bar from the piece. pieceEvent refreshes the maximum,
 * the value or both, depending on which attribute changed.
 */
package gub.plugins.game.fc.ui;

import gub.event.PieceEvent;
import gub.event.PieceListener;
import gub.plugins.game.fc.gp.FCShipGamePiece;

import javax.swing.BorderFactory;

import pd.pfranz.ui.ProgressPanel;

public class EnergyStatusPanel extends ProgressPanel implements PieceListener{
    FCShipGamePiece gp;

    public EnergyStatusPanel(FCShipGamePiece gp){
        super("Energy :", 'E');
        gp.addPieceListener(this);
        this.gp = gp;
        init();
    }

    protected void init(){
        // The maximum is the total cast to int, so any fraction is dropped.
        setMaximum((int)gp.getTotalEnergyAvailable());
        setValue(gp.getEnergyLeft());
        setBorder( BorderFactory.createEmptyBorder(5,5,5,5));
    }


    /**
     * If energy_available or energy_left appears in the old hidden string but not in the new one,
     * both bar values are reloaded from the piece; a full update or a piece change also reloads
     * both.
     */
    public void pieceEvent(PieceEvent pe) {
        if(PieceEvent.PIECE_UPDATE.equals(pe.getType())){
            if("hidden".equals(pe.getAttribute())){
                String oldValue = (String)pe.getOldValue();
                String newValue = (String)pe.getNewValue();
                System.out.println("EnergyStatus: hidden oldValue = " +oldValue);
                System.out.println("EnergyStatus: hidden newValue = " +newValue);
                if(pe.getOldValue() != null && pe.getNewValue() != null){
                    if(oldValue.indexOf("energy_available") >= 0 &&
                       newValue.indexOf("energy_available") < 0){
                        setMaximum((int)gp.getTotalEnergyAvailable());
                        setValue(gp.getEnergyLeft());
                    }

                    if(oldValue.indexOf("energy_left") >= 0 &&
                       newValue.indexOf("energy_left") < 0){
                        setMaximum((int)gp.getTotalEnergyAvailable());
                        setValue(gp.getEnergyLeft());
                    }
                }
            }else if("energy_available".equals(pe.getAttribute())){
                // A change to available energy or to doubling moves only the maximum, which is
                // read back from the piece rather than taken from the event.
                setMaximum((int)gp.getTotalEnergyAvailable());
            }else if("energy_doubled".equals(pe.getAttribute())){
                setMaximum((int)gp.getTotalEnergyAvailable());
            }else if("energy_left".equals(pe.getAttribute())){
                // Energy left takes the event's new value directly, which must be a Double.
                Double newValue = (Double)pe.getNewValue();
                setValue(newValue.doubleValue());
            }
        }else if(PieceEvent.PIECE_UPDATE_ALL.equals(pe.getType()) ||
                 PieceEvent.PIECE_CHANGE.equals(pe.getType())){
            setMaximum((int)gp.getTotalEnergyAvailable());
            setValue(gp.getEnergyLeft());
        }

    }
}
