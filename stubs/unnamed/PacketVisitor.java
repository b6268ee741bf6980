// Stand-in for the game's play-side packet handler for candidates, spawns and settings.
package unnamed;

public interface PacketVisitor extends NetHandler {
    void accept(CandidateListPacket packet);

    void handleEntityPosition(EntityPosition packet);

    void handleLabelledSetting(LabelledSetting packet);
}
