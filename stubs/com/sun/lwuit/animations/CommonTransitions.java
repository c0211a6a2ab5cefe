/*
 * Stands in for LWUIT's CommonTransitions (LWUIT is served by no registry):
 * a fade keeps the outgoing form on screen for its duration, with no blending.
 */
package com.sun.lwuit.animations;

public class CommonTransitions {

    private final int duration;

    private CommonTransitions(int duration) {
        this.duration = duration;
    }

    public static CommonTransitions createFade(int duration) {
        return new CommonTransitions(duration);
    }

    public int getDuration() {
        return duration;
    }
}
