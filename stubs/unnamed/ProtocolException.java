// Stand-in for the game's protocol error.
package unnamed;

public class ProtocolException extends Exception {
    public ProtocolException(String message) {
        super(message);
    }
}
