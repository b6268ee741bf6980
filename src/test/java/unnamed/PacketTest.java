/*
 * Checks each packet type by writing it into a netty-backed PacketBuffer, reading it into a fresh
 * instance and dispatching it to a Recorder, so one test covers the encoding, the decoding and
 * which visitor method the packet calls. Limits are probed with hand-built buffers that break
 * them: negative counts, strings past their cap and oversized payloads. Where a value is expected
 * to change on the way, such as a dropped profile id, coordinates rounded to eighths, a clamped
 * volume or a truncated level, it is asserted at its changed value. Tags travel through a
 * DataStream over byte-array streams instead of a PacketBuffer.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class PacketTest {
    /** Records the last packet dispatched to it, through every handler type. */
    static class Recorder implements PacketVisitor, PacketHandler, PacketHandler2, ProfilePacketVisitor,
            SoundPacketVisitor, TagVisitor, ResourceVisitor {
        /**
         * Overwritten by every dispatch, so each assertion has to follow the dispatch it checks.
         */
        Object last;
        /**
         * Holds the required argument passed along with a ResourceRefTag.
         */
        boolean flag;

        public void accept(CandidateListPacket p) { last = p; }
        public void handleEntityPosition(EntityPosition p) { last = p; }
        public void handleLabelledSetting(LabelledSetting p) { last = p; }
        public void accept(SessionInfoPacket p) { last = p; }
        public void handle(PluginMessage p) { last = p; }
        public void accept(ResourceTablePacket p) { last = p; }
        public void accept(ServerListPacket p) { last = p; }
        public void visit(ProfilePacket p) { last = p; }
        public void visit(SoundPacket p) { last = p; }
        public void accept(TaggedValue t) { last = t; }
        public void accept(ResourceRefTag t, boolean required) { last = t; flag = required; }
    }

    private final Recorder recorder = new Recorder();

    /** Writes the packet, reads it into the empty one, dispatches that and returns it. */
    private <T extends Packet> T roundTrip(Packet out, T in) throws IOException {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        out.write(buf);
        in.read(buf);
        in.handle(recorder);
        // Confirms that the packet dispatched itself and not some other object.
        assertSame(in, recorder.last);
        return in;
    }

    private PacketBuffer stringOf(int length) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        // A string of repeated "x" at the given length, used to probe length caps.
        buf.writeString("x".repeat(length));
        return buf;
    }

    @Test
    void candidateListTravelsAndRefusesNegativeCount() throws IOException {
        CandidateListPacket in = roundTrip(new CandidateListPacket(new String[]{"/help", "/home"}), new CandidateListPacket());
        assertArrayEquals(new String[]{"/help", "/home"}, in.getCandidates());

        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        // Only a count of -1 is written, with nothing after it, so the read has to fail on the
        // count itself.
        buf.writeVarInt(-1);
        IOException e = assertThrows(IOException.class, () -> new CandidateListPacket().read(buf));
        assertTrue(e.getMessage().startsWith("Invalid candidate count"));
    }

    @Test
    void profileNameTravelsCappedAt16WithoutId() throws IOException {
        // The id given here is not sent, so the profile read back has only the name.
        ProfilePacket in = roundTrip(new ProfilePacket(new GameProfile(UUID.randomUUID(), "Steve")), new ProfilePacket());
        assertEquals("Steve", in.getProfile().getName());
        assertNull(in.getProfile().getId());
        // 17 characters is one past the 16-character cap on names.
        assertThrows(IOException.class, () -> new ProfilePacket().read(stringOf(17)));
    }

    @Test
    void sessionInfoTravels() throws IOException {
        SessionInfoPacket in = roundTrip(new SessionInfoPacket(7, 300, 20, new String[]{"a", "b", "c", "d", "e"}), new SessionInfoPacket());
        assertEquals(7, in.getSessionId());
        assertEquals(300, in.getBufferSize());
        assertEquals(20, in.getTimerSpeed());
        // Five names are written, but only the first four come back.
        assertArrayEquals(new String[]{"a", "b", "c", "d"}, in.getBufferNames());
    }

    @Test
    void pluginMessageTravelsFromArrayOrBufferAndRefusesLargePayload() throws IOException {
        PluginMessage in = roundTrip(new PluginMessage("MC|Brand", new byte[]{1, 2, 3}), new PluginMessage());
        assertEquals("MC|Brand", in.getChannel());
        assertArrayEquals(new byte[]{1, 2, 3}, in.getData());
        // The ByteBuf constructor is expected to take the buffer's readable bytes as the data.
        assertArrayEquals(new byte[]{4, 5}, new PluginMessage("c", Unpooled.wrappedBuffer(new byte[]{4, 5})).getData());
        // A payload of Short.MAX_VALUE (32767) bytes is already too large and is refused in the
        // constructor.
        assertThrows(IllegalArgumentException.class, () -> new PluginMessage("c", new byte[Short.MAX_VALUE]));
    }

    @Test
    void soundTravelsInEighthsWithClampedVolume() throws IOException {
        SoundPacket in = roundTrip(new SoundPacket("random.click", 10.3, 64, -2.5, 1.5F, 10.0F), new SoundPacket());
        assertEquals("random.click", in.getName());
        // Positions travel as eighths: 10.3 × 8 = 82.4 is cut to 82, and 82 / 8 = 10.25, while
        // −2.5 comes back exactly.
        assertEquals(10.25, in.getX());
        assertEquals(-2.5, in.getZ());
        assertEquals(1.5F, in.getPitch());
        // Volume 10 would be 630 sixty-thirds, which is capped at 255, so 255 / 63 comes back; a
        // negative volume is clamped to 0.
        assertEquals(255 / 63.0F, in.getVolume());
        assertEquals(0.0F, new SoundPacket("s", 0, 0, 0, 1, -1).getVolume());
    }

    @Test
    void entitySpawnTravelsWithBoundedTypeName() throws IOException {
        EntityPositionState state = new EntityPositionState(42, new EntityType("Creeper"));
        state.posX = 1;
        state.posY = 2;
        state.posZ = 3;
        state.variant = 4;
        EntityPosition in = roundTrip(new EntityPosition(state), new EntityPosition());
        // describe lists the id, type name and position but not the variant, which is checked on
        // its own.
        assertEquals("id=42, type=Creeper, x=1, y=2, z=3", in.describe());
        assertEquals(4, in.getVariant());
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        // A varint of 1 followed by a type name one character longer than
        // EntityType.MAX_NAME_LENGTH.
        buf.writeVarInt(1);
        buf.writeString("x".repeat(EntityType.MAX_NAME_LENGTH + 1));
        assertThrows(IOException.class, () -> new EntityPosition().read(buf));
    }

    @Test
    void labelledSettingTravelsWithShortLevel() throws IOException {
        LabelledSetting in = roundTrip(new LabelledSetting("fov", true, 70000), new LabelledSetting());
        assertEquals("fov", in.getLabel());
        assertTrue(in.isEnabled());
        // The level travels as a 16-bit value: 70000 − 65536 = 4464.
        assertEquals(4464, in.getLevel());
    }

    @Test
    void serverListReadsBackWhatItWrites() throws IOException {
        ServerListPacket out = new ServerListPacket("tok", Arrays.asList(new ServerEntry("tok", "Hub", 12.5F, true, "hub.example.net")));
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        out.write(buf);
        ServerListPacket in = new ServerListPacket();
        in.read(buf);
        // This packet is dispatched with accept rather than handle, so it is round-tripped by hand
        // instead of through roundTrip.
        in.accept(recorder);
        assertSame(in, recorder.last);
        // The list's element type is not ServerEntry, hence the cast.
        ServerEntry entry = (ServerEntry) in.getEntries().get(0);
        assertEquals("tok", in.getToken());
        assertEquals("tok", entry.getToken());
        assertEquals("Hub", entry.getName());
        assertEquals(12.5F, entry.getPing());
        assertEquals("hub.example.net", entry.getAddress());
        assertTrue(entry.isOnline());
    }

    @Test
    void resourceTableIsReadFromABuffer() throws IOException {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        // Hand-built layout: a true flag that is read back as strict mode, a second flag, two ints
        // of 1, one entry written as key, type, integer and address, then a timestamp written as
        // key, type and long.
        buf.writeBoolean(true);
        buf.writeBoolean(false);
        buf.writeInt(1);
        buf.writeInt(1);
        buf.writeString("icon");
        buf.writeString("png");
        buf.writeInt(3);
        buf.writeString("http://localhost/icon.png");
        buf.writeString("icon");
        buf.writeString("png");
        buf.writeLong(99L);
        ResourceTablePacket in = new ResourceTablePacket();
        in.read(buf);
        in.accept(recorder);
        assertSame(in, recorder.last);
        assertTrue(in.getStrictMode());
        // Each map is keyed by the entry name, and the record's remaining fields come back as an
        // immutable list.
        assertEquals(ImmutableList.of("png", 3, "http://localhost/icon.png"), in.getEntries().get("icon"));
        assertEquals(ImmutableList.of("png", 99L), in.getTimestamps().get("icon"));
    }

    @Test
    void encryptedKeyIsReadBackWithThePrivateKey() throws Exception {
        // The response can be opened only with the private half of the pair whose public half
        // sealed it.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        SecretKey secret = new SecretKeySpec(new byte[16], "AES");
        byte[] nonce = {9, 8, 7, 6};
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        new EncryptedKeyPacket(secret, pair.getPublic(), nonce).write(buf);
        EncryptionResponsePacket in = new EncryptionResponsePacket();
        in.read(buf);
        assertArrayEquals(secret.getEncoded(), in.getSecretKey(pair.getPrivate()).getEncoded());
        assertArrayEquals(nonce, in.getVerifyToken(pair.getPrivate()));
    }

    @Test
    void tagsTravelThroughADataStreamAndReachTheirVisitor() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Both tags go into one byte stream and are read back in the same order, so the second
        // read starts where the first one ended.
        new TaggedValue(3, "speed", 70000, TagType.FLOAT).writeData(new DataStream(bytes));
        new ResourceRefTag("client", "icons/mic.png", true).writeData(new DataStream(bytes));
        DataStream ds = new DataStream(new ByteArrayInputStream(bytes.toByteArray()));
        TaggedValue value = new TaggedValue();
        value.readData(ds);
        ResourceRefTag ref = new ResourceRefTag();
        ref.readData(ds);

        assertEquals(3, value.getIndex());
        assertEquals(TagType.FLOAT, value.getType());
        assertEquals("client", ref.getNamespace());
        assertEquals("icons/mic.png", ref.getPath());
        assertTrue(ref.isRequired());
        // The cast selects the accept overload that takes a VisitorBase.
        value.accept((VisitorBase) recorder);
        assertSame(value, recorder.last);
        ref.accept(recorder);
        assertSame(ref, recorder.last);
        // The required flag written with the tag reaches the visitor along with it.
        assertTrue(recorder.flag);
    }

    @Test
    void tagStringsPastTheirCapFail() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A 53-character namespace can be written, but the read is expected to refuse it as past
        // its cap.
        new ResourceRefTag("n".repeat(53), "p", false).writeData(new DataStream(bytes));
        assertThrows(IOException.class, () -> new ResourceRefTag().readData(new DataStream(new ByteArrayInputStream(bytes.toByteArray()))));
    }
}
