/*
 * Paints a full-screen background and centered text on a canvas, acting as a flashlight whose
 * color is chosen elsewhere. The background is either one solid color or, for the rainbow
 * sentinel, horizontal stripes. The text is either a localized prompt to pick a color or language,
 * or a fixed about message. setCorFundo and sobre change the shared flags and repaint, while
 * setStatus only stores the mode for the next paint.
 */
package telas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import util.LocaleLanguageUtil;

public class Tela extends Canvas {
    
    /**
     * A sentinel rather than an RGB value; paint and getCorTexto test for it to pick the stripes
     * and white text.
     */
    public static final int COR_ARCO_IRIS   = -1;
    public static final int COR_BRANCO      = 0xffffff;
    public static final int COR_PRETO       = 0x000000;
    public static final int COR_AZUL        = 0x0000ff;
    public static final int COR_VERDE       = 0x00ff00;
    public static final int COR_VERMELHA    = 0xff0000;
    public static final int COR_CINZA       = 0xdedede;
    public static final int COR_ROSA        = 0xff00ff;
    
    public static final int STATUS_LANTERNA = 1;
    public static final int STATUS_IDIOMA = 2;
    
    private final int[] coresArcoIris = { 
        0xFF0000, // Vermelho
        0xFFA000, // Laranja
        0xFFFF00, // Amarelo
        0x00FF00, // Verde
        0x0000FF, // Azul
        0x4B0082, // Anil
        0xC800FF  // Violeta
    };
    
    private final int ANCORA_TEXTO = Graphics.HCENTER | Graphics.TOP;

    private int corFundo    = COR_BRANCO;
    private int corTexto    = COR_PRETO;
    
    private int status      = STATUS_LANTERNA;
    
    private boolean exibirMensagemCores = true;
    private boolean exibirMensagemSobre = false;
    
    public Tela() {}

    public final void paint(Graphics g) {
        
        // O centro acompanha o tamanho atual do canvas
        final int X = this.getWidth()/2;
        final int Y = this.getHeight()/2;
        
        g.setColor(corFundo);
        
        if (corFundo == COR_ARCO_IRIS) {
            
            int indiceCor = 0;
                                     
            // Each pass starts a stripe 20 pixels lower, and later stripes paint over the lower
            // part of earlier ones, so the visible bands are 20 pixels tall. For a height of 150,
            // eight stripes start at 0 through 140, and the eighth wraps back to red.
            for (int i = 0; i < this.getHeight(); i += 20) {
                g.setColor(coresArcoIris[indiceCor++ % coresArcoIris.length]);
                g.fillRect(0, i, this.getWidth(), i + 20);
            }
            
        } else {
            
            // Preenchendo o fundo da tela
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            
        }
        
        g.setColor(corTexto);
        
        // In language mode the prompt is shown even after a color or the about text has cleared
        // its flag.
        if (exibirMensagemCores || status == STATUS_IDIOMA) {
            
            g.drawString(LocaleLanguageUtil.getLocalizedMessage("Utilize o menu para"), X, Y - 10, ANCORA_TEXTO);
            g.drawString(LocaleLanguageUtil.getLocalizedMessage("selecionar") + " "  + ((status == STATUS_LANTERNA) ? LocaleLanguageUtil.getLocalizedMessage("a cor") : LocaleLanguageUtil.getLocalizedMessage("o idioma")), X, Y + 10, ANCORA_TEXTO);
            
        } else if (exibirMensagemSobre) {
            
            g.drawString("Exemplo Apps", X, Y - 15, ANCORA_TEXTO);
            g.drawString("www.exemplo-apps", X, Y + 5, ANCORA_TEXTO);
            g.drawString(" .example", X, Y + 25, ANCORA_TEXTO);
        }
        
    }
    
    /**
     * Black and rainbow backgrounds get white text, and every other color gets black.
     */
    private final int getCorTexto(int cor) {
        if (cor == COR_PRETO || cor == COR_ARCO_IRIS) {
            return COR_BRANCO;
        } else {
            return COR_PRETO;
        }
    }

    public final void setCorFundo(int cor) {
        this.corFundo = cor;
        this.corTexto = getCorTexto(cor);
        this.exibirMensagemCores = false;
        this.exibirMensagemSobre = false;
        repaint();
    }
    
    public final void sobre() {
        this.exibirMensagemSobre = true;
        this.exibirMensagemCores = false;
        repaint();
    }
    
    /**
     * No repaint here, so the new mode shows on the next paint.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

}
