// Stand-in for the game's handler of the sound effect packet.
package unnamed;

public interface SoundPacketVisitor extends NetHandler {
    void visit(SoundPacket packet);
}
