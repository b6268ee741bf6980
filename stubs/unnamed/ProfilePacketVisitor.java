// Stand-in for the game's handler of the login start packet.
package unnamed;

public interface ProfilePacketVisitor extends NetHandler {
    void visit(ProfilePacket packet);
}
