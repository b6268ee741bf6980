// Stand-in for the game's sound record: a sound's location and pitch.
package unnamed;

public class SoundHelper {
    public final ResourceLocation location;
    public final float pitch;

    private SoundHelper(ResourceLocation location, float pitch) {
        this.location = location;
        this.pitch = pitch;
    }

    public static SoundHelper create(ResourceLocation location, float pitch) {
        return new SoundHelper(location, pitch);
    }
}
