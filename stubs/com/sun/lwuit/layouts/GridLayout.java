/*
 * Stands in for LWUIT's GridLayout (LWUIT is served by no registry): equal
 * cells, row by row; more components than cells add rows.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Container;

public class GridLayout extends Layout {

    private final int rows;
    private final int columns;

    public GridLayout(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    private int rows(Container parent) {
        return Math.max(rows, (parent.getComponentCount() + columns - 1) / columns);
    }

    public void layoutContainer(Container parent, int x, int y, int width, int height) {
        int w = width / columns;
        int h = height / rows(parent);
        for (int i = 0; i < parent.getComponentCount(); i++) {
            parent.getComponentAt(i).setBounds(x + (i % columns) * w, y + (i / columns) * h, w, h);
        }
    }

    public int getPreferredHeight(Container parent, int width) {
        int h = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            h = Math.max(h, parent.getComponentAt(i).getPreferredHeight(width / columns));
        }
        return h * rows(parent);
    }
}
