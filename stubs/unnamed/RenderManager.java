// Stand-in for the game's render manager: the world, view, options and font the renderers use.
package unnamed;

public class RenderManager {
    public final TextureManager textureManager = new TextureManager();
    public World worldObj;
    public final GameSettings options = new GameSettings();
    public float playerViewX;
    public float playerViewY;
    public Entity livingPlayer;
    private final FontRenderer fontRenderer = new FontRenderer();

    public RenderManager(World world, Entity livingPlayer) {
        this.worldObj = world;
        this.livingPlayer = livingPlayer;
    }

    /**
     * The block light at the position, 0 to 15.
     */
    public double getLightLevel(double x, double y, double z) {
        return this.worldObj.getBlockLightLevel(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public FontRenderer getFontRenderer() {
        return this.fontRenderer;
    }
}
