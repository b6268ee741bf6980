// Stand-in for the input library's mouse: reports the position and the buttons the host (or a test) holds down.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Mouse {
    private static final Set<Integer> down = new HashSet<>();
    private static int x;
    private static int y;

    /**
     * LWJGL throws here until Mouse.create() is called. This stub needs no create.
     */
    public static boolean isButtonDown(int button) {
        return down.contains(button);
    }

    public static void setButtonDown(int button, boolean pressed) {
        if (pressed) {
            down.add(button);
        } else {
            down.remove(button);
        }
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }
}
