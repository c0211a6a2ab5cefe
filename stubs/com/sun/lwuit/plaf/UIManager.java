/* Stands in for LWUIT's UIManager (LWUIT is served by no registry): the theme that forms paint with. */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {

    private static final UIManager instance = new UIManager();

    private Hashtable themeProps;

    public static UIManager getInstance() {
        return instance;
    }

    public void setThemeProps(Hashtable themeProps) {
        this.themeProps = themeProps;
    }

    /** The theme's colour for key (bgColor, fgColor), written in hex, or fallback. */
    public int getColor(String key, int fallback) {
        Object cor = themeProps == null ? null : themeProps.get(key);
        return cor == null ? fallback : Integer.parseInt((String) cor, 16);
    }
}
