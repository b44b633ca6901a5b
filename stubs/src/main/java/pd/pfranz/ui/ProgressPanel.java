/*
 * Replacement for the outside library pd.pfranz (pd.pfranz.ui.ProgressPanel): a panel with a
 * label and a progress bar; the value may have a fraction, which the bar rounds and the text
 * shows.
 */
package pd.pfranz.ui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressPanel extends JPanel
{
    protected JLabel label;
    protected JProgressBar bar = new JProgressBar();
    protected double value;

    public ProgressPanel( String text, char mnemonic)
    {
        super( new BorderLayout());
        label = new JLabel( text);
        label.setDisplayedMnemonic( mnemonic);
        label.setLabelFor( bar);
        bar.setStringPainted( true);
        add( label, BorderLayout.WEST);
        add( bar, BorderLayout.CENTER);
    }

    public void setMaximum( int max)
    {
        bar.setMaximum( max);
        showValue();
    }

    public void setValue( double value)
    {
        this.value = value;
        showValue();
    }

    public double getValue()
    {
        return value;
    }

    public JProgressBar getProgressBar()
    {
        return bar;
    }

    protected void showValue()
    {
        bar.setValue( (int)Math.round( value));
        bar.setString( value + " / " + bar.getMaximum());
    }
}
