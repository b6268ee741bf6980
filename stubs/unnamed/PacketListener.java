// Stand-in for the game's login-side packet listener.
package unnamed;

public interface PacketListener extends NetHandler {
    void tick();

    void onDisconnect(IChatComponent reason);

    void onProtocolChange(ConnectionProtocol oldProtocol, ConnectionProtocol newProtocol);

    void handleHello(ProfilePacket packet);

    void handleKey(EncryptionResponsePacket packet);
}
