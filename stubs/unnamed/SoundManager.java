// Stand-in for the game's sound handler: no audio device; keeps the sounds played and the stops.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    public final List<String> played = new ArrayList<>();
    public int stops;

    public void play(SoundHelper sound) {
        this.played.add(sound.location.location);
    }

    public void stop() {
        this.stops++;
    }
}
