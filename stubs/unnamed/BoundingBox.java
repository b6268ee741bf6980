// Stand-in for the game's boxes: an entity's box (minX..maxZ) and a structure's block box (x0..z1).
package unnamed;

public class BoundingBox {
    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;
    public int x0;
    public int y0;
    public int z0;
    public int x1;
    public int y1;
    public int z1;

    public BoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public BoundingBox(int x0, int y0, int z0, int x1, int y1, int z1) {
        this((double) x0, y0, z0, x1, y1, z1);
        this.x0 = x0;
        this.y0 = y0;
        this.z0 = z0;
        this.x1 = x1;
        this.y1 = y1;
        this.z1 = z1;
    }

    /**
     * A block box of width x height x depth at (x, y, z) plus the offset, turned by the
     * orientation: 0 and 2 keep the width along x, 1 and 3 lay it along z.
     */
    public static BoundingBox createBox(int x, int y, int z, int ox, int oy, int oz, int width, int height, int depth, int orientation) {
        if (orientation == 1 || orientation == 3) {
            return new BoundingBox(x + oz, y + oy, z + ox, x + oz + depth - 1, y + oy + height - 1, z + ox + width - 1);
        }
        return new BoundingBox(x + ox, y + oy, z + oz, x + ox + width - 1, y + oy + height - 1, z + oz + depth - 1);
    }

    public void move(int dx, int dy, int dz) {
        this.x0 += dx;
        this.y0 += dy;
        this.z0 += dz;
        this.x1 += dx;
        this.y1 += dy;
        this.z1 += dz;
    }

    public boolean intersects(BoundingBox other) {
        return this.x1 >= other.x0 && this.x0 <= other.x1 && this.z1 >= other.z0 && this.z0 <= other.z1
                && this.y1 >= other.y0 && this.y0 <= other.y1;
    }

    public boolean isInside(int x, int y, int z) {
        return x >= this.x0 && x <= this.x1 && z >= this.z0 && z <= this.z1 && y >= this.y0 && y <= this.y1;
    }
}
