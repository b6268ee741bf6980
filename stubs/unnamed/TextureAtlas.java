// Stand-in for the game's texture atlases.
package unnamed;

public class TextureAtlas {
    public static final ResourceLocation blocks = new ResourceLocation("textures/atlas/blocks.png");
}
