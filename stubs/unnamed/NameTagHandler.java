// Stand-in for the game's name tags: the label lines of each entity, by its id.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class NameTagHandler {
    private final Map<UUID, List<String>> tagMap = new HashMap<>();

    public Map<UUID, List<String>> getTagMap() {
        return this.tagMap;
    }
}
