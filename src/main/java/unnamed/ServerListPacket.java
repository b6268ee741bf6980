/*
 * Serializes a token plus a list of server entries, each with ping, online state, address and
 * name. read rebuilds each entry as a ServerEntry carrying the packet's token. accept passes the
 * packet to a handler.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ServerListPacket extends Packet2 {

	private List entries;
	private String token;

	public ServerListPacket() {
	}


	public ServerListPacket(String token, List entries) {
		this.token = token;
		this.entries = entries;
	}


	/**
	 * Writes the token, the entry count, then ping, online flag, address and name for each entry,
	 * in the order read reads them.
	 */
	@Override
	public void write(PacketBuffer packetBuffer) throws IOException {
		packetBuffer.writeString(this.token);
		// The count goes out as a plain int, not a varint.
		packetBuffer.writeInt(this.entries.size());

		for (Object o : this.entries) {
			ServerEntry entry = (ServerEntry) o;
			packetBuffer.writeFloat(entry.getPing());
			packetBuffer.writeBoolean(entry.isOnline());
			// The address is sent in its toString form and read back as a plain string.
			packetBuffer.writeString(entry.getAddress().toString());
			packetBuffer.writeString(entry.getName());
		}
	}


	@Override
	public void read(PacketBuffer packetBuffer) throws IOException {
		// read caps the token at 52 characters, the address at 512 and the name at 128. Anything
		// written must stay within these lengths to read back.
		this.token = packetBuffer.readString(52);
		int size = packetBuffer.readInt();
		this.entries = new ArrayList<>();

		// A count of zero or below leaves entries as an empty list.
		for (int i = 0; i < size; i++) {
			float ping = packetBuffer.readFloat();
			boolean online = packetBuffer.readBoolean();
			String address = packetBuffer.readString(512);
			String name = packetBuffer.readString(128);
			this.entries.add(new ServerEntry(this.token, name, ping, online, address));
		}
	}


	@Override
	public void accept(PacketHandler2 packetHandler) {
		packetHandler.accept(this);
	}


	public List getEntries() {
		return this.entries;
	}


	public String getToken() {
		return this.token;
	}
}
