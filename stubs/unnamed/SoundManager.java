// Stand-in for the game's sound handler: no audio device; loads each sound it plays through its URL and keeps the sounds played and the stops.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SoundManager {
    private static final Logger logger = LogManager.getLogger();
    public final List<String> played = new ArrayList<>();
    public final Map<String, byte[]> loaded = new HashMap<>();
    public int stops;

    public void play(SoundHelper sound) {
        ResourceLocation location = sound.location;
        try (InputStream in = new URL(null, "sound:" + location.location, new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new ResourceUrlConnection(location, url);
            }
        }).openStream()) {
            this.loaded.put(location.location, in.readAllBytes());
        } catch (IOException | UncheckedIOException e) {
            logger.warn("Missing sound " + location.location + ": " + e.getMessage());
            return;
        }
        this.played.add(location.location);
    }

    /**
     * Stops nothing; the game's handler halts every playing sound.
     */
    public void stop() {
        this.stops++;
    }
}
