/*
 * Stands in for LWUIT's BorderLayout (LWUIT is served by no registry): the
 * north component on top at its height, the center one in the rest.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

public class BorderLayout extends Layout {

    public static final String NORTH = "North";

    private Component north;
    private Component center;

    public void addLayoutComponent(Object constraint, Component c) {
        if (NORTH.equals(constraint)) {
            north = c;
        } else {
            center = c;
        }
    }

    public void layoutContainer(Container parent, int x, int y, int width, int height) {
        int h = north == null ? 0 : north.getPreferredHeight(width);
        if (north != null) {
            north.setBounds(x, y, width, h);
        }
        if (center != null) {
            center.setBounds(x, y + h, width, height - h);
        }
    }

    public int getPreferredHeight(Container parent, int width) {
        return (north == null ? 0 : north.getPreferredHeight(width))
                + (center == null ? 0 : center.getPreferredHeight(width));
    }
}
