// Stand-in for the game's texture manager: no GL context; keeps the texture bound last.
package unnamed;

public class TextureManager {
    public ResourceLocation bound;

    public void bindTexture(ResourceLocation texture) {
        this.bound = texture;
    }
}
