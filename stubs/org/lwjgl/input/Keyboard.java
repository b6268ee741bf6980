// Stand-in for the input library's keyboard: reports the keys the host (or a test) holds down.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
    private static final Set<Integer> down = new HashSet<>();

    /**
     * LWJGL throws here until Keyboard.create() is called. This stub needs no create, and keys
     * never set read false.
     */
    public static boolean isKeyDown(int key) {
        return down.contains(key);
    }

    public static void setKeyDown(int key, boolean pressed) {
        if (pressed) {
            down.add(key);
        } else {
            down.remove(key);
        }
    }
}
