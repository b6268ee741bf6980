// Stand-in for the game's entity renderers: draws the entity's box, and its name over it when it has one.
package unnamed;

public class BoxRenderer extends EntityRenderer {
    private static final ResourceLocation texture = new ResourceLocation("textures/entity/box.png");

    public BoxRenderer() {
        this.shadowSize = 0.5F;
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.bindEntityTexture(entity);
        drawBoundingBox(entity.boundingBox, x - entity.posX, y - entity.posY, z - entity.posZ);
        if (entity.name != null) {
            this.renderLivingLabel(entity, entity.name, x, y, z, 64);
        }
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return texture;
    }
}
