/*
 * Tests entity drawing over a 5-by-5 solid floor at y = 63, with the viewing player at z = 10, by
 * reading back recorded tessellator vertices, GL translations and drawn text. In these tests every
 * render first draws the box's 24 vertices, so later checks index past them to the shadow, fire or
 * label output. The cases cover where the shadow lands and how it fades, when it is dropped or
 * reduced, stacked fire quads, and name tags.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

class EntityRendererTest {
    @TempDir
    Path dir;
    Minecraft mc;
    World world;
    Entity player = new Entity();
    RenderManager manager;
    /**
     * A shared vertex list, cleared together with the GL translations in start, so each test sees
     * only its own drawing.
     */
    List<Tessellator.Vertex> drawn = Tessellator.instance.drawn;

    @BeforeEach
    void start() {
        mc = new Minecraft(dir.toFile());
        world = new World(1L, WorldType.normal, new BiomeProvider(Biome.excludedBiomeA));
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                world.setBlockState(x, 63, z, Blocks.solid);
            }
        }
        player.setPosition(0.5D, 64.0D, 10.0D);
        manager = new RenderManager(world, player);
        drawn.clear();
        GL11.translations.clear();
    }

    private void render(Entity entity, double x, double y, double z) {
        entity.setPosition(x, y, z);
        manager.renderEntity(entity, x, y, z, 0.0F, 1.0F);
    }

    @Test
    void shadowFallsOnLitFloorAndFadesWithHeight() {
        world.setLight(1, 64, 1, 2);
        render(new Entity(), 0.5D, 64.0D, 0.5D);

        // The box's six faces, then a quad on each of the three lit floor blocks under the radius.
        assertEquals(24 + 3 * 4, drawn.size());
        assertEquals(0.2D, drawn.get(0).x(), 1.0E-6D);
        // A box top at 65.8 over feet at 64 makes the box 1.8 high, and its first x of 0.2 is 0.3
        // from the centre at 0.5.
        assertEquals(65.8D, drawn.get(0).y(), 1.0E-6D);
        Tessellator.Vertex shadow = drawn.get(24);
        // The shadow sits 0.0156 above the floor top at 64, about 1/64 of a block.
        assertEquals(64.0156D, shadow.y(), 1.0E-4D);
        assertEquals((1.0D - 15 / 256.0D) * 0.5D, shadow.alpha(), 1.0E-4D);

        drawn.clear();
        render(new Entity(), 0.5D, 64.5D, 0.5D);
        // Raising the entity by 0.5 subtracts 0.25 from the factor before halving, so the shadow
        // fades half as fast as the height grows.
        assertEquals(((1.0D - 15 / 256.0D) - 0.25D) * 0.5D, drawn.get(24).alpha(), 1.0E-4D);

        drawn.clear();
        // A 2-high box drawn on its own gives only its 24 vertices, and the first of them is on
        // the top face.
        EntityRenderer.drawBoundingBox(new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 1.0D));
        assertEquals(24, drawn.size());
        assertEquals(2.0D, drawn.get(0).y());
    }

    @Test
    void shadowIsSkippedOrHalved() {
        Entity invisible = new Entity();
        invisible.invisible = true;
        render(invisible, 0.5D, 64.0D, 0.5D);
        // An invisible entity still gets its box, but no shadow.
        assertEquals(24, drawn.size());

        manager.renderer.shadowSize = 0.0F;
        render(new Entity(), 0.5D, 64.0D, 0.5D);
        manager.renderer.shadowSize = 0.5F;
        manager.options.shadows = false;
        render(new Entity(), 0.5D, 64.0D, 0.5D);
        // A shadow size of 0 and shadows switched off each drop the shadow, so three renders give
        // 72 vertices, all of them box.
        assertEquals(3 * 24, drawn.size());

        manager.options.shadows = true;
        LivingEntity small = new LivingEntity();
        small.small = true;
        drawn.clear();
        render(small, 0.5D, 64.0D, 0.5D);
        // A small living entity gets a single 4-vertex shadow quad instead of three.
        assertEquals(24 + 4, drawn.size());
    }

    @Test
    void burningEntityGetsStackedFireQuads() {
        // With shadows off, every vertex after the box belongs to the fire.
        manager.options.shadows = false;
        Entity entity = new Entity();
        entity.burning = true;
        render(entity, 0.5D, 64.0D, 0.5D);

        // 1.8 high over a scale of 0.84 is 2.14 scaled units: five layers of 0.45.
        List<Tessellator.Vertex> fire = drawn.subList(24, drawn.size());
        assertEquals(5 * 4, fire.size());
        assertEquals(0.5D, fire.get(0).x(), 1.0E-6D);
        // The first layer's first vertex is at x 0.5, and the second layer starts 0.45 along x and
        // 0.45 up.
        assertEquals(0.45D, fire.get(4).x(), 1.0E-6D);
        assertEquals(0.45D, fire.get(4).y(), 1.0E-6D);
    }

    @Test
    void nameLabelAndTagLinesStepDownward() {
        Entity entity = new Entity();
        entity.name = "Steve";
        render(entity, 0.5D, 64.0D, 0.5D);
        List<FontRenderer.Text> texts = manager.getFontRenderer().drawn;
        // The second recorded text is the name at (-15, 0) in colour -1, and the label's first
        // translation puts it at y 66.3.
        assertEquals(new FontRenderer.Text("Steve", -15.0F, 0.0F, -1), texts.get(1));
        assertEquals(66.3F, GL11.translations.get(0)[1], 1.0E-4F);

        mc.getNameTagHandler().getTagMap().put(entity.getUniqueID(), List.of("First", "Second"));
        texts.clear();
        GL11.translations.clear();
        render(entity, 0.5D, 64.0D, 0.5D);
        // Each tag line is drawn twice, and the second line is translated a third of a unit below
        // the first at the same 66.3 start.
        assertEquals(List.of("First", "First", "Second", "Second"),
                texts.stream().map(FontRenderer.Text::text).collect(Collectors.toList()));
        assertEquals(66.3F, GL11.translations.get(0)[1], 1.0E-4F);
        assertEquals(66.3F - 1.0F / 3, GL11.translations.get(1)[1], 1.0E-4F);

        texts.clear();
        // With the viewer moved to z = 80, 79.5 blocks away, no label text is drawn at all.
        player.setPosition(0.5D, 64.0D, 80.0D);
        render(entity, 0.5D, 64.0D, 0.5D);
        assertEquals(0, texts.size());
    }
}
