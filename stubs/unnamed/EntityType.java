// Stand-in for the game's entity type: its name.
package unnamed;

public class EntityType {
    public static final int MAX_NAME_LENGTH = 32;
    public final String name;

    public EntityType(String name) {
        this.name = name;
    }
}
