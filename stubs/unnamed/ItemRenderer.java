// Stand-in for the game's item renderer: draws an item's icon at a GUI position.
package unnamed;

public class ItemRenderer {
    public void addItem(FontRenderer font, TextureManager textures, ClickAction action, int x, int y) {
        GuiComponent.drawTexture(new ResourceLocation("item/" + ItemSlot.getId(action.item)), x, y, 16, 16);
    }
}
