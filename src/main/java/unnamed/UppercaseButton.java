/*
 * Draws a setting's text value in upper case at a small inset from the widget's corner, with a
 * short rule under it whose length depends on the widget width; releasing the mouse over it does
 * nothing.
 */
package unnamed;

public class UppercaseButton extends AbstractWidget {
    private Setting labelSource;

    public UppercaseButton(Setting setting, float scale) {
        super(scale);
        this.labelSource = setting;
        this.underlineOffset = 12;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        // The setting's value is cast to String, so a setting holding any other type throws
        // ClassCastException here.
        ClientInstance.getInstance().fontRenderer.drawString(((String) this.labelSource.getValue()).toUpperCase(), this.x + 2, this.y + 2, 1862270976);
        // With width 200 the rule runs from x+2 to x+80, one pixel tall, ending just above y+12.
        GuiComponent.drawRect(this.x + 2, this.y + this.underlineOffset - 1, this.x + this.width / 2 - 20, this.y + this.underlineOffset, 523185967);
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
    }
}
