package unnamed;

/**
 * Posted once a frame, after the world is drawn.
 */
public class RenderEvent {
    /**
     * Carries the game, so handlers draw without looking it up.
     */
    private final Minecraft minecraft;
    private final float partialTicks;

    public RenderEvent(Minecraft minecraft, float partialTicks) {
        this.minecraft = minecraft;
        this.partialTicks = partialTicks;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
