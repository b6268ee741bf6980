// Stand-in for the host game: its folder, fonts, screens, settings, sounds and the start that runs the client.
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.lwjgl.opengl.GL11;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDir;
    public final FontRenderer fontRenderer = new FontRenderer();
    public GuiScreen currentScreen;
    public int displayWidth = 854;
    public int displayHeight = 480;
    public final GameSettings gameSettings = new GameSettings();
    public final Game game = Game.game = new Game();
    public final SoundManager soundHandler = new SoundManager();
    private final TextureManager textureManager = new TextureManager();
    private final NameTagHandler nameTagHandler = new NameTagHandler();
    private final ResourceManager resourceManager;
    public final GuiIngame ingameGui;

    public Minecraft(File gameDir) {
        instance = this;
        this.gameDir = gameDir;
        this.resourceManager = new ResourceManager(gameDir);
        this.ingameGui = new GuiIngame(this);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public SoundManager getSoundManager() {
        return this.soundHandler;
    }

    public ResourceManager getResourceManager() {
        return this.resourceManager;
    }

    public NameTagHandler getNameTagHandler() {
        return this.nameTagHandler;
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    public GuiScreen getScreen() {
        return this.currentScreen;
    }

    public int getWidth() {
        return this.displayWidth;
    }

    public int getHeight() {
        return this.displayHeight;
    }

    public float getScale() {
        return new ScaledResolution(this, this.displayWidth, this.displayHeight).getScaleFactor();
    }

    /**
     * Starts the game over the folder args[0] (default run) and the client in it, lists the saved
     * servers, then runs one tick and one frame for each typed line: "click" is a left click, any
     * other line goes to the chat. Prints each string drawn in the frame.
     */
    public static void main(String[] args) throws IOException {
        Minecraft mc = new Minecraft(new File(args.length > 0 ? args[0] : "run"));
        mc.gameDir.mkdirs();
        GameClient.getInstance().isInGame = true;
        ClientInstance client = new ClientInstance();
        ServerList servers = new ServerList(mc);
        for (int i = 0; i < servers.size(); i++) {
            System.out.println(servers.getServer(i).name + " " + servers.getServer(i).ip);
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.equals("click")) {
                client.getEventBus().post(new ClickEvent(0));
            } else {
                mc.ingameGui.chat.printChatMessage(new ChatComponentText(line));
            }
            mc.ingameGui.tick();
            client.getEventBus().post(new TickEvent());
            mc.fontRenderer.drawn.clear();
            GL11.translations.clear();
            client.getEventBus().post(new RenderEvent(mc, 1.0F));
            mc.ingameGui.chat.render(mc.ingameGui.getUpdateCounter());
            for (FontRenderer.Text text : mc.fontRenderer.drawn) {
                System.out.println(text.text());
            }
        }
    }
}
