// Stand-in for the game's chunk: keeps its blocks (x << 12 | z << 8 | y) and a biome id a column.
package unnamed;

public class Chunk {
    private final BlockState[] blocks;
    private final byte[] biomeArray = new byte[256];
    public final int x;
    public final int z;

    public Chunk(World world, BlockState[] blocks, byte[] meta, int x, int z) {
        this.blocks = blocks;
        this.x = x;
        this.z = z;
    }

    public BlockState getBlockState(int x, int y, int z) {
        return this.blocks[x << 12 | z << 8 | y];
    }

    public byte[] getBiomeArray() {
        return this.biomeArray;
    }

    public void generateSkylightMap() {
    }
}
