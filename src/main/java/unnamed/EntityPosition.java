/*
 * Carries one entity's id, type name, integer x/y/z position and a variant value as a network
 * packet. It is filled either from an EntityPositionState snapshot or by read from a PacketBuffer,
 * and write sends the same fields back out. handle routes the packet through accept to the
 * visitor's handleEntityPosition, and the getters expose the stored values to that handler.
 */
package unnamed;

import java.io.IOException;

public class EntityPosition extends Packet {
    private int entityId;
    private int posX;
    private int posY;
    private int posZ;
    private int variant;
    private String typeName;

    /**
     * Leaves every field at its default so that read can fill them from the buffer.
     */
    public EntityPosition() {
    }

    public EntityPosition(EntityPositionState state) {
        this.entityId = state.getEntityId();
        this.posX = state.posX;
        this.posY = state.posY;
        this.posZ = state.posZ;
        this.variant = state.variant;
        // Only the type's name is kept, not the type object, so the receiving side sees the type
        // by name alone.
        this.typeName = state.type.name;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.entityId = buf.readVarInt();
        // The name read is limited to EntityType.MAX_NAME_LENGTH, so a longer name written by
        // write will not read back.
        this.typeName = buf.readString(EntityType.MAX_NAME_LENGTH);
        this.posX = buf.readInt();
        this.posY = buf.readInt();
        this.posZ = buf.readInt();
        this.variant = buf.readInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.entityId);
        // Field order on the wire must match read exactly: id, type name, then x, y, z and
        // variant. Reordering either side desynchronises every later field.
        buf.writeString(this.typeName);
        buf.writeInt(this.posX);
        buf.writeInt(this.posY);
        buf.writeInt(this.posZ);
        buf.writeInt(this.variant);
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleEntityPosition(this);
    }

    @Override
    public String describe() {
        // The variant is left out of this summary.
        return String.format("id=%d, type=%s, x=%d, y=%d, z=%d", this.entityId, this.typeName,
                this.posX, this.posY, this.posZ);
    }

    public int getEntityId() {
        return entityId;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getPosZ() {
        return posZ;
    }

    public int getVariant() {
        return variant;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public void handle(NetHandler handler) {
        // The handler must also implement PacketVisitor, or the cast throws ClassCastException.
        this.accept((PacketVisitor)handler);
    }

}
