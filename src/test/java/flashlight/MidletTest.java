package flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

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
        tecla(Canvas.FIRE);
        assertTrue(atual() instanceof Tela);
    }

    @Test
    public void ajudaEVolta() throws Exception {
        tecla(Canvas.DOWN);
        tecla(Canvas.FIRE);
        espera("Help");
        TextArea texto = (TextArea) ((Container) Display.getInstance().getCurrent().getComponentAt(0)).getComponentAt(1);
        assertTrue(texto.getText().startsWith("Flash Light lights the screen."));
        tela().commandAction(comando(atual(), "Back"), atual());
        espera("Main Menu");
    }

    @Test
    public void sobreEVolta() throws Exception {
        tecla(Canvas.UP);
        tecla(Canvas.FIRE);
        espera("About");
        TextArea texto = (TextArea) ((Container) Display.getInstance().getCurrent().getComponentAt(0)).getComponentAt(1);
        assertTrue(texto.getText().indexOf("www.exemplo-apps.example") >= 0);
        tela().commandAction(comando(atual(), "Back"), atual());
        espera("Main Menu");
    }

    @Test
    public void sairDoMenuPrincipal() throws Exception {
        tela().commandAction(comando(atual(), "Back"), atual());
        assertTrue(terminou());
    }

    @Test
    public void sairDaLanterna() throws Exception {
        tecla(Canvas.FIRE);
        midlet.commandAction(comando(atual(), "Sair"), atual());
        assertTrue(terminou());
    }

    @Test
    public void pausaERetoma() throws Exception {
        tecla(Canvas.FIRE);
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        assertEquals(null, Display.getInstance().getCurrent().getTitle());
        espera("Main Menu");
    }
}
