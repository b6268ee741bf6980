package unnamed;

/**
 * A named set of the client's settings; the one named "default" is saved to the config file.
 */
public class Config {
    private final String name;
    private final Options options = new Options();

    public Config(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Options getOptions() {
        return options;
    }

    public static class Options {
        /**
         * Switched on, the chat draws the backing of its lines outside the multiplayer screen too.
         */
        public final Module debugOptions = new Module("Debug");

        public Options() {
            // Modules start enabled, so this one is switched off until set otherwise.
            debugOptions.setEnabled(false);
        }
    }
}
