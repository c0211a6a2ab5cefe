/*
 * Stands in for LWUIT's Form (LWUIT is served by no registry): a screen with
 * a title bar, a background image, its components and its commands.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

public class Form extends Container {

    private final String title;
    private Image bgImage;
    private CommonTransitions transitionOut;
    final Vector commands = new Vector();
    private final Vector commandListeners = new Vector();

    public Form() {
        this(null);
    }

    public Form(String title) {
        super(new BoxLayout(BoxLayout.Y_AXIS));
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setBgImage(Image bgImage) {
        this.bgImage = bgImage;
    }

    public void setTransitionOutAnimator(CommonTransitions transitionOut) {
        this.transitionOut = transitionOut;
    }

    /** The replacement's forms never scroll. */
    public void setScrollable(boolean scrollable) {
    }

    public void addCommand(Command cmd) {
        if (!commands.contains(cmd)) {
            commands.addElement(cmd);
        }
    }

    public void setBackCommand(Command cmd) {
        // Only adds the command here, whereas LWUIT's Form also runs it when the device's back key
        // is pressed.
        addCommand(cmd);
    }

    public void addCommandListener(ActionListener l) {
        commandListeners.addElement(l);
    }

    public void show() {
        Display.getInstance().show(this);
    }

    int getTransitionOutTime() {
        return transitionOut == null ? 0 : transitionOut.getDuration();
    }

    void fireCommand(Command cmd) {
        for (int i = 0; i < commandListeners.size(); i++) {
            ((ActionListener) commandListeners.elementAt(i)).actionPerformed(new ActionEvent(cmd));
        }
    }

    /** Paints the form over the whole screen: title bar on top, its components below it. */
    void paint(Graphics g, int screenWidth, int screenHeight) {
        Font f = Font.getDefaultFont();
        // The title bar is sized from the default font and drawn in swapped theme colours, where
        // LWUIT takes the title's look from its Title style.
        int top = title == null ? 0 : f.getHeight() + 2 * GAP;
        g.setColor(bgColor());
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (bgImage != null) {
            g.drawImage(bgImage.image, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (title != null) {
            g.setColor(fgColor());
            g.fillRect(0, 0, screenWidth, top);
            g.setColor(bgColor());
            g.setFont(f);
            g.drawString(title, screenWidth / 2, GAP, Graphics.HCENTER | Graphics.TOP);
        }
        setBounds(0, top, screenWidth, screenHeight - top);
        paint(g);
    }
}
