// Stand-in for the game's login-side packet listener.
package unnamed;

public interface PacketListener extends ProfilePacketVisitor {
    void tick();

    void onDisconnect(IChatComponent reason);

    void onProtocolChange(ConnectionProtocol oldProtocol, ConnectionProtocol newProtocol);

    void handleHello(ProfilePacket packet);

    /** The login start packet is the hello. */
    default void visit(ProfilePacket packet) {
        this.handleHello(packet);
    }

    void handleKey(EncryptionResponsePacket packet);
}
