// Stand-in for the game's render manager: the world, view, options and font the renderers use, and a renderer for entities.
package unnamed;

public class RenderManager {
    public final TextureManager textureManager = new TextureManager();
    public World worldObj;
    public final GameSettings options = new GameSettings();
    public float playerViewX;
    public float playerViewY;
    public Entity livingPlayer;
    private final FontRenderer fontRenderer = new FontRenderer();
    public final EntityRenderer renderer = new BoxRenderer();

    public RenderManager(World world, Entity livingPlayer) {
        this.worldObj = world;
        this.livingPlayer = livingPlayer;
        this.renderer.setRenderManager(this);
    }

    /**
     * Renders the entity at the view-relative position: the entity, then its shadow and fire.
     */
    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // One renderer for every entity; the game picks one by entity class.
        this.renderer.doRender(entity, x, y, z, yaw, partialTicks);
        this.renderer.doRenderShadowAndFire(entity, x, y, z, yaw, partialTicks);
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
