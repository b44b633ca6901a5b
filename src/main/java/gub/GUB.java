/*
 * The program: one per run, holding the user settings, and its start. The settings live in a
 * properties file, gub.properties in the user's home folder unless the system property
 * gub.settings names another; they are read at start and written at each change. Data files
 * come from the classpath unless the system property gub.dataDir names a folder on disk. With
 * no game server configured (the setting "server"), the program plays offline.
 */
package gub;

import gub.event.GenericMessageListener;
import gub.plugins.game.fc.FCGameBoard;
import gub.plugins.game.fc.FCGameBoardController;
import gub.plugins.game.fc.FCPlugin;
import gub.plugins.game.fc.SSD;
import gub.plugins.game.fc.gp.FCShipGamePiece;
import gub.plugins.game.sfb_cadet.data.Scenario;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import pd.pfranz.map.BoardLocation;

public class GUB
{
    static GUB gub;
    static Properties userInfo;

    public static GUB getGUB()
    {
        if ( gub == null)
            gub = new GUB();
        return gub;
    }

    static File getUserInfoFile()
    {
        return new File( System.getProperty( "gub.settings", System.getProperty( "user.home") + File.separator + "gub.properties"));
    }

    static Properties getUserInfo()
    {
        if ( userInfo == null) {
            userInfo = new Properties();
            try ( InputStream in = new FileInputStream( getUserInfoFile())) {
                userInfo.load( in);
            } catch ( IOException e) {
                // no settings yet: every setting takes its default
            }
        }
        return userInfo;
    }

    static void saveUserInfo()
    {
        try ( OutputStream out = new FileOutputStream( getUserInfoFile())) {
            getUserInfo().store( out, "user settings");
        } catch ( IOException e) {
            System.err.println( "Cannot save settings to " + getUserInfoFile() + ": " + e);
        }
    }

    public static String getUserInfoProp( String key, String defaultValue)
    {
        return getUserInfo().getProperty( key, defaultValue);
    }

    /**
     * A rectangle stored as "x,y,width,height".
     */
    public static Rectangle getUserInfoPropRectangle( String key, Rectangle defaultValue)
    {
        String value = getUserInfoProp( key, null);
        if ( value == null)
            return defaultValue;
        String[] parts = value.split( ",");
        return new Rectangle( Integer.parseInt( parts[ 0]), Integer.parseInt( parts[ 1]), Integer.parseInt( parts[ 2]), Integer.parseInt( parts[ 3]));
    }

    /**
     * Stores the setting and writes the file; a null value removes it.
     */
    public static void setUserInfoProp( String key, String value)
    {
        if ( value == null)
            getUserInfo().remove( key);
        else
            getUserInfo().setProperty( key, value);
        saveUserInfo();
    }

    public static void setUserInfoProp( String key, Rectangle r)
    {
        setUserInfoProp( key, r == null ? null : r.x + "," + r.y + "," + r.width + "," + r.height);
    }

    public static boolean loadFilesAsResource()
    {
        return System.getProperty( "gub.dataDir") == null;
    }

    /**
     * The folder the data files are in: "data" on the classpath, or gub.dataDir on disk.
     */
    public static String getDataDir()
    {
        return System.getProperty( "gub.dataDir", "data");
    }

    public boolean isWorkOffline()
    {
        return getUserInfoProp( "server", null) == null;
    }

    /**
     * Creates one ship per scenario entry; the entries of the first side, in name order, are the
     * local player's.
     */
    public static void loadScenario( FCGameBoardController gc, Scenario scenario) throws FileNotFoundException
    {
        Map<String, List<Scenario.Entry>> sides = new TreeMap<String, List<Scenario.Entry>>( scenario.getEntries( getDataDir()));
        boolean local = true;
        for ( List<Scenario.Entry> entries : sides.values()) {
            for ( Scenario.Entry entry : entries) {
                String pos = entry.getPosition();
                BoardLocation loc = new BoardLocation( Integer.parseInt( pos.substring( 0, 2)), Integer.parseInt( pos.substring( 2)));
                FCShipGamePiece gp = new FCShipGamePiece( gc, entry.getUnitName(), entry.getUnitName(), local, loc,
                        SSD.load( getDataDir(), entry.getKind()), entry.getStartingSpeed(), entry.getSide());
                gp.getAttributeObject().setAttribute( "selectable", Boolean.valueOf( entry.isSelectable()));
                gc.addGamePiece( gp);
            }
            local = false;
        }
    }

    /**
     * Plays the scenario named by the first argument, or else the first in name order.
     */
    public static void main( String[] args) throws Exception
    {
        final JTextArea messages = new JTextArea( 6, 80);
        messages.setEditable( false);
        GenericMessageListener listener = new GenericMessageListener() {
            public void genericMessage( String message)
            {
                System.out.println( message);
                messages.append( message + "\n");
            }
        };
        FCPlugin plugin = new FCPlugin();
        final FCGameBoardController gc = new FCGameBoardController( listener, new Properties(), plugin);
        final FCGameBoard board = (FCGameBoard)gc.getGameBoard();
        board.getAttributes().readDefaults();

        Scenario.loadScenarioList( Util.getFullPath( getDataDir(), "scenarios.txt", loadFilesAsResource()));
        Map<String, Scenario> list = new TreeMap<String, Scenario>( Scenario.getList());
        Scenario scenario = args.length > 0 ? list.get( args[ 0]) : list.isEmpty() ? null : list.values().iterator().next();
        if ( scenario != null)
            loadScenario( gc, scenario);

        SwingUtilities.invokeAndWait( new Runnable() {
            public void run()
            {
                JFrame frame = new JFrame( scenario == null ? "No scenario" : scenario.getName());
                frame.getContentPane().add( gc.getGamePanel(), BorderLayout.CENTER);
                frame.getContentPane().add( new JScrollPane( messages), BorderLayout.SOUTH);
                frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE);
                frame.addWindowListener( new WindowAdapter() {
                    public void windowClosing( WindowEvent e)
                    {
                        board.getAttributes().saveDefaults();
                    }
                });
                frame.pack();
                frame.setVisible( true);
            }
        });
    }
}
