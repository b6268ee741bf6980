/*
 * Base for per-entity renderers: subclasses implement doRender and getEntityTexture, and the
 * helpers here draw a ground shadow, burning fire, box outlines and floating name tags. Every
 * drawing path reads the RenderManager assigned through setRenderManager for its texture manager,
 * world, camera angles, options or font renderer, so it must be set before anything is drawn.
 * doRenderShadowAndFire decides whether to call renderShadow, which walks nearby blocks and hands
 * each one to renderShadowBlock, and renderFire. Geometry goes through the shared Tessellator
 * instance, and the drawing helpers switch back the GL capabilities they turn on or off.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public abstract class EntityRenderer {
	/**
	 * Bound by renderShadow before any shadow quads are added.
	 */
	private static final ResourceLocation shadowTexture = new ResourceLocation(
			"textures/misc/shadow.png");
	/**
	 * Set by setRenderManager; every drawing method dereferences it, so it must be assigned before
	 * the first render call.
	 */
	protected RenderManager renderManager;
	protected ScratchVector tempBox = new ScratchVector();
	/**
	 * Base shadow radius in world units; doRenderShadowAndFire skips the shadow while it is zero
	 * or negative, and renderShadow scales it further for living entities.
	 */
	protected float shadowSize;
	/**
	 * Multiplies the light-based shadow strength; at zero the strength is zero, fails the positive
	 * check, and no shadow is drawn.
	 */
	protected float shadowOpacity = 1.0F;
	private boolean outlineEnabled = false;

	public abstract void doRender(Entity entity, double x, double y,
			double z, float yaw, float partialTicks);

	public abstract ResourceLocation getEntityTexture(Entity entity);

	public boolean isOutlineEnabled() {
		return this.outlineEnabled;
	}

	/**
	 * Binds whichever texture the subclass returns from getEntityTexture.
	 */
	protected void bindEntityTexture(Entity entity) {
		this.bindTexture(this.getEntityTexture(entity));
	}

	protected void bindTexture(ResourceLocation resource) {
		this.renderManager.textureManager.bindTexture(resource);
	}

	/**
	 * Draws a camera-facing column of fire quads sized from the entity's width and height, inside
	 * a pushed matrix and with lighting off until it returns.
	 */
	private void renderFire(Entity entity, double x, double y, double z,
			float partialTickTime) {
		GL11.glDisable(GL11.GL_LIGHTING);
		TextureSprite firstSprite = Blocks.fire.getSprite(0);
		TextureSprite secondSprite = Blocks.fire.getSprite(1);
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, (float) z);
		// The scale grows with entity width, and the height budget below is measured in scaled
		// units, so a wider entity of the same height gets fewer quads.
		float scale = entity.width * (0.017857144F * 78.399994F);
		GL11.glScalef(scale, scale, scale);
		Tessellator tessellator = Tessellator.instance;
		float halfWidth = 2.25F * 0.22222222F;
		float xOffset = 0.0F;
		float remainingHeight = entity.height / scale;
		float yOffset = (float) (entity.posY - entity.boundingBox.minY);
		// Rotating by the negative view yaw turns the quad plane to face the camera.
		GL11.glRotatef(-this.renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
		GL11.glTranslatef(
				0.0F,
				0.0F,
				-1.525F * 0.19672132F + (int) remainingHeight
						* (1.4716982F * 0.013589743F));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		float zOffset = 0.0F;
		int frame = 0;
		tessellator.startDrawingQuads();

		// stacks fire quads upwards, alternating sprites and mirroring every second pair
		while (remainingHeight > 0.0F) {
			// Sprites alternate per frame and mirroring switches per pair: frames 0 and 1 swap U,
			// frames 2 and 3 do not, frames 4 and 5 swap again.
			TextureSprite sprite = frame % 2 == 0 ? firstSprite : secondSprite;
			this.bindTexture(TextureAtlas.blocks);
			float minU = sprite.getMinU();
			float minV = sprite.getMinV();
			float maxU = sprite.getMaxU();
			float maxV = sprite.getMaxV();
			if (frame / 2 % 2 == 0) {
				float swap = maxU;
				maxU = minU;
				minU = swap;
			}

			// Each vertex height subtracts yOffset, and since yOffset falls every pass, each quad
			// sits higher than the one before.
			tessellator.addVertexWithUV(halfWidth - xOffset, 0.0F - yOffset, zOffset, maxU, maxV);
			tessellator.addVertexWithUV(-halfWidth - xOffset, 0.0F - yOffset, zOffset, minU, maxV);
			tessellator.addVertexWithUV(-halfWidth - xOffset, 15.4F * 0.09090909F - yOffset, zOffset, minU, minV);
			tessellator.addVertexWithUV(halfWidth - xOffset, 2.6372094F * 0.5308642F - yOffset, zOffset, maxU, minV);
			// Each quad consumes a fixed amount of height; the loop stops once remainingHeight
			// reaches zero or below, so an entity of zero height gets no quads.
			remainingHeight -= 1.2394366F * 0.36306816F;
			yOffset -= 0.144F * 3.125F;
			// Every quad is wider by a constant factor and placed at a larger z than the previous
			// one.
			halfWidth *= 0.75F * 1.1999999F;
			zOffset += 1.84F * 0.016304348F;
			++frame;
		}

		tessellator.draw();
		GL11.glPopMatrix();
		GL11.glEnable(GL11.GL_LIGHTING);
	}

	private void renderShadow(Entity entity, double x, double y, double z,
			float shadowStrength, float partialTicks) {
		// Depth writes are turned off below so the shadow quads leave the depth buffer unchanged;
		// they are turned back on at the end.
		GL11.glEnable(GL11.GL_BLEND);
		// GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA give ordinary alpha blending.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		this.renderManager.textureManager.bindTexture(shadowTexture);
		World world = this.getWorldFromRenderManager();
		GL11.glDepthMask(false);
		float shadowRadius = this.shadowSize;
		// Living entities scale the radius by their own shadow scale, and small ones by a further
		// constant factor.
		if (entity instanceof LivingEntity) {
			LivingEntity livingEntity = (LivingEntity) entity;
			shadowRadius *= livingEntity.getShadowScale();
			if (livingEntity.isSmall()) {
				shadowRadius *= 2.8125F * 0.17777778F;
			}
		}

		// Position is interpolated between ticks, e.g. lastTickPosX 10, posX 11, partialTicks 0.25
		// gives 10.25.
		double entityX = entity.lastTickPosX
				+ (entity.posX - entity.lastTickPosX) * partialTicks;
		double entityY = entity.lastTickPosY
				+ (entity.posY - entity.lastTickPosY) * partialTicks
				+ entity.getYOffset();
		double entityZ = entity.lastTickPosZ
				+ (entity.posZ - entity.lastTickPosZ) * partialTicks;
		// Block range covers the radius on each side, e.g. entityX 10.3 and radius 0.5 give
		// floor(9.8) = 9 to floor(10.8) = 10, two columns.
		int startBlockX = MathHelper.floor(entityX - shadowRadius);
		int endBlockX = MathHelper.floor(entityX + shadowRadius);
		// Vertically only blocks from one radius below up to the entity's own level are visited.
		int startBlockY = MathHelper.floor(entityY - shadowRadius);
		int endBlockY = MathHelper.floor(entityY);
		int startBlockZ = MathHelper.floor(entityZ - shadowRadius);
		int endBlockZ = MathHelper.floor(entityZ + shadowRadius);
		// These differences convert world block coordinates into the render-space origin that x, y
		// and z describe.
		double dx = x - entityX;
		double dy = y - entityY;
		double dz = z - entityZ;
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();

		for (int blockX = startBlockX; blockX <= endBlockX; ++blockX) {
			for (int blockY = startBlockY; blockY <= endBlockY; ++blockY) {
				for (int blockZ = startBlockZ; blockZ <= endBlockZ; ++blockZ) {
					// The block below blockY is sampled, while light is read at blockY itself.
					BlockState blockState = world.getBlockState(blockX,
							blockY - 1, blockZ);
					// Air blocks are skipped, and so is any position whose block light level is 3
					// or less.
					if (blockState.getMaterial() != Material.air
							&& world.getBlockLightLevel(blockX, blockY, blockZ) > 3) {
						this.renderShadowBlock(blockState, x,
								y + entity.getYOffset(), z, blockX, blockY,
								blockZ, shadowStrength, shadowRadius, dx,
								dy + entity.getYOffset(), dz);
					}
				}
			}
		}

		tessellator.draw();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glDepthMask(true);
	}

	private World getWorldFromRenderManager() {
		return this.renderManager.worldObj;
	}

	/**
	 * Adds one shadow quad over a full-cube block; other shapes add nothing. The vertical term y -
	 * (blockY + offsetY) reduces to entityY - blockY once the yOffset terms cancel, so alpha drops
	 * by half per block of height, e.g. strength 0.8 at 0.5 above gives 0.55 before the constant
	 * and light factors.
	 */
	private void renderShadowBlock(BlockState blockState, double x, double y,
			double z, int blockX, int blockY, int blockZ, float shadowStrength,
			float shadowRadius, double offsetX, double offsetY, double offsetZ) {
		Tessellator tessellator = Tessellator.instance;
		if (blockState.isFullCube()) {
			double alpha = (shadowStrength - (y - (blockY + offsetY)) / 2)
					* (0.2247191071510315 * 2.224999940320851)
					* this.getWorldFromRenderManager().getLightValue(blockX,
							blockY, blockZ);
			// Negative alpha means the entity is too high above this block, so nothing is added;
			// values above 1 are clamped.
			if (alpha >= 0.0D) {
				if (alpha > 1.0D) {
					alpha = 1.0D;
				}

				tessellator.setColorRGBA(1.0F, 1.0F, 1.0F, (float) alpha);
				// blockX plus offsetX turns the block edge into a render-space coordinate.
				double minX = (double) blockX + blockState.getMinX() + offsetX;
				double maxX = (double) blockX + blockState.getMaxX() + offsetX;
				double minY = (double) blockY + blockState.getMinY() + offsetY
						+ 0.010135135396368063 * 1.5416666269302368;
				double minZ = (double) blockZ + blockState.getMinZ() + offsetZ;
				double maxZ = (double) blockZ + blockState.getMaxZ() + offsetZ;
				// x - minX equals the entity-to-edge distance in world units, so dividing by 2 *
				// shadowRadius makes one texture width span the shadow's diameter, centred on the
				// entity by the added constant.
				float minU = (float) ((x - minX) / 2.0D / (double) shadowRadius + 0.18867923849288515 * 2.6500000953674316);
				float maxU = (float) ((x - maxX) / 2.0D / (double) shadowRadius + 0.682539701461792 * 0.7325581192261086);
				float minV = (float) ((z - minZ) / 2.0D / (double) shadowRadius + 2.166666655904717 * 0.23076923191547394);
				float maxV = (float) ((z - maxZ) / 2.0D / (double) shadowRadius + 0.4782608893958751 * 1.045454502105713);
				// Four corners of a horizontal quad at height minY, ordered min-min, min-max,
				// max-max, max-min in X and Z.
				tessellator.addVertexWithUV(minX, minY, minZ, minU, minV);
				tessellator.addVertexWithUV(minX, minY, maxZ, minU, maxV);
				tessellator.addVertexWithUV(maxX, minY, maxZ, maxU, maxV);
				tessellator.addVertexWithUV(maxX, minY, minZ, maxU, minV);
			}
		}

	}

	/**
	 * Draws the six faces of the box as untextured white quads offset by x, y, z, each face
	 * preceded by its outward normal.
	 */
	public static void drawBoundingBox(BoundingBox bb2, double x, double y,
			double z) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		Tessellator tessellator = Tessellator.instance;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		tessellator.startDrawingQuads();
		tessellator.setTranslation(x, y, z);
		tessellator.setNormal(0.0F, 0.0F, -1);
		tessellator.addVertex(bb2.minX, bb2.maxY, bb2.minZ);
		tessellator.addVertex(bb2.maxX, bb2.maxY, bb2.minZ);
		tessellator.addVertex(bb2.maxX, bb2.minY, bb2.minZ);
		tessellator.addVertex(bb2.minX, bb2.minY, bb2.minZ);
		tessellator.setNormal(0.0F, 0.0F, 1.0F);
		tessellator.addVertex(bb2.minX, bb2.minY, bb2.maxZ);
		tessellator.addVertex(bb2.maxX, bb2.minY, bb2.maxZ);
		tessellator.addVertex(bb2.maxX, bb2.maxY, bb2.maxZ);
		tessellator.addVertex(bb2.minX, bb2.maxY, bb2.maxZ);
		tessellator.setNormal(0.0F, -1, 0.0F);
		tessellator.addVertex(bb2.minX, bb2.minY, bb2.minZ);
		tessellator.addVertex(bb2.maxX, bb2.minY, bb2.minZ);
		tessellator.addVertex(bb2.maxX, bb2.minY, bb2.maxZ);
		tessellator.addVertex(bb2.minX, bb2.minY, bb2.maxZ);
		tessellator.setNormal(0.0F, 1.0F, 0.0F);
		tessellator.addVertex(bb2.minX, bb2.maxY, bb2.maxZ);
		tessellator.addVertex(bb2.maxX, bb2.maxY, bb2.maxZ);
		tessellator.addVertex(bb2.maxX, bb2.maxY, bb2.minZ);
		tessellator.addVertex(bb2.minX, bb2.maxY, bb2.minZ);
		tessellator.setNormal(-1, 0.0F, 0.0F);
		tessellator.addVertex(bb2.minX, bb2.minY, bb2.maxZ);
		tessellator.addVertex(bb2.minX, bb2.maxY, bb2.maxZ);
		tessellator.addVertex(bb2.minX, bb2.maxY, bb2.minZ);
		tessellator.addVertex(bb2.minX, bb2.minY, bb2.minZ);
		tessellator.setNormal(1.0F, 0.0F, 0.0F);
		tessellator.addVertex(bb2.maxX, bb2.minY, bb2.minZ);
		tessellator.addVertex(bb2.maxX, bb2.maxY, bb2.minZ);
		tessellator.addVertex(bb2.maxX, bb2.maxY, bb2.maxZ);
		tessellator.addVertex(bb2.maxX, bb2.minY, bb2.maxZ);
		// Translation is reset before drawing so the shared tessellator is not left offset for
		// later callers.
		tessellator.setTranslation(0.0D, 0.0D, 0.0D);
		tessellator.draw();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	/**
	 * Emits the same 24 vertices as the other overload but sets no normals, translation, colour or
	 * texture state, leaving GL state to the caller.
	 */
	public static void drawBoundingBox(BoundingBox boundingBox) {
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertex(boundingBox.minX, boundingBox.maxY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.maxY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.minY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.minY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.minY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.minY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.maxY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.maxY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.minY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.minY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.minY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.minY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.maxY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.maxY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.maxY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.maxY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.minY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.maxY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.maxY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.minX, boundingBox.minY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.minY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.maxY,
				boundingBox.minZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.maxY,
				boundingBox.maxZ);
		tessellator.addVertex(boundingBox.maxX, boundingBox.minY,
				boundingBox.maxZ);
		tessellator.draw();
	}

	public void setRenderManager(RenderManager renderManager) {
		this.renderManager = renderManager;
	}

	public void setRenderHook(RenderHook renderHook) {
	}

	public void doRenderShadowAndFire(Entity entity, double x, double y,
			double z, float yaw, float partialTicks) {
		// The shadow needs shadows enabled in the options, a positive shadowSize and a visible
		// entity.
		if (this.renderManager.options.shadows && this.shadowSize > 0.0F
				&& !entity.isInvisible()) {
			float shadowStrength = (float) ((1.0D - this.renderManager
					.getLightLevel(entity.posX, entity.posY, entity.posZ) / 256) * this.shadowOpacity);
			if (shadowStrength > 0.0F) {
				this.renderShadow(entity, x, y, z, shadowStrength, partialTicks);
			}
		}

		// Fire is checked independently of the shadow conditions, so an invisible burning entity
		// still gets fire.
		if (entity.isBurning()) {
			this.renderFire(entity, x, y, z, partialTicks);
		}

	}

	public FontRenderer getFontRendererFromRenderManager() {
		return this.renderManager.getFontRenderer();
	}

	protected void renderLivingLabel(Entity entity, String displayName,
			double x, double y, double z, int maxDistance) {
		// Squared distances are compared to avoid a square root, e.g. maxDistance 64 allows a
		// squared distance up to 4096.
		if (entity.getDistanceSqToEntity(this.renderManager.livingPlayer) <= (double) (maxDistance * maxDistance)) {
			// An entry in the tag map replaces displayName entirely; an empty list draws no label
			// at all.
			if (Minecraft.getInstance().getNameTagHandler().getTagMap()
					.containsKey(entity.getUniqueID())) {
				List list = (List) Minecraft.getInstance().getNameTagHandler()
						.getTagMap().get(entity.getUniqueID());
				int number = 0;

				// each registered tag line is drawn one step lower than the previous
				Iterator iterator = list.iterator();
				while (iterator.hasNext()) {
					// The offset passed is number, and drawNameplate subtracts a third of it.
					// Each following line therefore ends up 1/3 block lower.
					this.drawNameplate((double) number, entity,
							(String) iterator.next(), x, y, z, maxDistance);
					++number;
				}
			} else {
				this.drawNameplate(0.0D, entity, displayName, x, y, z,
						maxDistance);
			}

		}
	}

	/**
	 * Draws one billboarded text label with a translucent dark background above the entity,
	 * lowered by lineOffset / 3, e.g. 2 lowers it by two thirds of a block.
	 */
	private void drawNameplate(double lineOffset, Entity entity, String str, double x,
			double y, double z, int maxDistance) {
		FontRenderer fontRenderer = this.getFontRendererFromRenderManager();
		float scale = 0.02254902F * 0.73913044F * (1.3155556F * 1.2162162F);
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x + 0.0F, (float) (y
				+ entity.height
				+ 0.28947368057811035 * 1.7272727489471436
				- lineOffset / 3),
				(float) z);
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		// Yaw then pitch rotation turns the label toward the camera; the negative X and Y scale
		// then flip the font's screen-space axes onto it.
		GL11.glRotatef(-this.renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(this.renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
		GL11.glScalef(-scale, -scale, scale);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDepthMask(false);
		// With depth testing off, the background and first text pass show through blocks in front
		// of the label.
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		Tessellator tessellator = Tessellator.instance;
		int textY = 0;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		tessellator.startDrawingQuads();
		// Integer halving, e.g. width 25 gives 12, so the background runs from -13 to 13
		// horizontally and from -1 to 8 vertically in font units.
		int halfStringWidth = fontRenderer.getStringWidth(str) / 2;
		tessellator.setColorRGBA(0.0F, 0.0F, 0.0F, 0.3951613F * 0.63265306F);
		tessellator.addVertex((double) (-halfStringWidth - 1), (double) (-1 + textY), 0.0D);
		tessellator.addVertex((double) (-halfStringWidth - 1), (double) (8 + textY), 0.0D);
		tessellator.addVertex((double) (halfStringWidth + 1), (double) (8 + textY), 0.0D);
		tessellator.addVertex((double) (halfStringWidth + 1), (double) (-1 + textY), 0.0D);
		tessellator.draw();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		// First pass runs without depth testing in its own colour; the second pass, after depth
		// testing and writes are restored, draws the same string in colour -1 where it is not
		// hidden.
		fontRenderer.drawString(str,
				-fontRenderer.getStringWidth(str) / 2, textY, 553648127);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(true);
		fontRenderer.drawString(str,
				-fontRenderer.getStringWidth(str) / 2, textY, -1);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}
}
