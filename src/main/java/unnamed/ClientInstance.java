package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The client's main object, created by the game. It creates the event bus, the default config and
 * the voice chat, then the modules, which register their handlers on the bus, and saves every
 * module's settings.
 */
public class ClientInstance {
    private static final Logger logger = LogManager.getLogger();
    private static ClientInstance instance;
    public final FontRenderer fontRenderer;
    public final FontRenderer secondaryFontRenderer;
    public Config config;
    private final EventBus eventBus = new EventBus();
    private final VoiceChat voiceChat = new VoiceChat();
    private final MicrophoneSetting microphoneSetting = new MicrophoneSetting();
    private final Favorites favorites = new Favorites();
    private final List<Module> modules = new ArrayList<>();
    public final CpsOverlay cpsOverlay;
    public final MotionBlurEffect motionBlur;
    public final VoiceHud voiceHud;

    public ClientInstance() {
        // Field initialisers have already built the bus. Setting the instance first lets modules
        // built below register handlers through getInstance.
        instance = this;
        // The game object has to exist before the client is built, as the tests create it first.
        this.fontRenderer = this.getGame().fontRenderer;
        // Both renderers are the same object.
        this.secondaryFontRenderer = this.fontRenderer;
        this.config = new Config("default");
        this.cpsOverlay = new CpsOverlay();
        // Only modules added to this list have their settings saved.
        this.modules.add(this.cpsOverlay);
        this.motionBlur = new MotionBlurEffect();
        this.modules.add(this.motionBlur);
        this.voiceHud = new VoiceHud();
        // Runs after both modules are in the list. voiceHud is not in it, so nothing is written
        // for it.
        this.saveConfig();
    }

    public static ClientInstance getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    public VoiceChat getVoiceChat() {
        return this.voiceChat;
    }

    public MicrophoneSetting getMicrophoneSetting() {
        return this.microphoneSetting;
    }

    public Favorites getFavorites() {
        return this.favorites;
    }

    public Config getSettings() {
        return this.config;
    }

    public Minecraft getGame() {
        return Minecraft.getInstance();
    }

    /**
     * The head texture of a player of the voice chat, by the player's id.
     */
    public TextureLocation getTexture(String name, String id) {
        // The path depends on id alone: id abc gives client/heads/abc.png.
        return new TextureLocation("client/heads/" + id + ".png");
    }

    public void playSound(String name) {
        this.getGame().getSoundManager().play(SoundHelper.create(new ResourceLocation(name), 1.0F));
    }

    /**
     * Writes every module's setting values to config.txt in the game folder, a line each:
     * module.setting=value.
     */
    public void saveConfig() {
        List<String> lines = new ArrayList<>();
        for (Module module : this.modules) {
            for (Setting setting : module.getSettings()) {
                // For example, CPS.Show Background=true.
                lines.add(module.getName() + "." + setting.getName() + "=" + setting.getValue());
            }
        }
        try {
            // Creates the file or replaces its whole content, written as UTF-8.
            Files.write(new File(this.getGame().gameDir, "config.txt").toPath(), lines);
        } catch (IOException e) {
            // A failed write is only logged, so building the client still completes.
            logger.error("Couldn't save config", e);
        }
    }
}
