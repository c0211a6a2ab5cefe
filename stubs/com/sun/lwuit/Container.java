/* Stands in for LWUIT's Container (LWUIT is served by no registry): components placed by a layout. */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import com.sun.lwuit.layouts.Layout;

public class Container extends Component {

    private final Vector components = new Vector();
    private Layout layout;

    public Container(Layout layout) {
        this.layout = layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Component c) {
        addComponent(null, c);
    }

    public void addComponent(Object constraint, Component c) {
        components.addElement(c);
        layout.addLayoutComponent(constraint, c);
    }

    public int getComponentCount() {
        return components.size();
    }

    public Component getComponentAt(int index) {
        return (Component) components.elementAt(index);
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        // Setting bounds lays the children out at once, which LWUIT instead does when the
        // container is laid out or revalidated.
        layout.layoutContainer(this, x, y, width, height);
    }

    public int getPreferredHeight(int width) {
        return layout.getPreferredHeight(this, width);
    }

    void paint(Graphics g) {
        for (int i = 0; i < components.size(); i++) {
            getComponentAt(i).paint(g);
        }
    }

    /** Adds this container's buttons, in order, to buttons. */
    void findButtons(Vector buttons) {
        for (int i = 0; i < components.size(); i++) {
            Component c = getComponentAt(i);
            if (c instanceof Button) {
                buttons.addElement(c);
            } else if (c instanceof Container) {
                ((Container) c).findButtons(buttons);
            }
        }
    }
}
