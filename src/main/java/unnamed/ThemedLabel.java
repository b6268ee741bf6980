/*
 * A labelled widget that draws a rectangle with a three-stop colour gradient and centres its text
 * near the top. Each stop is a TintState holding a base and a highlight colour, and the hover
 * state picks between them. The apply*Style methods queue a six-value array. draw copies that
 * array into the three stops only when startColors reports settled, then clears it, so a queued
 * style waits for a later frame. paint and render both just call draw.
 */
package unnamed;

public class ThemedLabel extends Widget {
    private String text;
    private final TintState startColors;
    private final TintState midColors;
    private final TintState endColors;
    /**
     * Queued style laid out as base/highlight pairs for the start, mid and end stops; null when no
     * style is waiting to be applied.
     */
    private int[] colors;

    public ThemedLabel(String text) {
        this.text = text;
        this.startColors = new TintState(-14277082, -11493284);
        this.midColors = new TintState(-13487566, -10176146);
        this.endColors = new TintState(-14013910, -11164318);
    }

    public void applyHoverStyle() {
        this.setColors(new int[]{-11119018, -11493284, -10329502, -10176146, -11579569, -11164318});
    }

    public void applyPressedStyle() {
        // Base and highlight are equal for each stop, so hovering no longer changes the drawn
        // colours.
        this.setColors(new int[]{-11493284, -11493284, -10176146, -10176146, -11164318, -11164318});
    }

    public void applyNormalStyle() {
        this.setColors(new int[]{-14277082, -11493284, -13487566, -10176146, -14013910, -11164318});
    }

    private void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    protected void draw(float mouseX, float mouseY, boolean hoverEnabled) {
        // When hoverEnabled is false, every stop uses getColor(false) whatever the mouse position.
        boolean hovered = hoverEnabled && this.isHovered(mouseX, mouseY);
        // Apply the queued style colors as base/highlight pairs for the three gradient stops
        if (this.colors != null && this.startColors.isSettled()) {
            this.startColors.setBaseColor(this.colors[0]);
            this.startColors.setHighlightColor(this.colors[1]);
            this.midColors.setBaseColor(this.colors[2]);
            this.midColors.setHighlightColor(this.colors[3]);
            this.endColors.setBaseColor(this.colors[4]);
            this.endColors.setHighlightColor(this.colors[5]);
            // Clearing the queue means the pairs are copied once per style change rather than on
            // every frame.
            this.colors = null;
        }

        Canvas.drawRect(x,
                this.y,
                x + this.width,
                this.y + this.height,
                this.startColors.getColor(hovered).getRGB(),
                this.midColors.getColor(hovered).getRGB(),
                this.endColors.getColor(hovered).getRGB());
        ClientInstance.getInstance()
                .fontRenderer.drawCenteredString(this.text,
                x + this.width / 2.0F,
                this.y + 2.0F,
                -1);

    }

    public void paint(float mouseX, float mouseY, boolean hoverEnabled) {
        draw(mouseX, mouseY, hoverEnabled);
    }

    public void render(float mouseX, float mouseY, boolean hoverEnabled) {
        draw(mouseX, mouseY, hoverEnabled);
    }

    @Override
    public boolean handleTouch(float x, float y, int button, boolean active) {
        if (!active)
            return false;

        return false;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
