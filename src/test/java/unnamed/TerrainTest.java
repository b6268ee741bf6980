/*
 * Generates chunks with NoiseChunkSource from a seeded World whose BiomeProvider holds one biome,
 * then reads the blocks back through Chunk or World. The tests cover layering around sea level 63,
 * determinism per seed, amplified terrain, the grass and dirt surface, population, and the
 * map-feature spawn lists and structure search. CaveGenerator.structureRuns is a static counter
 * shared across tests, so the tests that check it compare against a value read beforehand.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class TerrainTest {
    private static final Biome OCEAN = new Biome(0, -1.0F, 0.1F, 0.5F);
    private static final Biome HILLS = new Biome(3, 1.0F, 0.5F, 0.2F);
    private static final Biome FROZEN_OCEAN = new Biome(10, -0.5F, 0.1F, 0.0F);

    /**
     * Flattens chunk (1, 2) so that index i = x << 12 | z << 8 | y, which is Chunk's own layout,
     * with null kept for air; for example, i = 0x1A3F reads x 1, y 63, z 10.
     */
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
        // Every column must have stone at 0 and air at 255, water only below 63, and air only from
        // 63 up; stone is allowed at any height.
        World world = new World(42L, WorldType.normal, new BiomeProvider(OCEAN));
        Chunk chunk = new NoiseChunkSource(world, 42L, false).provideChunk(0, 0);
        int fluid = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                assertSame(Blocks.solid, chunk.getBlockState(x, 0, z));
                assertNull(chunk.getBlockState(x, 255, z));
                for (int y = 0; y < 256; y++) {
                    BlockState block = chunk.getBlockState(x, y, z);
                    if (block == Blocks.fluid) {
                        fluid++;
                        assertTrue(y < 63);
                    } else if (block == null) {
                        assertTrue(y >= 63);
                    }
                }
            }
        }
        // Guards against a chunk with no water at all, which the per-block loop would let pass.
        assertTrue(fluid > 0);
        for (byte id : chunk.getBiomeArray()) {
            assertEquals(OCEAN.id, id);
        }
    }

    /** The height of each column's top block, by column (x << 4 | z). */
    private static int[] tops(List<BlockState> blocks) {
        int[] tops = new int[256];
        for (int i = 0; i < 65536; i++) {
            // y is the low byte, so each column is scanned upward and its last non-null block
            // wins; a column of only air keeps 0.
            tops[i >> 8] = blocks.get(i) == null ? tops[i >> 8] : i & 255;
        }
        return tops;
    }

    @Test
    void sameSeedGivesSameBlocksAndAmplifiedRaisesOnlyLand() {
        List<BlockState> hills = blocks(42L, WorldType.normal, HILLS);
        assertEquals(hills, blocks(42L, WorldType.normal, HILLS));
        assertFalse(hills.equals(blocks(43L, WorldType.normal, HILLS)));
        // 256 * 16 = 4096, so amplified hills must stand more than 16 blocks higher per column on
        // average.
        assertTrue(IntStream.of(tops(blocks(42L, WorldType.amplified, HILLS))).sum() > IntStream.of(tops(hills)).sum() + 256 * 16);
        assertEquals(blocks(42L, WorldType.normal, OCEAN), blocks(42L, WorldType.amplified, OCEAN));
    }

    @Test
    void landIsToppedByTheBiomeSurfaceOverFillerAsDeepAsTheNoiseGives() {
        List<BlockState> hills = blocks(42L, WorldType.normal, HILLS);
        int[] tops = tops(hills);
        Set<Integer> depths = new HashSet<>();
        for (int column = 0; column < 256; column++) {
            int y = tops[column];
            assertSame(Blocks.grass, hills.get(column << 8 | y));
            int bottom = y - 1;
            // Counts the dirt under the grass: a top at 70 with dirt at 69..67 stops at stone 66,
            // giving 70 - 66 - 1 = 3.
            while (hills.get(column << 8 | bottom) == Blocks.dirt) {
                bottom--;
            }
            assertSame(Blocks.solid, hills.get(column << 8 | bottom));
            depths.add(y - bottom - 1);
        }
        // More than one depth shows that the noise, not a fixed count, sets how deep the dirt
        // goes.
        assertTrue(depths.size() > 1);
    }

    @Test
    void populateFreezesTheGeneratedWaterSnowsTheLandAndSinksAThreeByThreeCluster() {
        World world = new World(1L, WorldType.normal, new BiomeProvider(FROZEN_OCEAN));
        NoiseChunkSource source = new NoiseChunkSource(world, 1L, false);
        // i >> 1 and i & 1 give chunks (0,0), (0,1), (1,0) and (1,1), so blocks x and z 0..31
        // exist around chunk (0, 0).
        for (int i = 0; i < 4; i++) {
            source.provideChunk(i >> 1, i & 1);
        }
        int[][] tops = new int[32][32];
        BlockState[][] surface = new BlockState[32][32];
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                tops[x][z] = world.getSurfaceHeight(x, z) - 1;
                surface[x][z] = world.getBlockState(x, tops[x][z], z);
            }
        }
        int runs = CaveGenerator.structureRuns;
        // The source was made with false, so populate is expected to run no structures.
        source.populate(source, 0, 0);

        assertFalse(PopulationState.populating);
        assertEquals(runs, CaveGenerator.structureRuns);
        int land = 0;
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                // Only x and z 8..23 are expected to change: water tops there become ice, land
                // tops stay, and every column gains a snow layer. Outside that square the top
                // stays and the block above it reads BlockState.AIR.
                boolean inside = x >= 8 && x < 24 && z >= 8 && z < 24;
                boolean water = surface[x][z] == Blocks.fluid;
                land += inside && !water ? 1 : 0;
                assertSame(inside && water ? Blocks.ice : surface[x][z], world.getBlockState(x, tops[x][z], z));
                assertSame(inside ? Blocks.snowLayer : BlockState.AIR, world.getBlockState(x, tops[x][z] + 1, z));
            }
        }
        assertTrue(land > 0 && land < 256);

        // The x, z, y loop sorts the found blocks by x then z, so a flat 3 x 3 cluster has its
        // centre at index 4 and cell i at offset (i / 3 - 1, 0, i % 3 - 1); i = 5 gives (0, 0,
        // +1).
        List<int[]> cluster = new ArrayList<>();
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                for (int y = 0; y < 63; y++) {
                    if (world.getBlockState(x, y, z) == Blocks.ore) {
                        cluster.add(new int[]{x, y, z});
                    }
                }
            }
        }
        assertEquals(9, cluster.size());
        int[] centre = cluster.get(4);
        for (int i = 0; i < 9; i++) {
            assertArrayEquals(new int[]{centre[0] + i / 3 - 1, centre[1], centre[2] + i % 3 - 1}, cluster.get(i));
        }
        assertTrue(centre[0] >= 8 && centre[0] < 24 && centre[2] >= 8 && centre[2] < 24);
        // The centre must rest on a full cube, the same ground check the cluster feature makes
        // before placing.
        assertTrue(world.getBlockState(centre[0], centre[1] - 1, centre[2]).isFullCube());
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

        // With map features on, one populate of one chunk is expected to add four structure runs.
        assertEquals(runs + 4, CaveGenerator.structureRuns);
        // Near (4, 4) a structure's list is expected in place of the biome's zombie; at x 20 the
        // biome's own list is used.
        assertEquals(List.of("witch"), source.getPossibleCreatures(CreatureType.monster, 4, 64, 4));
        assertEquals(List.of("zombie"), source.getPossibleCreatures(CreatureType.monster, 20, 64, 4));
        assertEquals(List.of(), source.getPossibleCreatures(CreatureType.creature, 4, 64, 4));
        assertNotNull(source.findClosestStructure(world, "Stronghold", 0, 64, 0));
        assertNull(source.findClosestStructure(world, "Village", 0, 64, 0));
    }
}
