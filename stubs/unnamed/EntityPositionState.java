// Stand-in for the game's spawned entity as the spawn packet reads it.
package unnamed;

public class EntityPositionState {
    private final int entityId;
    public final EntityType type;
    public int posX;
    public int posY;
    public int posZ;
    public int variant;

    public EntityPositionState(int entityId, EntityType type) {
        this.entityId = entityId;
        this.type = type;
    }

    public int getEntityId() {
        return this.entityId;
    }
}
