package unnamed;

/**
 * The push-to-talk key of the voice chat; V (key code 47) unless changed.
 */
public class MicrophoneSetting {
    public final KeyBinding name;

    public MicrophoneSetting() {
        // Key code 47 is used unless another is passed.
        this(47);
    }

    public MicrophoneSetting(int key) {
        this.name = new KeyBinding(key);
    }
}
