/*
 * Exercises client modules and their settings against a Minecraft and ClientInstance built over a
 * temporary directory. Frames are rendered by posting RenderEvents on the client's event bus, and
 * the text and shapes drawn are read back. Settings are checked for type, visibility, change
 * callbacks, persistence and rainbow colour. The CPS overlay, motion blur, voice HUD and
 * push-to-talk are driven by posting ClickEvents and TickEvents. Keyboard state, the microphone
 * flag, Game.world and GameClient's in-game flag are static, so tests set them before use and
 * reset them afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cheatbreaker.client.network.messages.Message;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

class ModulesTest {
    @TempDir
    Path dir;
    Minecraft mc;
    ClientInstance client;

    @BeforeEach
    void start() {
        mc = new Minecraft(dir.toFile());
        client = new ClientInstance();
        // Push-to-talk is expected to act only while this is true; the push-to-talk test turns it
        // off to stop transmitting.
        GameClient.getInstance().isInGame = true;
    }

    @AfterEach
    void releaseInput() {
        Keyboard.setKeyDown(47, false);
        Message.microphoneOn = false;
        Game.world = null;
    }

    static Setting setting(Module module, String name) {
        // Throws NoSuchElementException if the module has no setting with exactly that name.
        return module.getSettings().stream().filter(s -> s.getName().equals(name)).findFirst().get();
    }

    private List<String> frame() {
        // Both draw logs are cleared first so the returned list holds only this frame's text.
        mc.fontRenderer.drawn.clear();
        GuiComponent.drawn.clear();
        client.getEventBus().post(new RenderEvent(mc, 1.0F));
        return mc.fontRenderer.drawn.stream().map(FontRenderer.Text::text).collect(Collectors.toList());
    }

    @Test
    void settingTypesFollowTheValueAndParentsMustBeBoolean() {
        Module module = new Module("Test");
        Setting flag = new Setting(module, "Flag").setValue(true);
        Setting mode = new Setting(module, "Mode").setModes("A", "B").setValue("A");
        assertEquals(SettingType.BOOLEAN, flag.getType());
        assertEquals(SettingType.MODE, mode.getType());
        // The type follows the value given: a String value is STRING, unless modes were set, as
        // with "Mode", which makes it MODE.
        assertEquals(SettingType.STRING, new Setting(module, "Text").setValue("x").getType());
        assertEquals(SettingType.INT, new Setting(module, "Int").setValue(3).getType());
        // Only a BOOLEAN setting may be a parent, so the MODE setting is refused.
        assertEquals("Parent can only be boolean.", assertThrows(SettingException.class, () -> flag.setParent(mode)).getMessage());
    }

    @Test
    void topLevelSettingsShowAndChildrenFollowTheirParent() {
        Module module = new Module("Test");
        Setting parent = new Setting(module, "Parent").setValue(false);
        Setting child = new Setting(module, "Child").setValue(1).setParent(parent);
        assertTrue(parent.isVisible());
        // A child shows only while its boolean parent is true; a setting with no parent always
        // shows.
        assertFalse(child.isVisible());
        parent.setValue(true);
        assertTrue(child.isVisible());
    }

    @Test
    void aChangeSavesTheDefaultConfigOrIsRecordedInTheModule() throws Exception {
        Object[] seen = new Object[1];
        Setting background = setting(client.cpsOverlay, "Show Background").setOnChange(v -> seen[0] = v);
        // With the default config active, a change fires the callback and is written to config.txt
        // as module name, dot, setting name, equals sign and value.
        background.setValue(false);
        assertEquals(false, seen[0]);
        assertTrue(Files.readAllLines(dir.resolve("config.txt")).contains("CPS.Show Background=false"));

        // Under a named config the change goes into the module's value list instead, and
        // config.txt keeps the earlier line.
        client.config = new Config("pvp");
        background.setValue(true);
        assertEquals(true, client.cpsOverlay.getValues().get(0));
        assertTrue(Files.readAllLines(dir.resolve("config.txt")).contains("CPS.Show Background=false"));
    }

    @Test
    void aRainbowColourKeepsTheAlphaAndCyclesTheColour() {
        Setting color = new Setting(new Module("Test"), "Color").setValue(0x7F123456);
        color.rainbow = true;
        // The rainbow replaces only the low 24 colour bits; the alpha byte 0x7F stays.
        assertEquals(0x7F, color.getColor() >>> 24);
        assertNotEquals(0x123456, color.getColor() & 0xFFFFFF);
    }

    @Test
    void cpsCountsLeftClicksOfTheLastSecond() throws Exception {
        client.cpsOverlay.setEnabled(true);
        // Button 1 is posted too, but only the button 0 click is expected to count, giving "1
        // CPS".
        client.getEventBus().post(new ClickEvent(0));
        client.getEventBus().post(new ClickEvent(1));
        assertEquals(List.of("1 CPS"), frame());
        // The first rectangle drawn is the background, in translucent black 0x6F000000.
        assertEquals(0x6F000000, GuiComponent.drawn.get(0).color());

        setting(client.cpsOverlay, "Show Background").setValue(false);
        setting(client.cpsOverlay, "Text Color").setValue(0xFFFF0000);
        // Without the background, the count is wrapped in brackets and drawn in the chosen text
        // colour.
        assertEquals(List.of("[1 CPS]"), frame());
        assertEquals(0xFFFF0000, mc.fontRenderer.drawn.get(0).color());

        // Sleeping just over a second and then ticking lets the click age out of the one-second
        // window.
        Thread.sleep(1010);
        client.getEventBus().post(new TickEvent());
        assertEquals(List.of("[0 CPS]"), frame());
    }

    @Test
    void motionBlurSetsThePhosphorColourOnlyWhileOnInALoadedWorld() {
        setting(client.motionBlur, "Amount").setValue(5);
        setting(client.motionBlur, "Color").setValue(0xFF0000FF);
        World world = new World(1L, WorldType.normal, new BiomeProvider(Biome.excludedBiomeA));
        Game.world = world;
        // Nothing is applied while the module is off, even with a world loaded, nor while it is on
        // with no world.
        frame();
        assertTrue(mc.game.getPageHolder().getPages().isEmpty());
        client.motionBlur.setEnabled(true);
        Game.world = null;
        frame();
        assertTrue(mc.game.getPageHolder().getPages().isEmpty());

        Game.world = world;
        frame();
        // An Amount of 5 gives 0.7 + 5 / 100 × 3 − 0.01 = 0.84, the value expected in each colour
        // channel that is set.
        float f = 0.7F + 5 / 100.0F * 3 - 0.01F;
        float[] phosphor = mc.game.getPageHolder().getPages().get(0).getUniforms().get("Phosphor").values;
        // Colour 0xFF0000FF has blue but no red, so the first component is 0 and the third is
        // 0.84; switching to red moves 0.84 into the first.
        assertEquals(0.0F, phosphor[0], 1e-6);
        assertEquals(f, phosphor[2], 1e-6);
        setting(client.motionBlur, "Color").setValue(0xFFFF0000);
        frame();
        phosphor = mc.game.getPageHolder().getPages().get(0).getUniforms().get("Phosphor").values;
        assertEquals(f, phosphor[0], 1e-6);
    }

    @Test
    void voiceHudShowsSpeakersAndTheLocalPlayerWhileTransmitting() throws Exception {
        VoiceServer server = new VoiceServer();
        VoicePlayer alex = new VoicePlayer(UUID.randomUUID(), "Alex");
        server.join(alex);
        client.getVoiceChat().connect(server);

        client.voiceHud.markSpeaking(alex.getUuid());
        // A random id that is not on the voice server is marked as well, and is expected not to
        // appear.
        client.voiceHud.markSpeaking(UUID.randomUUID());
        assertEquals(List.of("Alex"), frame());
        // The name is drawn 22 pixels into a column that starts 120 pixels from the right edge.
        assertEquals(mc.displayWidth - 120 + 22, mc.fontRenderer.drawn.get(0).x(), 0);

        Keyboard.setKeyDown(47, true);
        client.getEventBus().post(new TickEvent());
        // Holding key 47 while connected puts the local player, shown as "Player", ahead of the
        // other speakers.
        assertEquals(List.of("Player", "Alex"), frame());
        // After 260 ms, Alex's speaking mark is expected to have lapsed, while the local player
        // stays listed because the key is still down.
        Thread.sleep(260);
        client.getEventBus().post(new TickEvent());
        assertEquals(List.of("Player"), frame());
    }

    @Test
    void pushToTalkSwitchesTheMicrophoneOnlyWhenConnectedAndPlaysTheSoundsItHas() throws Exception {
        // Only the key-down sound file exists in the game directory, so only that sound is
        // expected to be loaded and played.
        Files.write(dir.resolve("voice_down"), "down".getBytes());
        Keyboard.setKeyDown(47, true);
        client.getEventBus().post(new TickEvent());
        // The client is not connected to a voice server, so holding the key leaves the microphone
        // off.
        assertFalse(Message.microphoneOn);

        Keyboard.setKeyDown(47, false);
        client.getVoiceChat().connect(new VoiceServer());
        client.getEventBus().post(new TickEvent());
        assertFalse(Message.microphoneOn);
        Keyboard.setKeyDown(47, true);
        client.getEventBus().post(new TickEvent());
        assertTrue(Message.microphoneOn);
        Keyboard.setKeyDown(47, false);
        client.getEventBus().post(new TickEvent());
        assertFalse(Message.microphoneOn);
        Keyboard.setKeyDown(47, true);
        client.getEventBus().post(new TickEvent());
        // Leaving the game while the key is held is expected to switch the microphone off.
        GameClient.getInstance().isInGame = false;
        client.getEventBus().post(new TickEvent());
        assertFalse(Message.microphoneOn);
        // Two sounds, one for each key press made while connected.
        assertEquals(List.of("voice_down", "voice_down"), mc.soundHandler.played);
        assertEquals("down", new String(mc.soundHandler.loaded.get("voice_down")));
    }
}
