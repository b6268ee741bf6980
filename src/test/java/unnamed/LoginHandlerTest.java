/*
 * Drives LoginHandler through offline and online logins by feeding it packets that were first
 * written to a PacketBuffer and read back, then checking what the shared Connection received and
 * recorded. An offline login is expected to finish only on a tick. An online login first sends an
 * encryption request, then verifies through the server's session service away from the test
 * thread, so those tests poll for a change of state. A ban, a wrong nonce and a 601st tick are
 * each expected to end the login.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.net.InetSocketAddress;
import java.util.UUID;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class LoginHandlerTest {
    /**
     * JUnit Jupiter makes a new test instance per method by default, so each test gets its own
     * connection and no queued packets carry over.
     */
    private final Connection connection = new Connection(new InetSocketAddress("localhost", 25565), false);

    /** Hands the handler a hello read off the wire, as the connection does. */
    private LoginHandler hello(OwnerComponent server, String name) throws Exception {
        LoginHandler handler = new LoginHandler(server, connection);
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        // The id is null because the hello carries only a name, and PacketTest expects any id to
        // be dropped on the wire anyway.
        new ProfilePacket(new GameProfile(null, name)).write(buf);
        ProfilePacket packet = new ProfilePacket();
        packet.read(buf);
        packet.handle(handler);
        return handler;
    }

    /** Answers the encryption request as a client does, through the real packets. */
    private EncryptionResponsePacket answer(EncryptionRequestPacket request, SecretKey key, byte[] nonce) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        // The key and nonce are sealed with the public key taken from the request, so only the
        // matching private key can read them back.
        new EncryptedKeyPacket(key, request.getPublicKey(), nonce).write(buf);
        EncryptionResponsePacket response = new EncryptionResponsePacket();
        response.read(buf);
        return response;
    }

    @Test
    void offlineLoginIsAcceptedOnTheNextTickWithANameBasedId() throws Exception {
        OwnerComponent server = new OwnerComponent(false);
        LoginHandler handler = hello(server, "Steve");
        // The hello alone accepts nothing; the tick is what sends the LoginSuccessPacket and adds
        // the player.
        handler.tick();

        GameProfile profile = ((LoginSuccessPacket) connection.poll()).getProfile();
        // An offline id is expected to be the name-based UUID of "OfflinePlayer:" plus the name,
        // so the same name always maps to the same id.
        assertEquals(UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes()), profile.getId());
        assertEquals("Steve", server.getPlayerList().players.get(0).profile.getName());
        assertEquals(connection, server.getPlayerList().players.get(0).connection);
    }

    @Test
    void refusedLoginIsDisconnectedWithTheReason() throws Exception {
        OwnerComponent server = new OwnerComponent(false);
        server.getPlayerList().ban("Griefer", "You are banned from this server!");
        hello(server, "Griefer").tick();

        // The ban reason is expected both in the DisconnectPacket sent to the client and as the
        // connection's close reason.
        assertEquals("You are banned from this server!", ((DisconnectPacket) connection.poll()).getReason().getText());
        assertEquals("You are banned from this server!", connection.closeReason.getUnformattedText());
        assertTrue(server.getPlayerList().players.isEmpty());
    }

    @Test
    void aLoginThatTakesTooLongIsDisconnected() throws Exception {
        LoginHandler handler = new LoginHandler(new OwnerComponent(true), connection);
        // 600 ticks are allowed and the close must come on the 601st, so both sides of the limit
        // are checked.
        for (int i = 0; i < 600; i++) {
            handler.tick();
        }
        assertNull(connection.closeReason);
        handler.tick();
        assertEquals("Took too long to log in", connection.closeReason.getUnformattedText());
    }

    @Test
    void onlineLoginIsVerifiedWithTheSignInService() throws Exception {
        OwnerComponent server = new OwnerComponent(true);
        GameProfile signedIn = new GameProfile(UUID.randomUUID(), "Alex");
        server.getSessionService().signIn(signedIn);
        LoginHandler handler = hello(server, "Alex");
        EncryptionRequestPacket request = (EncryptionRequestPacket) connection.poll();
        assertArrayEquals(server.getKeyPair().getPublic().getEncoded(), request.getPublicKey().getEncoded());

        // Any 16-byte AES key serves; the check is only that the connection ends up holding the
        // same bytes.
        SecretKey key = new SecretKeySpec(new byte[16], "AES");
        answer(request, key, request.getNonce()).handle(handler);
        assertArrayEquals(key.getEncoded(), connection.encryptionKey.getEncoded());
        // Verification runs off the test thread, so this waits up to 500 × 10 ms for
        // READY_TO_ACCEPT before ticking.
        for (int i = 0; i < 500 && handler.state != LoginState.READY_TO_ACCEPT; i++) {
            Thread.sleep(10);
        }
        handler.tick();

        assertEquals(signedIn.getId(), ((LoginSuccessPacket) connection.poll()).getProfile().getId());
        assertEquals(LoginState.ACCEPTED, handler.state);
    }

    @Test
    void aPlayerNotSignedInFailsVerification() throws Exception {
        LoginHandler handler = hello(new OwnerComponent(true), "Alex");
        EncryptionRequestPacket request = (EncryptionRequestPacket) connection.poll();
        answer(request, new SecretKeySpec(new byte[16], "AES"), request.getNonce()).handle(handler);
        // The same wait, here for the session service to reject a name that never signed in and
        // close the connection.
        for (int i = 0; i < 500 && connection.closeReason == null; i++) {
            Thread.sleep(10);
        }
        assertEquals("Failed to verify username!", connection.closeReason.getUnformattedText());
    }

    @Test
    void aWrongNonceTakesNoKeyAndPacketsOutOfTurnFail() throws Exception {
        LoginHandler handler = hello(new OwnerComponent(true), "Alex");
        EncryptionRequestPacket request = (EncryptionRequestPacket) connection.poll();
        byte[] nonce = request.getNonce().clone();
        // Flipping the lowest bit of the first byte makes the nonce differ from the one the server
        // sent.
        nonce[0] ^= 1;
        EncryptionResponsePacket wrong = answer(request, new SecretKeySpec(new byte[16], "AES"), nonce);

        assertEquals("Invalid nonce!", assertThrows(IllegalStateException.class, () -> handler.handleKey(wrong)).getMessage());
        assertNull(connection.encryptionKey);
        // Once the encryption request is out, the handler refuses another hello as out of turn.
        assertThrows(IllegalStateException.class, () -> new ProfilePacket(new GameProfile(null, "Alex")).handle(handler));
    }
}
