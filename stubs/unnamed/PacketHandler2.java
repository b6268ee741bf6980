// Stand-in for the game's handler of the second packet family.
package unnamed;

public interface PacketHandler2 {
    void accept(ResourceTablePacket packet);

    void accept(ServerListPacket packet);
}
