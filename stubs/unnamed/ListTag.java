// Stand-in for the game's list tag of compound tags.
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListTag implements Serializable {
    private final List<CompoundTag> tags = new ArrayList<>();

    public void add(CompoundTag tag) {
        this.tags.add(tag);
    }

    public CompoundTag get(int i) {
        return this.tags.get(i);
    }

    public int size() {
        return this.tags.size();
    }
}
