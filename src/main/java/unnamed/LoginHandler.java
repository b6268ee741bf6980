/*
 * Runs the server side of the login handshake for one connection as a state machine. handleHello
 * stores the profile and moves either to KEY, sending an encryption request, or straight to
 * READY_TO_ACCEPT. handleKey checks the returned nonce, enables encryption and starts an
 * AuthenticatorThread. tick calls acceptLogin while the state is READY_TO_ACCEPT and disconnects
 * after a fixed tick budget.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKey;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoginHandler implements PacketListener {
   private static final AtomicInteger authenticatorCounter = new AtomicInteger(0);
   static final Logger logger = LogManager.getLogger();
   private static final Random nonceRandom = new SecureRandom();
   /**
    * Four bytes filled from the SecureRandom in the constructor, sent in the encryption request
    * and compared in handleKey.
    */
   private final byte[] nonce = new byte[4];
   final OwnerComponent serverContext;
   public final Connection connection;
   LoginState state;
   private int ticks;
   GameProfile gameProfile;
   String serverId;
   SecretKey secretKey;

   public LoginHandler(OwnerComponent ownerComponent, Connection connection) {
      this.state = LoginState.HELLO;
      this.serverId = "";
      this.serverContext = ownerComponent;
      this.connection = connection;
      nonceRandom.nextBytes(this.nonce);
   }

   @Override
   public void tick() {
      if (this.state == LoginState.READY_TO_ACCEPT) {
         this.acceptLogin();
      }

      // Kick the client if the login has not finished after 600 ticks
      if (this.ticks++ == 600) {
         // Post-increment compares the old value, so this fires on the 601st call and only once,
         // since the counter passes 600 afterwards.
         this.disconnect("Took too long to log in");
      }

   }

   public void disconnect(String reason) {
      try {
         logger.info("Disconnecting " + this.describePlayer() + ": " + reason);
         ChatComponentText chatCompText = new ChatComponentText(reason);
         // The disconnect packet is sent before closing so the client can receive the reason.
         this.connection.send(new DisconnectPacket(chatCompText));
         this.connection.close(chatCompText);
      } catch (Exception e) {
         // Any failure is only logged, so disconnect never throws to its caller.
         logger.error("Error whilst disconnecting player", e);
      }

   }

   public void acceptLogin() {
      if (!this.gameProfile.isComplete()) {
         // Incomplete profiles are swapped for one with a UUID derived from the name.
         this.gameProfile = this.createOfflineProfile(this.gameProfile);
      }

      String reason = this.serverContext.getPlayerList().authenticate(this.connection.getAddress(), this.gameProfile);
      // A non-null string from authenticate is the rejection reason.
      if (reason != null) {
         this.disconnect(reason);
      } else {
         this.state = LoginState.ACCEPTED;
         this.connection.send(new LoginSuccessPacket(this.gameProfile));
         this.serverContext.getPlayerList().initialize(this.connection, this.serverContext.getPlayerList().createPlayer(this.gameProfile));
      }

   }

   @Override
   public void onDisconnect(IChatComponent reason) {
      logger.info(this.describePlayer() + " lost connection: " + reason.getUnformattedText());
   }

   public String describePlayer() {
      // gameProfile stays null until handleHello runs, so only the address is shown before that.
      return this.gameProfile != null ? this.gameProfile.toString() + " (" + this.connection.getAddress().toString() + ")" : String.valueOf(this.connection.getAddress());
   }

   @Override
   public void onProtocolChange(ConnectionProtocol oldProtocol, ConnectionProtocol newProtocol) {
      // validState throws IllegalStateException, so any other state or target protocol aborts the
      // change.
      Validate.validState(this.state == LoginState.ACCEPTED || this.state == LoginState.HELLO, "Unexpected change in protocol");
      Validate.validState(newProtocol == ConnectionProtocol.PLAY || newProtocol == ConnectionProtocol.LOGIN, "Unexpected protocol " + newProtocol);
   }

   @Override
   public void handleHello(ProfilePacket packet) {
      Validate.validState(this.state == LoginState.HELLO, "Unexpected hello packet");
      this.gameProfile = packet.getProfile();
      // Encryption is only requested in online mode on a non-local channel.
      if (this.serverContext.isOnlineMode() && !this.connection.isLocalChannel()) {
         this.state = LoginState.KEY;
         this.connection.send(new EncryptionRequestPacket(this.serverId, this.serverContext.getKeyPair().getPublic(), this.nonce));
      } else {
         this.state = LoginState.READY_TO_ACCEPT;
      }

   }

   @Override
   public void handleKey(EncryptionResponsePacket packet) {
      Validate.validState(this.state == LoginState.KEY, "Unexpected key packet");
      PrivateKey privateKey = this.serverContext.getKeyPair().getPrivate();
      // The client's verify token is decrypted with the private key and compared byte by byte with
      // the nonce, and a mismatch throws.
      if (!Arrays.equals(this.nonce, packet.getVerifyToken(privateKey))) {
         throw new IllegalStateException("Invalid nonce!");
      } else {
         this.secretKey = packet.getSecretKey(privateKey);
         this.state = LoginState.AUTHENTICATING;
         // Encryption is enabled before the thread starts, and the counter gives each thread a
         // distinct name (#1, #2 and so on).
         this.connection.enableEncryption(this.secretKey);
         (new AuthenticatorThread(this, "User Authenticator #" + authenticatorCounter.incrementAndGet())).start();
      }
   }

   protected GameProfile createOfflineProfile(GameProfile profile) {
      // nameUUIDFromBytes is deterministic, so a given name always maps to the same UUID.
      UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(Charsets.UTF_8));
      return new GameProfile(uuid, profile.getName());
   }
}
