package unnamed;

/**
 * A server in a server list packet, with the token of the packet it came in.
 */
public class ServerEntry {
    /**
     * Every field is final; a changed server state needs a new entry.
     */
    private final String token;
    private final String name;
    private final float ping;
    private final boolean online;
    private final String address;

    public ServerEntry(String token, String name, float ping, boolean online, String address) {
        this.token = token;
        this.name = name;
        this.ping = ping;
        this.online = online;
        this.address = address;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public float getPing() {
        return ping;
    }

    public boolean isOnline() {
        return online;
    }

    public String getAddress() {
        return address;
    }
}
