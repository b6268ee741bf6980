/*
 * Shows a voice-chat overlay listing who is talking, and tracks the local push-to-talk state. The
 * constructor registers onRenderOverlay and onTick on the client event bus. markSpeaking records a
 * short deadline per player, onTick drops entries whose deadline has passed, and onRenderOverlay
 * draws one row per remaining entry, below a row for the local player while voice is active.
 * onTick also flips voiceActive from the bound key or mouse button and from whether the client is
 * in game, playing a sound on each change.
 */
package unnamed;

import com.cheatbreaker.client.network.messages.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class VoiceHud {
    GameClient clientContext = GameClient.getInstance();
    ClientInstance client = ClientInstance.getInstance();
    private final TextureLocation microphoneIcon = new TextureLocation("client/icons/microphone-64.png");
    /**
     * Keys are VoicePlayer objects and values are millisecond deadlines; marking the same player
     * again only pushes the deadline forward.
     */
    private Map speakingUntil = new HashMap();
    private boolean voiceActive;

    public VoiceHud() {
        ClientInstance.getInstance().getEventBus().register(RenderEvent.class, this::onRenderOverlay);
        ClientInstance.getInstance().getEventBus().register(TickEvent.class, this::onTick);
    }

    public void markSpeaking(UUID uuid) {
        VoicePlayer player = client.getVoiceChat().getVoicePlayer(uuid);
        if (player != null) {
            // A player marked at time 1000 stays listed until a tick at or after 1250, so repeated
            // marks keep them visible while packets keep arriving.
            speakingUntil.put(player, System.currentTimeMillis() + 250L);
        }
    }

    public void onRenderOverlay(RenderEvent event) {
        // Nothing is drawn unless voice chat is enabled, connected, and there is either a speaker
        // or local talking to show.
        if (client.getVoiceChat().isEnabled() && client.getVoiceChat().getConnection() != null && (!speakingUntil.isEmpty() || voiceActive)) {
            float rowSpacing = 20;
            float rowX = event.getMinecraft().getWidth() - 120;
            // A one-element array lets the forEach lambda below advance the row position, since a
            // captured local must be effectively final.
            float[] rowY = {10};
            if (voiceActive) {
                // The local row comes first at y=10 and speakers follow at 30, 50 and so on;
                // speakers come in HashMap order, not in the order they began talking.
                drawEntry(clientContext.player.getUsername(), clientContext.getSession().getLocalName(), rowX, rowY[0], true);
                rowY[0] += rowSpacing;
            }

            this.speakingUntil.forEach((BiConsumer<VoicePlayer, Long>) (player, until) -> {
                drawEntry(player.getName(), player.getUuid().toString(), rowX, rowY[0], false);
                rowY[0] += rowSpacing;
            });
        }
    }

    private void drawEntry(String name, String id, float x, float y, boolean local) {
        if (local) {
            Canvas.drawRect(x, y, x + 110, y + 18, -11493284, -10176146, -11164318);
        } else {
            Canvas.drawRect(x, y, x + 110, y + 18, -1356454362, -1355664846, -1356191190);
        }
        GL11.glColor4f(1F, 1F, 1F, 1);
        // The icon sits 2 px inside the 110×18 box, and the name starts at x+22 to clear it.
        Canvas.drawIcon(ClientInstance.getInstance().getTexture(name, id), 7, x + 2, y + 2);
        client.secondaryFontRenderer.drawString(name, x + 22, y + 4, -1);
    }

    public void onTick(TickEvent event) {
        if (!speakingUntil.isEmpty()) {
            // Expired keys are gathered first and removed afterwards, because removing from the
            // map while iterating its entry set would throw ConcurrentModificationException.
            List expired = new ArrayList();

            for (Map.Entry entry : (Set<Map.Entry>) this.speakingUntil.entrySet()) {
                if (System.currentTimeMillis() - (Long) entry.getValue() >= 0L) {
                    expired.add(entry.getKey());
                }
            }

            expired.forEach((Consumer<VoicePlayer>) (player) -> {
                this.speakingUntil.remove(player);
            });
        }

        if (client.getVoiceChat().isEnabled() && client.getVoiceChat().getConnection() != null) {
            // Leaving the game while talking turns voice off even if the key is still held.
            if (this.voiceActive && !clientContext.isInGame) {
                this.voiceActive = false;

                try {
                    Message.e(false);
                } catch (UnsatisfiedLinkError unsatisfiedlinkerror) {
                    // native voice library not available
                }

                ClientInstance.getInstance().playSound("voice_up");
            }

            // Each branch checks voiceActive first, so a press or release plays its sound only
            // once per change rather than every tick.
            if (!this.voiceActive && clientContext.isInGame && this.isInputDown(client.getMicrophoneSetting().name.getKey())) {
                this.voiceActive = true;

                try {
                    Message.e(true);
                } catch (UnsatisfiedLinkError unsatisfiedlinkerror) {
                    // native voice library not available
                }

                ClientInstance.getInstance().playSound("voice_down");
            } else if (this.voiceActive && clientContext.isInGame && !this.isInputDown(client.getMicrophoneSetting().name.getKey())) {
                this.voiceActive = false;

                try {
                    Message.e(false);
                } catch (UnsatisfiedLinkError unsatisfiedlinkerror) {
                    // native voice library not available
                }

                ClientInstance.getInstance().playSound("voice_up");
            }
        }
    }

    // negative codes are mouse buttons offset by -100, positive ones are keyboard keys
    private boolean isInputDown(int code) {
        // Code 0 means nothing is bound and always reads as up; -100 checks mouse button 0 and -99
        // button 1.
        return code != 0 && (code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code));
    }
}
