// Stand-in for the game's resource location.
package unnamed;

public class ResourceLocation {
    public final String location;

    public ResourceLocation(String location) {
        this.location = location;
    }
}
