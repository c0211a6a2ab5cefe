/*
 * Gives the emulator tests a shared setup and helpers that drive the app from outside. Static
 * flags are cleared before each start so that many tests can run in one JVM. The helpers read the
 * current MIDP displayable, press game keys on it, find soft-key commands by label through
 * reflection, and poll with sleeps until a form title shows or the MIDlet is gone.
 */
package flashlight;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.sun.lwuit.Display;

// Inicia o Midlet no MicroEmulator (Headless) e espera o menu principal
public abstract class MidletEmulado {

    protected Midlet midlet;

    @Before
    public void inicia() throws Exception {
        // Estado de uma VM nova
        VservManager.startMainApp = false;
        Midlet.isStartInstanceRunning = false;
        Midlet.isEndInstanceRunning = false;
        Headless.main(new String[] { "--usesystemclassloader", "flashlight.Midlet" });
        midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
        espera("Main Menu");
    }

    protected void espera(String titulo) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about ten seconds, until the MIDP current screen is the
        // LWUIT Display object itself and its form carries the title.
        for (int i = 0; i < 100 && !(atual() == Display.getInstance() && titulo.equals(Display.getInstance().getCurrent().getTitle())); i++) {
            Thread.sleep(100);
        }
        // Checked again after the loop, so a timeout fails with the awaited title in the message.
        assertTrue("espera " + titulo, titulo.equals(Display.getInstance().getCurrent().getTitle()));
    }

    protected DisplayAccess tela() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    protected Displayable atual() {
        return tela().getCurrent();
    }

    // Teclas de jogo (UP, DOWN, FIRE) no canvas atual
    protected void tecla(int acao) throws InterruptedException {
        tela().keyPressed(((Canvas) atual()).getKeyCode(acao));
        Thread.sleep(300);
    }

    protected static Vector comandos(Displayable d) throws Exception {
        // getCommands is looked up on Displayable and made accessible, which ties these helpers to
        // the emulator's MIDP classes.
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        return (Vector) m.invoke(d);
    }

    protected static Command comando(Displayable d, String rotulo) throws Exception {
        Vector cs = comandos(d);
        for (int i = 0; i < cs.size(); i++) {
            if (((Command) cs.elementAt(i)).getLabel().equals(rotulo)) {
                return (Command) cs.elementAt(i);
            }
        }
        throw new AssertionError("sem o comando " + rotulo);
    }

    protected boolean terminou() throws InterruptedException {
        // Up to 30 polls of 100 ms; this is true once the emulator's current MIDlet is no longer
        // the one started in inicia.
        for (int i = 0; i < 30 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(100);
        }
        return MIDletBridge.getCurrentMIDlet() != midlet;
    }
}
