/*
 * Stand-in for the Vserv ad SDK's VservManager, which no registry serves.
 * It shows no ad: at start it hands straight back to the MIDlet, at the end
 * it ends the MIDlet, as the SDK does once its ad is done.
 */
package flashlight;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public static boolean startMainApp;

    private final MIDlet midlet;

    /**
     * Config is ignored here, unlike the SDK, which reads its ad settings from it.
     */
    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        ((Midlet) midlet).constructorMainApp();
        ((Midlet) midlet).startMainApp();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
