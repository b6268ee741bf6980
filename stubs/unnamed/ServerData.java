// Stand-in for the game's saved server: a name, an address and whether it is built in.
package unnamed;

public class ServerData {
    public final boolean local;
    public final String name;
    public final String ip;

    public ServerData(boolean local, String name, String ip) {
        this.local = local;
        this.name = name;
        this.ip = ip;
    }

    public static ServerData fromTag(CompoundTag tag) {
        return new ServerData(false, tag.getString("name"), tag.getString("ip"));
    }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.put("name", this.name);
        tag.put("ip", this.ip);
        return tag;
    }
}
