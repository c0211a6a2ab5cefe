/* Stands in for LWUIT's TextArea (LWUIT is served by no registry): its whole text, wrapped to its width. */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextArea extends Component {

    private final int rows;
    private String text = "";

    /**
     * This stub ignores columns; LWUIT uses it for the area's preferred width.
     */
    public TextArea(int rows, int columns) {
        this.rows = rows;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The replacement's text areas only show text: none is edited. */
    public void setEditable(boolean editable) {
    }

    public int getPreferredHeight(int width) {
        return Math.max(rows, lines(width - 2 * GAP).size()) * Font.getDefaultFont().getHeight();
    }

    void paint(Graphics g) {
        Font f = Font.getDefaultFont();
        Vector lines = lines(width - 2 * GAP);
        g.setColor(fgColor());
        g.setFont(f);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x + GAP, y + i * f.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    /** The text broken at its line ends and, where a line is wider than width, at its last space. */
    private Vector lines(int width) {
        Font f = Font.getDefaultFont();
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : '\n';
            if (c == '\n') {
                lines.addElement(line.toString());
                line.setLength(0);
            } else if (c != '\r') {
                line.append(c);
                String s = line.toString();
                if (line.length() > 1 && f.stringWidth(s) > width) {
                    int cut = s.lastIndexOf(' ') > 0 ? s.lastIndexOf(' ') : s.length() - 1;
                    lines.addElement(s.substring(0, cut));
                    line.setLength(0);
                    line.append(s.substring(s.charAt(cut) == ' ' ? cut + 1 : cut));
                }
            }
        }
        return lines;
    }
}
