/*
 * Tests the main menu of the running app and the ways of leaving it. It checks the three entries
 * and the theme colours, opens Help and About and comes back, quits from the menu or from the
 * flashlight screen, and pauses and resumes.
 */
package flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.TextArea;

import telas.Tela;

public class MidletTest extends MidletEmulado {

    @Test
    public void iniciaNoMenuPrincipal() throws Exception {
        assertEquals(3, ((Container) Display.getInstance().getCurrent().getComponentAt(0)).getComponentCount());
        // Cores do tema "Theme 1" de t.res: barra de titulo em fgColor, fundo em bgColor
        Canvas c = (Canvas) atual();
        Image img = Image.createImage(c.getWidth(), c.getHeight());
        tela().paint(img.getGraphics());
        int[] rgb = new int[2];
        // rgb[0] gets the top-left pixel inside the title bar, and rgb[1] gets the bottom-left one
        // in the body; the masks drop the alpha byte that getRGB returns.
        img.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        img.getRGB(rgb, 1, 1, 0, c.getHeight() - 1, 1, 1);
        assertEquals(0xffffff, rgb[0] & 0xffffff);
        assertEquals(0x003366, rgb[1] & 0xffffff);
        tecla(Canvas.FIRE);
        assertTrue(atual() instanceof Tela);
    }

    // Abre Help ou About pelo botao e volta ao menu principal com Back
    private void abreEVolta(int tecla, String titulo, String trecho) throws Exception {
        tecla(tecla);
        tecla(Canvas.FIRE);
        espera(titulo);
        // The second component of the form's first container is taken as the text area that holds
        // the page text.
        TextArea texto = (TextArea) ((Container) Display.getInstance().getCurrent().getComponentAt(0)).getComponentAt(1);
        assertTrue(texto.getText().indexOf(trecho) >= 0);
        // Back goes through the canvas's command listener, as a soft-key press would.
        tela().commandAction(comando(atual(), "Back"), atual());
        espera("Main Menu");
    }

    @Test
    public void ajudaEVolta() throws Exception {
        abreEVolta(Canvas.DOWN, "Help", "Flash Light lights the screen.");
    }

    @Test
    public void sobreEVolta() throws Exception {
        abreEVolta(Canvas.UP, "About", "www.exemplo-apps.example");
    }

    @Test
    public void sairDoMenuPrincipal() throws Exception {
        tela().commandAction(comando(atual(), "Back"), atual());
        assertTrue(terminou());
    }

    @Test
    public void sairDaLanterna() throws Exception {
        tecla(Canvas.FIRE);
        // Here the command goes straight to the MIDlet's own commandAction, with the flashlight
        // screen as its source.
        midlet.commandAction(comando(atual(), "Sair"), atual());
        assertTrue(terminou());
    }

    @Test
    public void pausaERetoma() throws Exception {
        tecla(Canvas.FIRE);
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        // Right after startApp the current form has no title; the main menu returns only
        // afterwards.
        assertEquals(null, Display.getInstance().getCurrent().getTitle());
        espera("Main Menu");
    }
}
