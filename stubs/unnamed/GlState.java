// Stand-in for the game's GUI item lighting state (no GL context exists here).
package unnamed;

public class GlState {
    public void begin() {
    }

    public void setup() {
    }

    public void end() {
    }
}
