/*
 * Carries a short text label, an on/off flag and a numeric level as a packet. It is either built
 * by the constructor or filled by read, and handle passes it to a PacketVisitor's
 * handleLabelledSetting through accept.
 */
package unnamed;

import java.io.IOException;

public class LabelledSetting extends Packet {
    private String label;
    private boolean enabled;
    private int level;

    public LabelledSetting() {
    }

    public LabelledSetting(String label, boolean enabled, int level) {
        this.label = label;
        this.enabled = enabled;
        this.level = level;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.label = buf.readString(16);
        this.enabled = buf.readBoolean();
        // The level travels as a short, so only values from -32768 to 32767 can be expected to
        // come back unchanged.
        this.level = buf.readShort();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        // Labels longer than 16 characters are rejected by read, so senders must stay within
        // that limit.
        buf.writeString(this.label);
        buf.writeBoolean(this.enabled);
        buf.writeShort(this.level);
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleLabelledSetting(this);
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public void handle(NetHandler handler) {
        // Throws ClassCastException if the handler is not also a PacketVisitor.
        this.accept((PacketVisitor)handler);
    }

}
