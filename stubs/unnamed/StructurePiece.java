// Stand-in for the game's structure piece: its box, orientation and ground level, and the block placing that turns local coordinates into the world's.
package unnamed;

import java.util.Random;

public abstract class StructurePiece {
    protected BoundingBox boundingBox;
    protected int groundLevel = -1;
    protected int orientation;

    public StructurePiece() {
    }

    /**
     * Keeps neither argument; the game's piece stores the type and saves it with its tag.
     */
    public StructurePiece(StructureContext context, int type) {
    }

    public abstract boolean addComponentParts(World world, Random random, BoundingBox box);

    /**
     * Writes no piece id here; the game's piece saves one so that loading can pick the class.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        this.saveAdditional(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        this.readAdditional(tag);
    }

    protected void saveAdditional(CompoundTag tag) {
        BoundingBox b = this.boundingBox;
        tag.put("BB", new int[]{b.x0, b.y0, b.z0, b.x1, b.y1, b.z1});
        tag.put("O", this.orientation);
        tag.put("HPos", this.groundLevel);
    }

    protected void readAdditional(CompoundTag tag) {
        int[] b = (int[]) tag.get("BB");
        this.boundingBox = new BoundingBox(b[0], b[1], b[2], b[3], b[4], b[5]);
        this.orientation = tag.getInt("O");
        this.groundLevel = tag.getInt("HPos");
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    protected int getWorldX(int x, int z) {
        switch (this.orientation) {
            case 1:
                return this.boundingBox.x1 - z;
            case 3:
                return this.boundingBox.x0 + z;
            default:
                return this.boundingBox.x0 + x;
        }
    }

    protected int getWorldY(int y) {
        return this.boundingBox.y0 + y;
    }

    protected int getWorldZ(int x, int z) {
        switch (this.orientation) {
            case 0:
                return this.boundingBox.z0 + z;
            case 2:
                return this.boundingBox.z1 - z;
            default:
                return this.boundingBox.z0 + x;
        }
    }

    /**
     * The mean surface height of the columns of this piece inside the box, or -1 when none has ground.
     */
    protected int findGroundLevel(World world, BoundingBox box) {
        int sum = 0;
        int count = 0;
        for (int z = this.boundingBox.z0; z <= this.boundingBox.z1; z++) {
            for (int x = this.boundingBox.x0; x <= this.boundingBox.x1; x++) {
                int height = box.isInside(x, 64, z) ? world.getSurfaceHeight(x, z) : 0;
                if (height > 0) {
                    sum += height;
                    count++;
                }
            }
        }
        return count == 0 ? -1 : sum / count;
    }

    protected static boolean findIntersecting(BoundingBox box) {
        return box != null && box.y0 > 10;
    }

    protected void placeBlock(World world, BlockState state, int meta, int x, int y, int z, BoundingBox box) {
        int wx = this.getWorldX(x, z);
        int wy = this.getWorldY(y);
        int wz = this.getWorldZ(x, z);
        if (box.isInside(wx, wy, wz)) {
            world.setBlock(wx, wy, wz, state, meta, 2);
        }
    }

    /**
     * Reads outside any box too; the game's lookup takes the box and gives air outside it.
     */
    protected BlockState getBlock(World world, int x, int y, int z) {
        return world.getBlockState(this.getWorldX(x, z), this.getWorldY(y), this.getWorldZ(x, z));
    }

    /**
     * Fills the local box: its shell with the edge block, the rest with the inside block.
     */
    protected void fillBox(World world, BoundingBox box, int x1, int y1, int z1, int x2, int y2, int z2, BlockState edge, BlockState inside, boolean keepAir) {
        for (int y = y1; y <= y2; y++) {
            for (int x = x1; x <= x2; x++) {
                for (int z = z1; z <= z2; z++) {
                    if (keepAir && this.getBlock(world, x, y, z) == BlockState.AIR) {
                        continue;
                    }
                    boolean shell = y == y1 || y == y2 || x == x1 || x == x2 || z == z1 || z == z2;
                    this.placeBlock(world, shell ? edge : inside, 0, x, y, z, box);
                }
            }
        }
    }

    /**
     * Clears the column from the local height up to the top of the world.
     */
    protected void clearAbove(World world, int x, int y, int z, BoundingBox box) {
        int wx = this.getWorldX(x, z);
        int wz = this.getWorldZ(x, z);
        for (int wy = this.getWorldY(y); wy < 256 && box.isInside(wx, 64, wz); wy++) {
            world.setBlockState(wx, wy, wz, BlockState.AIR);
        }
    }

    /**
     * Fills the column downward from the local height while it meets air or liquid.
     */
    protected void fillBelow(World world, BlockState state, int meta, int x, int y, int z, BoundingBox box) {
        int wx = this.getWorldX(x, z);
        int wz = this.getWorldZ(x, z);
        for (int wy = this.getWorldY(y); wy > 1 && box.isInside(wx, 64, wz) && !world.getBlockState(wx, wy, wz).isFullCube(); wy--) {
            world.setBlock(wx, wy, wz, state, meta, 2);
        }
    }
}
