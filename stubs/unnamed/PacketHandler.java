// Stand-in for the game's packet handler for session info and plugin messages.
package unnamed;

public interface PacketHandler extends NetHandler {
    void accept(SessionInfoPacket packet);

    void handle(PluginMessage packet);
}
