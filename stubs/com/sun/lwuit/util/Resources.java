/*
 * Stands in for LWUIT's Resources (LWUIT is served by no registry). Its
 * resource file is plain text: "[name]" opens a theme, "key=value" lines
 * fill it, "#" lines are comments.
 */
package com.sun.lwuit.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class Resources {

    private final Hashtable themes = new Hashtable();

    public static Resources open(String path) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException(path + " not found");
        }
        Resources res = new Resources();
        Hashtable theme = null;
        StringBuffer line = new StringBuffer();
        int c;
        do {
            c = in.read();
            if (c != -1 && c != '\n') {
                line.append((char) c);
                continue;
            }
            String l = line.toString().trim();
            line.setLength(0);
            int eq = l.indexOf('=');
            if (l.startsWith("[") && l.endsWith("]")) {
                theme = new Hashtable();
                res.themes.put(l.substring(1, l.length() - 1), theme);
            } else if (theme != null && eq > 0 && !l.startsWith("#")) {
                theme.put(l.substring(0, eq).trim(), l.substring(eq + 1).trim());
            }
        } while (c != -1);
        in.close();
        return res;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
