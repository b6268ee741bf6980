/*
 * A module, off when built, that on each render event, while enabled with a world present and the
 * game ready, tints the "Phosphor" uniform on every page the page holder lists. The tint is the
 * Color setting split into red, green and blue, each scaled by a strength taken from the Amount
 * setting.
 */
package unnamed;

import com.google.common.base.Throwables;

public class MotionBlurEffect extends Module {

    private Setting amount;
    private Setting color;

    public MotionBlurEffect() {
        super("Motion Blur");
        setEnabled(false);

        this.amount = new Setting(this, "Amount")
                .setValue(1)
                .setRange(1, 10);

        color = new Setting(this, "Color")
                .setValue(-1)
                .setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);

        setLabel("Motion Blur", 1.1F);

        registerHandler(RenderEvent.class, this::onRender);
    }

    private void onRender(RenderEvent event) {
        if (this.isEnabled() && Game.world != null && Game.game.isReady()) {
            applyPhosphor();
        }
    }

    private void applyPhosphor() {

        Game.game.reset();
        PageHolder pageHolder = Minecraft.getInstance().game.getPageHolder();
        try {
// Set the Phosphor uniform on every page
            if (Game.game.isReady() && Game.target != null) {
                for (Page page : pageHolder.getPages()) {
// Get the Phosphor shade value uniform instance
                    Uniform uniform = page.getUniforms().get("Phosphor");
                    if (uniform == null) {
                        continue;
                    }
                    // The cast applies before the division, so this is float math: Amount 1 gives
                    // 0.7 + 0.03 - 0.01 = 0.72, and Amount 10 gives 0.99.
                    float strength = 0.7F + (float) ((Integer) this.amount.getValue()).intValue() / 100 * 3 - 0.01F;

                    // With the default Color of -1 every channel reads 255, so each uniform
                    // component equals strength.
                    int col = color.getColor();

// Scale each color channel of the setting by the blur strength
                    uniform.setColor(
                            strength * ((float) (col >> 16 & 0xff) / 255),
                            strength * ((float) (col >> 8 & 0xff) / 255),
                            strength * ((float) (col & 0xff) / 255)
                    );
                }
            }
        } catch (IllegalArgumentException e) {
            // Guava rethrows a runtime exception unchanged, so it still escapes the render
            // handler.
            Throwables.propagate(e);
        }

    }
}
