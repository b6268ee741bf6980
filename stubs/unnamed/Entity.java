// Stand-in for the game's entity: position, size, box and the flags the renderer reads.
package unnamed;

import java.util.UUID;

public class Entity {
    public float width = 0.6F;
    public float height = 1.8F;
    public double posX;
    public double posY;
    public double posZ;
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public BoundingBox boundingBox = new BoundingBox(0, 0, 0, 0, 0, 0);
    public boolean invisible;
    public boolean burning;
    public String name;
    private final UUID uuid = UUID.randomUUID();

    /**
     * Moves the entity, its last tick position and its box to the given feet position.
     */
    public void setPosition(double x, double y, double z) {
        // Unlike the game's setPosition, this also overwrites the last tick position.
        this.posX = this.lastTickPosX = x;
        this.posY = this.lastTickPosY = y;
        this.posZ = this.lastTickPosZ = z;
        double half = this.width / 2.0F;
        this.boundingBox = new BoundingBox(x - half, y, z - half, x + half, y + this.height, z + half);
    }

    public boolean isInvisible() {
        return this.invisible;
    }

    public boolean isBurning() {
        return this.burning;
    }

    public double getYOffset() {
        return 0.0D;
    }

    public double getDistanceSqToEntity(Entity other) {
        double dx = this.posX - other.posX;
        double dy = this.posY - other.posY;
        double dz = this.posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public UUID getUniqueID() {
        return this.uuid;
    }
}
