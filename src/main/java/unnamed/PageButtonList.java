/*
 * Draws a grid of item slots, one for each block state that yields a non-null ItemSlot, 15 to a
 * line on a 20-pixel pitch, and toggles slot ids in the current screen's selected id list on left
 * click. drawScreen and mouseClicked walk BlockState.states in the same order with the same layout
 * arithmetic, so a click lands on the cell drawn under it. Any change to the spacing, wrap count
 * or hit box must be made in both methods. Selection lives in the screen's selected list, which
 * the draw pass reads to paint selected cells green.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class PageButtonList extends AbstractWidget {
  private String label;
  private List items;

  private ItemRenderer itemRenderer = new ItemRenderer();

  /**
   * Height is fixed at 220; the scale given to super multiplies the cell bounds before they are
   * compared with the mouse position.
   */
  public PageButtonList(List items, String label, float scale) {
    super(scale);
    this.height = 220;
    this.items = items;
    this.label = label;
  }

  @Override
  public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    this.clientInstance.getGame().fontRenderer.drawString(this.label.toUpperCase(), this.x + 10, this.y + 2, 0x8F000000);

    Minecraft game = Minecraft.getInstance();
    // Read once per frame; any slot whose id is in this list gets the green fill.
    List selectedIds = this.clientInstance.getGame().getScreen().selected.getIds();

    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    // begin and setup bracket all item rendering and are closed by end after the loop.
    this.glState.begin();
    this.glState.setup();

    // Only block states that give a slot advance row, so skipped states leave no gap in the grid.
    int row = 0;
    int line = 0;
    for (Iterator it = BlockState.states.iterator(); it.hasNext(); ) {
      ItemSlot itemslot = ItemSlot.of((BlockState) it.next());
      if (itemslot != null) {
        // 15 entries per line, then wrap to the next one
        if (row >= 15) {
          row = 0;
          line += 1;
        }

        int offsetX = this.x + 12 + row * 20;
        int offsetY = this.y + 14 + line * 20;

        // The hit box reaches 2 pixels past each side of the 16-pixel icon, giving a 20-pixel cell
        // with no gaps between neighbours.
        boolean inBounds =
            mouseX > (offsetX - 2) * this.scale
                && mouseX < (offsetX + 18) * this.scale
                && mouseY > (offsetY - 2 + this.width) * this.scale
                && mouseY < (offsetY + 18 + this.width) * this.scale;

        // A selected cell shows green even while hovered, since the hover fill is only the
        // fallback.
        if (selectedIds.contains(ItemSlot.getId(itemslot))) {
          GuiComponent.fill(offsetX - 2, offsetY - 2, offsetX + 18, offsetY + 18, 0x7F00FF00);
        } else if (inBounds) {
          GuiComponent.fill(offsetX - 2, offsetY - 2, offsetX + 18, offsetY + 18, 0x4F0000FF);
        }

        itemRenderer.addItem(game.fontRenderer, game.getTextureManager(), new ClickAction(itemslot), offsetX, offsetY);
        row++;
      }
    }

    this.glState.end();
    GL11.glDisable(GL12.GL_RESCALE_NORMAL);
    GL11.glDisable(GL11.GL_BLEND);
  }

  @Override
  public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    // Any exception is printed and swallowed, so a failing click changes nothing further and does
    // not propagate.
    try {
      List selectedIds = this.clientInstance.getGame().getScreen().selected.getIds();
      int row = 0;
      int line = 0;
      for (Iterator it = BlockState.states.iterator(); it.hasNext(); ) {
        ItemSlot itemslot = ItemSlot.of((BlockState) it.next());
        if (itemslot != null) {
          if (row >= 15) {
            row = 0;
            line += 1;
          }

          int offsetX = this.x + 12 + row * 20;
          int offsetY = this.y + 14 + line * 20;

          boolean inBounds =
              mouseX > (offsetX - 2) * this.scale
                  && mouseX < (offsetX + 18) * this.scale
                  && mouseY > (offsetY - 2 + this.width) * this.scale
                  && mouseY < (offsetY + 18 + this.width) * this.scale;

          // Only button 0 toggles; other buttons pass through without effect.
          if (inBounds && mouseButton == 0) {
            int itemId = ItemSlot.getId(itemslot);
            if (selectedIds.contains(itemId)) {
              // removeIf drops every entry equal to the id, so duplicates in the list are cleared
              // together.
              this.clientInstance.getGame().getScreen().selected.getIds().removeIf(integer -> integer.intValue() == itemId);
            } else {
              this.clientInstance.getGame().getScreen().selected.getIds().add(itemId);
            }

            // The sound handler is stopped whenever a toggle leaves the selection empty, and the
            // press sound plays after every toggle.
            if (this.clientInstance.getGame().getScreen().selected.isEmpty()) Minecraft.getInstance().soundHandler.stop();
            Minecraft.getInstance().getSoundManager().play(SoundHelper.create(new ResourceLocation("gui.button.press"), 1.0F));
          }
          row++;
        }
      }
    } catch (Exception error) {
      error.printStackTrace();
    }
  }
}
