package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The client's built-in servers, read from favorites.txt shipped with the client: a line each,
 * the name and the address separated by a tab.
 */
public class Favorites {
    private final Group legacyServers = new Group();

    public Favorites() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Favorites.class.getResourceAsStream("/favorites.txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Blank lines are skipped.
                if (!line.isBlank()) {
                    // The limit of 2 keeps any further tabs in the address; a line without a tab
                    // gives a one-element array.
                    legacyServers.entries.add(line.split("\t", 2));
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked, so the constructor declares no exception.
            throw new UncheckedIOException(e);
        }
    }

    public Group getLegacyServers() {
        return legacyServers;
    }

    public static class Group {
        private final List<String[]> entries = new ArrayList<>();

        public List<String[]> getEntries() {
            return entries;
        }
    }
}
