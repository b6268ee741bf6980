// Stand-in for the game's world: keeps its chunks, the blocks and light set on it, its seed, its world type and its biomes.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class World {
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, Integer> light = new HashMap<>();
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final long seed;
    private final WorldType worldType;
    private final BiomeProvider biomeProvider;

    public World(long seed, WorldType worldType, BiomeProvider biomeProvider) {
        this.seed = seed;
        this.worldType = worldType;
        this.biomeProvider = biomeProvider;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
    }

    public void addChunk(int chunkX, int chunkZ, Chunk chunk) {
        this.chunks.put(chunkKey(chunkX, chunkZ), chunk);
    }

    /**
     * The block set on the world at the cell, else its chunk's block; air where neither has one.
     */
    public BlockState getBlockState(int x, int y, int z) {
        BlockState state = this.blocks.get(key(x, y, z));
        if (state == null && y >= 0 && y < 256) {
            Chunk chunk = this.chunks.get(chunkKey(x >> 4, z >> 4));
            state = chunk == null ? null : chunk.getBlockState(x & 15, y, z & 15);
        }
        return state == null ? BlockState.AIR : state;
    }

    public void setBlockState(int x, int y, int z, BlockState state) {
        this.blocks.put(key(x, y, z), state);
    }

    public void setBlock(int x, int y, int z, BlockState state, int meta, int flags) {
        // Meta and flags are dropped here. The game stores the meta and uses flags for updates.
        this.setBlockState(x, y, z, state);
    }

    public void setLight(int x, int y, int z, int level) {
        this.light.put(key(x, y, z), level);
    }

    /**
     * The light at the cell, 0 to 15; full light where none was set.
     */
    public int getBlockLightLevel(int x, int y, int z) {
        // Unset light reads as a full 15; the game computes light from the blocks.
        return this.light.getOrDefault(key(x, y, z), 15);
    }

    public float getLightValue(int x, int y, int z) {
        return this.getBlockLightLevel(x, y, z) / 15.0F;
    }

    /**
     * The world keeps its own settings, so it is its own world info.
     */
    public World getWorldInfo() {
        return this;
    }

    public WorldType getWorldType() {
        return this.worldType;
    }

    public BiomeProvider getBiomeProvider() {
        return this.biomeProvider;
    }

    public Biome getBiome(int x, int z) {
        return this.biomeProvider.getBiome(x, z);
    }

    public long getSeed() {
        return this.seed;
    }

    /**
     * One above the highest block that is not air in the column, 0 for an empty column.
     */
    public int getSurfaceHeight(int x, int z) {
        for (int y = 255; y >= 0; y--) {
            if (this.getBlockState(x, y, z).getMaterial() != Material.air) {
                return y + 1;
            }
        }
        return 0;
    }

    public boolean canFreeze(int x, int y, int z) {
        return this.getBiome(x, z).temperature < 0.15F && this.getBlockState(x, y, z).getMaterial() == Material.liquid;
    }

    public boolean canPlaceSnow(int x, int y, int z, boolean checkLight) {
        return this.getBiome(x, z).temperature < 0.15F && this.getBlockState(x, y, z) == BlockState.AIR
                && this.getBlockState(x, y - 1, z).isFullCube();
    }
}
