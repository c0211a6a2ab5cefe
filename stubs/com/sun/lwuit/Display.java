/*
 * Stands in for LWUIT's Display (LWUIT is served by no registry): one MIDP
 * Canvas that paints the current form, moves the focus among its buttons
 * (up, down), presses them (fire, pointer) and shows the form's commands as
 * its soft-key commands.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * LWUIT's Display is not itself a Canvas; this stub's Display is the MIDP Canvas, so tests can
 * compare it with the current displayable and send keys to it.
 */
public class Display extends Canvas implements CommandListener {

    private static Display instance;

    private final MIDlet midlet;
    private Form current;
    private final Vector buttons = new Vector();
    private int focus;

    private Display(MIDlet midlet) {
        this.midlet = midlet;
        setCommandListener(this);
    }

    public static void init(Object midlet) {
        instance = new Display((MIDlet) midlet);
    }

    public static Display getInstance() {
        return instance;
    }

    public Form getCurrent() {
        return current;
    }

    /** Shows form now, or once the outgoing form's transition time has passed. */
    void show(final Form form) {
        final int wait = current == null ? 0 : current.getTransitionOutTime();
        if (wait == 0) {
            setCurrent(form);
            return;
        }
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                }
                setCurrent(form);
            }
        }.start();
    }

    private void setCurrent(Form form) {
        if (current != null) {
            for (int i = 0; i < current.commands.size(); i++) {
                removeCommand((Command) current.commands.elementAt(i));
            }
        }
        for (int i = 0; i < form.commands.size(); i++) {
            addCommand((Command) form.commands.elementAt(i));
        }
        buttons.removeAllElements();
        form.findButtons(buttons);
        focus = 0;
        current = form;
        repaint();
        javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(this);
    }

    protected void paint(Graphics g) {
        if (current == null) {
            return;
        }
        current.paint(g, getWidth(), getHeight());
        if (!buttons.isEmpty()) {
            Component b = (Component) buttons.elementAt(focus);
            g.setColor(Component.fgColor());
            // The stub marks the focused button only with an outline in the theme's foreground
            // colour, where LWUIT paints it with its selected style.
            g.drawRect(b.x, b.y, b.width - 1, b.height - 1);
        }
    }

    protected void keyPressed(int keyCode) {
        int n = buttons.size();
        if (n == 0) {
            return;
        }
        int action = getGameAction(keyCode);
        if (action == UP) {
            focus = (focus + n - 1) % n;
        } else if (action == DOWN) {
            focus = (focus + 1) % n;
        } else if (action == FIRE) {
            ((Button) buttons.elementAt(focus)).press();
        }
        repaint();
    }

    protected void pointerPressed(int px, int py) {
        for (int i = 0; i < buttons.size(); i++) {
            Button b = (Button) buttons.elementAt(i);
            if (px >= b.x && px < b.x + b.width && py >= b.y && py < b.y + b.height) {
                focus = i;
                b.press();
                return;
            }
        }
    }

    public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
        current.fireCommand((Command) c);
    }
}
