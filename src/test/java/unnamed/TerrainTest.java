package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TerrainTest {
    private static final Biome OCEAN = new Biome(0, -1.0F, 0.1F, 0.5F);
    private static final Biome HILLS = new Biome(3, 1.0F, 0.5F, 0.2F);
    private static final Biome FROZEN = new Biome(12, 0.0F, 0.1F, 0.0F);

    private static List<BlockState> blocks(long seed, WorldType type, Biome biome) {
        World world = new World(seed, type, new BiomeProvider(biome));
        Chunk chunk = new NoiseChunkSource(world, seed, false).provideChunk(1, 2);
        List<BlockState> result = new ArrayList<>();
        for (int i = 0; i < 65536; i++) {
            result.add(chunk.getBlockState(i >> 12, i & 255, i >> 8 & 15));
        }
        return result;
    }

    @Test
    void chunkIsSolidThenFluidBelowSeaLevelThenAir() {
        World world = new World(42L, WorldType.normal, new BiomeProvider(OCEAN));
        Chunk chunk = new NoiseChunkSource(world, 42L, false).provideChunk(0, 0);
        int fluid = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                assertSame(SpriteRegistry.solid, chunk.getBlockState(x, 0, z));
                assertNull(chunk.getBlockState(x, 255, z));
                for (int y = 0; y < 256; y++) {
                    BlockState block = chunk.getBlockState(x, y, z);
                    if (block == SpriteRegistry.fluid) {
                        fluid++;
                        assertTrue(y < 63);
                    } else if (block == null) {
                        assertTrue(y >= 63);
                    }
                }
            }
        }
        assertTrue(fluid > 0);
        for (byte id : chunk.getBiomeArray()) {
            assertEquals(OCEAN.id, id);
        }
    }

    @Test
    void sameSeedGivesSameBlocksAndAmplifiedStretchesOnlyLand() {
        assertEquals(blocks(42L, WorldType.normal, HILLS), blocks(42L, WorldType.normal, HILLS));
        assertFalse(blocks(42L, WorldType.normal, HILLS).equals(blocks(43L, WorldType.normal, HILLS)));
        assertFalse(blocks(42L, WorldType.normal, HILLS).equals(blocks(42L, WorldType.amplified, HILLS)));
        assertEquals(blocks(42L, WorldType.normal, OCEAN), blocks(42L, WorldType.amplified, OCEAN));
    }

    @Test
    void populateFreezesAndSnowsTheOffsetAreaAndPlacesClusters() {
        World world = new World(1L, WorldType.normal, new BiomeProvider(FROZEN));
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                for (int y = 0; y < 63; y++) {
                    world.setBlockState(x, y, z, y < 60 ? SpriteRegistry.solid : SpriteRegistry.fluid);
                }
            }
        }
        int runs = CaveGenerator.structureRuns;
        NoiseChunkSource source = new NoiseChunkSource(world, 1L, false);
        source.populate(source, 0, 0);

        assertFalse(PopulationState.populating);
        assertEquals(runs, CaveGenerator.structureRuns);
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                boolean inside = x >= 8 && x < 24 && z >= 8 && z < 24;
                assertSame(inside ? SpriteRegistry.surfaceBlock : SpriteRegistry.fluid, world.getBlockState(x, 62, z));
                assertSame(inside ? SpriteRegistry.waterSurface : BlockState.AIR, world.getBlockState(x, 63, z));
            }
        }
        int clusters = 0;
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                for (int y = 1; y < 60; y++) {
                    clusters += world.getBlockState(x, y, z) == SpriteRegistry.solid ? 0 : 1;
                }
            }
        }
        assertEquals(9, clusters);
    }

    @Test
    void mapFeaturesRunStructuresAndGiveTheirSpawnList() {
        Biome biome = new Biome(1, 0.1F, 0.2F, 0.8F);
        biome.getSpawnableList(CreatureType.monster).add("zombie");
        World world = new World(5L, WorldType.normal, new BiomeProvider(biome));
        NoiseChunkSource source = new NoiseChunkSource(world, 5L, true);
        int runs = CaveGenerator.structureRuns;
        source.provideChunk(0, 0);
        source.populate(source, 0, 0);

        assertEquals(runs + 4, CaveGenerator.structureRuns);
        assertEquals(List.of("witch"), source.getPossibleCreatures(CreatureType.monster, 4, 64, 4));
        assertEquals(List.of("zombie"), source.getPossibleCreatures(CreatureType.monster, 20, 64, 4));
        assertEquals(List.of(), source.getPossibleCreatures(CreatureType.creature, 4, 64, 4));
        assertNotNull(source.findClosestStructure(world, "Stronghold", 0, 64, 0));
        assertNull(source.findClosestStructure(world, "Village", 0, 64, 0));
    }
}
