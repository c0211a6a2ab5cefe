/*
 * Tests the flashlight screen that opens when fire is pressed on the main menu. It checks its
 * Portuguese soft-key labels, the colours it paints, the rainbow stripes, the About message, the
 * language submenu and the language taken from the device locale. Screens are painted into an
 * off-screen MIDP image and checked pixel by pixel with the alpha byte masked off. The locale
 * property a test sets is cleared after it, so later tests start in Portuguese.
 */
package flashlight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

import telas.Tela;

public class TelaTest extends MidletEmulado {

    /**
     * Expected labels in the order getCommands returns them for the default screen.
     */
    private static final String[] COMANDOS_PT = { "Sair", "Azul", "Verde", "Vermelha", "Branca", "Preta", "Cinza", "Rosa", "Arco-iris", "Idioma", "Sobre" };

    private Tela lanterna() throws Exception {
        tecla(Canvas.FIRE);
        return (Tela) atual();
    }

    private void escolhe(Tela t, String rotulo) throws Exception {
        midlet.commandAction(comando(t, rotulo), t);
    }

    private static String[] rotulos(Tela t) throws Exception {
        Vector cs = comandos(t);
        String[] r = new String[cs.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = ((Command) cs.elementAt(i)).getLabel();
        }
        return r;
    }

    // A tela pintada numa imagem MIDP: as cores dos seus pixels
    private static int[] pinta(Tela t) {
        Image img = Image.createImage(t.getWidth(), t.getHeight());
        t.paint(img.getGraphics());
        // One int per pixel, row by row: index y * width + x.
        int[] rgb = new int[t.getWidth() * t.getHeight()];
        img.getRGB(rgb, 0, t.getWidth(), 0, 0, t.getWidth(), t.getHeight());
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] &= 0xffffff;
        }
        return rgb;
    }

    private static boolean tem(int[] rgb, int cor) {
        for (int i = 0; i < rgb.length; i++) {
            if (rgb[i] == cor) {
                return true;
            }
        }
        return false;
    }

    @After
    public void limpaLocale() {
        System.clearProperty("microedition.locale");
    }

    @Test
    public void telaDaLanterna() throws Exception {
        Tela t = lanterna();
        assertArrayEquals(COMANDOS_PT, rotulos(t));
        int[] rgb = pinta(t);
        // The default colour is white, and somewhere on it the black message text must show.
        assertEquals(0xffffff, rgb[0]);
        assertTrue(tem(rgb, 0x000000));
        // Em tela cheia a mensagem continua no centro
        t.setFullScreenMode(true);
        rgb = pinta(t);
        int i = 0;
        // Scans to the first black pixel, the top of the message. Its row, i / width, must lie
        // within 3 of half the height minus 10.
        while (rgb[i] != 0x000000) {
            i++;
        }
        assertEquals(t.getHeight() / 2 - 10, i / t.getWidth(), 3);
    }

    @Test
    public void cores() throws Exception {
        Tela t = lanterna();
        String[] nomes = { "Azul", "Verde", "Vermelha", "Branca", "Preta", "Cinza", "Rosa" };
        int[] cores = { 0x0000ff, 0x00ff00, 0xff0000, 0xffffff, 0x000000, 0xdedede, 0xff00ff };
        for (int i = 0; i < nomes.length; i++) {
            escolhe(t, nomes[i]);
            int[] rgb = pinta(t);
            // Each colour is sampled at two points, the top-left pixel and the middle index length
            // / 2.
            assertEquals(nomes[i], cores[i], rgb[0]);
            assertEquals(nomes[i], cores[i], rgb[rgb.length / 2]);
        }
        // The About text must contrast with the background: white appears on black, and black
        // appears on blue.
        escolhe(t, "Preta");
        escolhe(t, "Sobre");
        assertTrue(tem(pinta(t), 0xffffff));
        escolhe(t, "Azul");
        escolhe(t, "Sobre");
        assertTrue(tem(pinta(t), 0x000000));
    }

    @Test
    public void arcoIris() throws Exception {
        Tela t = lanterna();
        escolhe(t, "Arco-iris");
        int[] rgb = pinta(t);
        int[] faixas = { 0xff0000, 0xffa000, 0xffff00, 0x00ff00, 0x0000ff, 0x4b0082, 0xc800ff, 0xff0000 };
        for (int i = 0; i < faixas.length; i++) {
            // Samples the left column at rows 10, 30, 50 and so on, one sample every 20 rows. For
            // example, stripe 2 at row 50 must be yellow, and the eighth value is red again.
            assertEquals("faixa " + i, faixas[i], rgb[(10 + 20 * i) * t.getWidth()]);
        }
    }

    @Test
    public void sobre() throws Exception {
        Tela t = lanterna();
        escolhe(t, "Branca");
        assertFalse(tem(pinta(t), 0x000000));
        escolhe(t, "Sobre");
        assertTrue(tem(pinta(t), 0x000000));
    }

    @Test
    public void idioma() throws Exception {
        Tela t = lanterna();
        escolhe(t, "Idioma");
        // The submenu replaces the commands with the language names, spelled exactly as the app
        // labels them, plus Voltar.
        assertArrayEquals(new String[] { "Portugu\u00eas", "Engish", "Espa\u00f1hol", "Italiano", "Voltar" }, rotulos(t));
        assertTrue(tem(pinta(t), 0x000000));
        escolhe(t, "Voltar");
        assertArrayEquals(COMANDOS_PT, rotulos(t));
        escolhe(t, "Idioma");
        escolhe(t, "Engish");
        assertArrayEquals(new String[] { "Exit", "Blue", "Green", "Red", "White", "Black", "Grey", "Pink", "Rainbow", "Language", "About" }, rotulos(t));
    }

    @Test
    public void idiomaDoAparelho() throws Exception {
        System.setProperty("microedition.locale", "es-ES");
        // inicia restarts the app so that the new property is read at startup. Because "fr" is not
        // one of the four languages, the labels stay Portuguese.
        inicia();
        assertEquals("Salir", rotulos(lanterna())[0]);
        System.setProperty("microedition.locale", "fr-FR");
        inicia();
        assertEquals("Sair", rotulos(lanterna())[0]);
    }
}
