/*
 * Fades an ARGB colour over 150 ms toward the highlight while hovered and back toward the base
 * otherwise. Each fade starts from the colour last shown, and progress comes from the clock rather
 * than from the number of calls.
 */
package unnamed;

import java.awt.Color;

/**
 * A colour that moves between a base and a highlight colour over 150 ms.
 */
public class TintState {
    private static final float DURATION = 150.0F;
    private int base;
    private int highlight;
    private int from;
    private int current;
    private int target;
    private long start;

    public TintState(int base, int highlight) {
        this.base = base;
        this.highlight = highlight;
        this.from = this.current = this.target = base;
    }

    /**
     * The colour on its way to the highlight while hovered, else to the base.
     */
    public Color getColor(boolean hovered) {
        int goal = hovered ? highlight : base;
        if (goal != target) {
            // Starting from current rather than from base lets a hover that reverses mid-fade turn
            // around without a jump.
            from = current;
            target = goal;
            start = System.currentTimeMillis();
        }
        float t = Math.min(1.0F, (System.currentTimeMillis() - start) / DURATION);
        current = t >= 1.0F ? target : blend(from, target, t);
        return new Color(current, true);
    }

    private static int blend(int a, int b, float t) {
        int result = 0;
        // Blends each of the four 8-bit channels on its own, alpha included. Halfway from 0x00 to
        // 0xFF, a channel rounds to 128.
        for (int shift = 0; shift < 32; shift += 8) {
            int ca = a >>> shift & 0xFF;
            int cb = b >>> shift & 0xFF;
            result |= Math.round(ca + (cb - ca) * t) << shift;
        }
        return result;
    }

    public boolean isSettled() {
        return current == target;
    }

    /**
     * The new base takes effect at the next getColor call whose goal differs from the current
     * target.
     */
    public void setBaseColor(int base) {
        this.base = base;
    }

    public void setHighlightColor(int highlight) {
        this.highlight = highlight;
    }
}
