// Stand-in for the game's connection protocols.
package unnamed;

public enum ConnectionProtocol {
    LOGIN,
    PLAY
}
