package unnamed;

/**
 * Counts hover time up to its length; leaving resets it.
 */
public class HoverTimer {
    private final long length;
    private long start = -1L;
    private float progress;

    public HoverTimer(long length) {
        this.length = length;
    }

    /**
     * The hover time over the length, 0 to 1.
     */
    public float update(boolean hovered) {
        if (!hovered) {
            // -1 marks "not started".
            start = -1L;
            progress = 0.0F;
        } else {
            // The start is set only on the first hovered update, so later updates keep counting
            // from it.
            if (start < 0L) {
                start = System.currentTimeMillis();
            }
            // With length 500 and 250 ms hovered, progress is 0.5; it stays at 1 past the length.
            progress = Math.min(1.0F, (System.currentTimeMillis() - start) / (float) length);
        }
        return progress;
    }

    /**
     * True from the first hovered update until the hover ends: the timer is running or done.
     */
    public boolean isComplete() {
        return start >= 0L;
    }

    /**
     * True once the hover has lasted the whole length.
     */
    public boolean isReady() {
        return progress >= 1.0F;
    }
}
