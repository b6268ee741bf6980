/*
 * Counts left clicks over a sliding one-second window and draws the count as a HUD label. onClick
 * appends a timestamp to the shared clicks list, onTick drops entries more than 1000 ms old, and
 * onRender draws the list's current size. Because pruning only happens on ticks, the count drawn
 * between ticks can include clicks slightly older than one second.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class CpsOverlay extends Module {
   // Timestamps (ms) of left clicks within the last second
   private final List clicks;
   /**
    * Chooses between the fixed-size boxed layout and the bracketed, shadowed text layout in
    * onRender.
    */
   private final Setting showBackground;
   private Setting textColor;
   private Setting backgroundColor;

   public CpsOverlay() {
      super("CPS");
      this.setAnchor(ScreenAnchor.RIGHT_TOP);
      this.setPosition(0.0F, 0.0F);
      this.setEnabled(false);
      this.clicks = new ArrayList();
      this.showBackground = new Setting(this, "Show Background").setValue(true);
      // The range covers every int, so any packed colour value can be stored.
      this.textColor = (new Setting(this, "Text Color")).setValue(-1).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
      this.backgroundColor = (new Setting(this, "Background Color")).setValue(1862270976).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
      this.setLabel("[9 CPS]", 1.1030303F * 1.2692307F);
      this.registerHandler(RenderEvent.class, this::onRender);
      this.registerHandler(TickEvent.class, this::onTick);
      this.registerHandler(ClickEvent.class, this::onClick);
   }

   private void onRender(RenderEvent event) {
      if (this.isEnabled()) {
         GL11.glPushMatrix();
         this.setPartialTicks(event.getPartialTicks());
         if ((Boolean)this.showBackground.getValue()) {
            // The size is fixed at 56x18 even though the background rectangle is only 13 high.
            this.setSize(56, 18);
            GuiComponent.drawRect(0.0F, 0.0F, 56, 13, this.backgroundColor.getColor());
            String s = this.clicks.size() + " CPS";
            // Centres the text using integer halving of its width, e.g. screenWidth 56.0 and a
            // width of 31 give 28 - 15 = 13.
            ClientInstance.getInstance().fontRenderer.drawString(s, (int)(this.screenWidth / 2.0F - (float)(ClientInstance.getInstance().fontRenderer.getStringWidth(s) / 2)), 3, this.textColor.getColor());
         } else {
            String s = "[" + this.clicks.size() + " CPS]";
            // Takes the width from drawString's return value, so the size follows the drawn text,
            // while the height stays 18.
            this.setSize(ClientInstance.getInstance().fontRenderer.drawString(s, this.screenWidth / 2.0F - (float)(ClientInstance.getInstance().fontRenderer.getStringWidth(s) / 2) - 1.0F, 0.0F, this.textColor.getColor(), true), 18);
         }

         GL11.glPopMatrix();
      }
   }

   private void onTick(TickEvent event) {
      // Forget clicks older than one second
      this.clicks.removeIf((k) -> (long)k < System.currentTimeMillis() - 1000L);
   }

   private void onClick(ClickEvent event) {
      // Only button 0 is counted, so every other button is ignored.
      if (event.getButton() == 0) {
         this.clicks.add(System.currentTimeMillis());
      }
   }
}
