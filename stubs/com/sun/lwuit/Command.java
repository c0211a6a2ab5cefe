/*
 * Stands in for LWUIT's Command (LWUIT is served by no registry): a form's
 * command is a soft-key command of the screen that shows the form.
 */
package com.sun.lwuit;

public class Command extends javax.microedition.lcdui.Command {

    /**
     * Unlike LWUIT's Command, this one is an lcdui Command.
     */
    public Command(String name) {
        super(name, SCREEN, 1);
    }
}
