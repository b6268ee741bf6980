/*
 * Decodes an incoming message into two flags and two string-keyed maps, then passes itself to a
 * handler. The getters return only what read stored, so they are meaningful only after read has
 * run.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResourceTablePacket extends Packet2
{
    private boolean strictMode;
    private boolean readOnly;
    private Map entries;
    private Map timestamps;

    @Override
    public void write(final PacketBuffer buffer) {
    }

    @Override
    public void read(final PacketBuffer buffer) throws IOException {
        this.strictMode = buffer.readBoolean();
        this.readOnly = buffer.readBoolean();
        // Both counts come before either map, so the wire order is flags, counts, all entries,
        // then all timestamps.
        final int entryCount = buffer.readInt();
        final int timestampCount = buffer.readInt();
        this.entries = new HashMap();
        for (int i = 0; i < entryCount; ++i) {
            // Arguments evaluate left to right, giving key, string, int, string per entry; a
            // repeated key overwrites the earlier value.
            this.entries.put(buffer.readString(52), ImmutableList.of(buffer.readString(32), buffer.readInt(), buffer.readString(256)));
        }
        this.timestamps = new HashMap();
        for (int i = 0; i < timestampCount; ++i) {
            // Each timestamp is key, string, then long.
            this.timestamps.put(buffer.readString(52), ImmutableList.of(buffer.readString(32), buffer.readLong()));
        }
    }

    @Override
    public void accept(PacketHandler2 handler) {
        handler.accept(this);
    }

    public boolean getStrictMode() {
        return this.strictMode;
    }

    public boolean getReadOnly() {
        return this.readOnly;
    }

    public Map getEntries() {
        return this.entries;
    }

    public Map getTimestamps() {
        return this.timestamps;
    }
}
