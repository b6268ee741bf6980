// Stand-in for the game's compound tag: named values.
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Serializable {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Object value) {
        this.values.put(key, value);
    }

    public Object get(String key) {
        return this.values.get(key);
    }

    /**
     * The type argument is ignored here; the game's tag also gives an empty list when the stored
     * list holds another element type.
     */
    public ListTag getList(String key, int type) {
        Object value = this.values.get(key);
        return value instanceof ListTag ? (ListTag) value : new ListTag();
    }

    public String getString(String key) {
        Object value = this.values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public int getInt(String key) {
        Object value = this.values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }
}
