/*
 * Shows a borderless window holding the icon named by the SPLASH_ICON property and centres it on
 * the screen. The window closes when the user presses the mouse on it, or after total milliseconds
 * have passed. The timed close uses a separate thread that sleeps and then hands the close to the
 * Swing event thread.
 */
package Shuriken.splash;

import Shuriken.resource.ResourceFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Brings up a Splash image window until the user clicks on the image
 * or the given pause has elapsed.
 */
public class Splash extends JWindow {
    /**
     * Looked up by this object's class, so every Splash shares one cached factory.
     */
    public ResourceFactory
            factory = ResourceFactory.getInstance(this);

    /**
     * Instance initializers run right after super(parentFrame) returns, so factory and imageName
     * are set before the constructor body reads them.
     */
    public String
            imageName = factory.getProperty("SPLASH_ICON");

    public Splash(Frame
                          parentFrame,
                  int
                          total) {

        super(parentFrame);
        /**
         * Build the bootstrap screen
         */

        ImageIcon
                bootstrapScreenImage = factory.getIcon(this.imageName);

        JComponent
                myImage = new JLabel(bootstrapScreenImage);

        getContentPane().add(myImage, BorderLayout.CENTER);

        // Sizes the window to the label's preferred size, which follows the image's dimensions.
        pack();

        show();

        Dimension screenSize =
                Toolkit.getDefaultToolkit().getScreenSize();
        Dimension labelSize = myImage.getPreferredSize();
        // Centres the window: for example, a 1920x1080 screen and a 400x300 image give the
        // location (760, 390).
        setLocation(screenSize.width / 2 - (labelSize.width / 2),
                screenSize.height / 2 - (labelSize.height / 2));
        // A mouse press closes the window before the pause ends.
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                setVisible(false);
                dispose();
            }
        });
        // Copied into a final local so the anonymous Runnable can read it; Thread.sleep takes it
        // as milliseconds.
        final int
                pause = total;

        final Runnable
                closerRunner = new Runnable() {
            public void run() {
                setVisible(false);
                dispose();
            }
        };
        Runnable
                waitRunner = new Runnable() {
            public void run() {
                try {
                    Thread.sleep(pause);
                    // Runs the close on the event dispatch thread, and the splash thread waits
                    // until it finishes.
                    SwingUtilities.invokeAndWait(closerRunner);
                } catch (Exception
                        e) {
                    // An interrupt during the sleep, or a failure in the closer, ends up here, and
                    // the window stays open.
                    e.printStackTrace();
                    // can catch InvocationTargetException
                    // can catch InterruptedException
                }
            }
        };

        setVisible(true);
        Thread
                splashThread = new Thread(waitRunner, "SplashThread");

        splashThread.start();
    }

}
