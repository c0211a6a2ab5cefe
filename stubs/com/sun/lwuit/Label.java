/* Stands in for LWUIT's Label (LWUIT is served by no registry): an icon and a line of text. */
package com.sun.lwuit;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Label extends Component {

    private final String text;
    private Image icon;
    private int alignment;
    private int textPosition;

    public Label(String text) {
        this.text = text;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
    }

    public int getPreferredHeight(int width) {
        int fh = Font.getDefaultFont().getHeight();
        int ih = icon == null ? 0 : icon.image.getHeight();
        return 2 * GAP + (textPosition == BOTTOM ? ih + fh : Math.max(ih, fh));
    }

    void paint(Graphics g) {
        Font f = Font.getDefaultFont();
        int iw = icon == null ? 0 : icon.image.getWidth() + GAP;
        int ih = icon == null ? 0 : icon.image.getHeight();
        int tw = f.stringWidth(text);
        // Only BOTTOM and CENTER count here: other text positions put the text right of the icon
        // and other alignments go left, though LWUIT also honours LEFT, TOP and RIGHT.
        boolean below = textPosition == BOTTOM;
        int cw = below ? Math.max(iw, tw) : iw + tw;
        int left = alignment == CENTER ? x + (width - cw) / 2 : x + GAP;
        if (icon != null) {
            g.drawImage(icon.image, below ? left + (cw - iw) / 2 : left, y + GAP, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(fgColor());
        g.setFont(f);
        g.drawString(text, below ? left + (cw - tw) / 2 : left + iw, below ? y + GAP + ih : y + GAP, Graphics.TOP | Graphics.LEFT);
    }
}
