/*
 * Stands in for LWUIT's Component (LWUIT is served by no registry): a
 * rectangle of a form, placed by its container's layout, that paints itself.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

import com.sun.lwuit.plaf.UIManager;

public class Component {

    public static final int BOTTOM = 2;
    public static final int CENTER = 4;

    static final int GAP = 2;

    int x;
    int y;
    int width;
    int height;

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getPreferredHeight(int width) {
        return 0;
    }

    void paint(Graphics g) {
    }

    static int fgColor() {
        return UIManager.getInstance().getColor("fgColor", 0x000000);
    }

    static int bgColor() {
        return UIManager.getInstance().getColor("bgColor", 0xffffff);
    }
}
