/*
 * Carries a session id, buffer size, timer speed and four buffer names. Read and write must keep
 * the same field order and widths, and handle passes the packet on to a PacketHandler.
 */
package unnamed;

import java.io.IOException;

public class SessionInfoPacket extends Packet {

	private int sessionId;
	private int bufferSize;
	private int timerSpeed;
	private String[] bufferNames;


	public SessionInfoPacket() {}

	public SessionInfoPacket(int sessionId, int bufferSize, int timerSpeed, String[] bufferNames) {
		this.sessionId = sessionId;
		this.bufferSize = bufferSize;
		this.timerSpeed = timerSpeed;
		// Copies only the first four names into a new array, so an input with fewer than four
		// throws ArrayIndexOutOfBoundsException and any extra names are dropped.
		this.bufferNames = new String[]{bufferNames[0], bufferNames[1], bufferNames[2], bufferNames[3]};
	}

	@Override
	public void read(PacketBuffer buffer) throws IOException {
		this.sessionId = buffer.readInt();
		// Buffer size travels as a short, matching writeShort in write.
		this.bufferSize = buffer.readShort();
		this.timerSpeed = buffer.readInt();
		this.bufferNames = new String[4];
		for (int i = 0; i < 4; i++) bufferNames[i] = buffer.readString(15);
	}

	@Override
	public void write(PacketBuffer buffer) throws IOException {
		buffer.writeInt(this.sessionId);
		buffer.writeShort(this.bufferSize);
		buffer.writeInt(this.timerSpeed);
		for (int i = 0; i < 4; i++) buffer.writeString(this.bufferNames[i]);
	}

	public void accept(PacketHandler handler) {
		handler.accept(this);
	}

	public int getSessionId() { return sessionId; }

	public int getBufferSize() { return bufferSize; }

	public int getTimerSpeed() { return timerSpeed; }

	public String[] getBufferNames() { return bufferNames; }

	// Dispatches from the generic handler type to the packet-specific handler
	@Override
	public void handle(NetHandler handler) {
		// A handler that is not a PacketHandler makes this cast throw ClassCastException.
		accept((PacketHandler) handler);
	}

}
