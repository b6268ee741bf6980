// Stand-in for the game's sound record: a sound's location.
package unnamed;

public class SoundHelper {
    public final ResourceLocation location;

    private SoundHelper(ResourceLocation location) {
        this.location = location;
    }

    public static SoundHelper create(ResourceLocation location, float pitch) {
        // Pitch ignored, unlike the game.
        return new SoundHelper(location);
    }
}
