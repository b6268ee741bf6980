// Stand-in for the game's chunk: keeps its blocks (x << 12 | z << 8 | y, null for air) and a biome id a column.
package unnamed;

public class Chunk {
    private final BlockState[] blocks;
    private final byte[] biomeArray = new byte[256];

    /**
     * A chunk made for the world is kept in it, as the game keeps the chunks it loads.
     */
    public Chunk(World world, BlockState[] blocks, byte[] meta, int x, int z) {
        this.blocks = blocks;
        world.addChunk(x, z, this);
    }

    public BlockState getBlockState(int x, int y, int z) {
        return this.blocks[x << 12 | z << 8 | y];
    }

    public byte[] getBiomeArray() {
        return this.biomeArray;
    }

    /**
     * This is empty here. The game computes the column heights and sky light.
     */
    public void generateSkylightMap() {
    }
}
