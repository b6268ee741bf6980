/*
 * Carries an array of candidate strings on the wire as a varint count followed by that many
 * strings. read rebuilds the array and write emits it in the same order. handle routes the packet
 * to a visitor.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class CandidateListPacket extends Packet {

	private String[] candidates;

	public CandidateListPacket() {
	}


	public CandidateListPacket(String[] candidates) {
		this.candidates = candidates;
	}


	@Override
	public void read(PacketBuffer buf) throws IOException {
		int count = buf.readVarInt();
		// A negative count from the stream is rejected before any string is read.
		if (count < 0) {
			throw new IOException("Invalid candidate count: " + count);
		}
		List<String> read = new ArrayList<>();

		for (int i = 0; i < count; i++) {
			// Each string is read with a length cap of 32767. A count of zero yields an empty
			// array.
			read.add(buf.readString(32767));
		}

		this.candidates = read.toArray(new String[0]);

	}


	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeVarInt(this.candidates.length);
		String[] candidates = this.candidates;

		for (String candidate : candidates) {
			buf.writeString(candidate);
		}

	}


	public void accept(PacketVisitor visitor) {
		visitor.accept(this);
	}


	public String[] getCandidates() {
		return this.candidates;
	}


	@Override
	public String toString() {
		return String.format("candidates='%s'", ArrayUtils.toString(this.candidates));
	}


	@Override
	public void handle(NetHandler listener) {
		// The listener must also implement PacketVisitor, otherwise this cast throws
		// ClassCastException.
		this.accept((PacketVisitor) listener);
	}
}
