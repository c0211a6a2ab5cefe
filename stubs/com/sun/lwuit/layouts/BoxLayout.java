/* Stands in for LWUIT's BoxLayout (LWUIT is served by no registry): components one under the other. */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Container;

public class BoxLayout extends Layout {

    public static final int Y_AXIS = 2;

    /** Only the Y axis is used here. */
    public BoxLayout(int axis) {
    }

    public void layoutContainer(Container parent, int x, int y, int width, int height) {
        for (int i = 0; i < parent.getComponentCount(); i++) {
            int h = parent.getComponentAt(i).getPreferredHeight(width);
            parent.getComponentAt(i).setBounds(x, y, width, h);
            y += h;
        }
    }

    public int getPreferredHeight(Container parent, int width) {
        int h = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            h += parent.getComponentAt(i).getPreferredHeight(width);
        }
        return h;
    }
}
