/* Stands in for LWUIT's Layout (LWUIT is served by no registry): what places a container's components. */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

public abstract class Layout {

    public void addLayoutComponent(Object constraint, Component c) {
    }

    /** Gives each component of parent its bounds inside the area x, y, width, height. */
    public abstract void layoutContainer(Container parent, int x, int y, int width, int height);

    public abstract int getPreferredHeight(Container parent, int width);
}
