/*
 * Tests the chat display with a fresh game and client for each test. Each render draws at a given
 * update counter and returns the text drawn, newest line first. The cases cover word wrapping,
 * messages that replace lines by id, fading, the open chat's scroll bar, scroll limits,
 * sent-message history, and finding the text part under the mouse.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatGuiTest {
    @TempDir
    Path dir;
    Minecraft mc;
    ChatGui chat;

    @BeforeEach
    void start() {
        mc = new Minecraft(dir.toFile());
        // Built only for its side effect: it becomes the static instance that the chat and the
        // modules read.
        new ClientInstance();
        chat = mc.ingameGui.chat;
    }

    /**
     * Both recorders are cleared before each draw so that they hold a single frame.
     */
    private List<FontRenderer.Text> render(int updateCounter) {
        mc.fontRenderer.drawn.clear();
        GuiComponent.drawn.clear();
        chat.render(updateCounter);
        return mc.fontRenderer.drawn;
    }

    private List<String> texts(int updateCounter) {
        return render(updateCounter).stream().map(FontRenderer.Text::text).collect(Collectors.toList());
    }

    @Test
    void aLongMessageIsWrappedAtTheLastSpaceNewestLineFirst() {
        // A zero chat width breaks at every space, and each space stays on the piece that follows
        // it. Widening the chat and refreshing rejoins the message.
        mc.gameSettings.chatWidth = 0.0F;
        chat.printChatMessage(new ChatComponentText("one two three"));
        assertEquals(List.of(" three", " two", "one"), texts(0));

        mc.gameSettings.chatWidth = 1.0F;
        chat.refreshChat();
        assertEquals(List.of("one two three"), texts(0));
    }

    @Test
    void aMessageWithAnIdReplacesTheLinesWithThatIdAndOutlastsRefreshes() {
        // A message with an id removes the earlier lines that share that id and is added as the
        // newest. The id survives refreshChat, and deleteChatLine drops it.
        chat.printChatMessageWithId(new ChatComponentText("Loading 10%"), 7);
        chat.printChatMessage(new ChatComponentText("a1"));
        chat.printChatMessageWithId(new ChatComponentText("Loading 90%"), 7);
        chat.printChatMessage(new ChatComponentText("b2"));
        assertEquals(List.of("b2", "Loading 90%", "a1"), texts(0));
        chat.refreshChat();
        chat.refreshChat();
        assertEquals(List.of("b2", "Loading 90%", "a1"), texts(0));
        chat.printChatMessageWithId(new ChatComponentText("Done"), 7);
        assertEquals(List.of("Done", "b2", "a1"), texts(0));
        chat.deleteChatLine(7);
        assertEquals(List.of("b2", "a1"), texts(0));
    }

    @Test
    void linesFadeOutUnlessTheChatIsOpenAndTheScrollBarShowsWhenOpen() {
        chat.printChatMessage(new ChatComponentText("old"));
        // At update counter 190 the line's alpha is 63, and by 200 it is no longer drawn. With a
        // multiplayer screen open, the line stays fully opaque even at 500.
        assertEquals(63, render(190).get(0).color() >>> 24);
        assertTrue(render(200).isEmpty());

        mc.currentScreen = new GuiMultiplayer();
        assertEquals(255, render(500).get(0).color() >>> 24);
        for (int i = 0; i < 30; i++) {
            chat.printChatMessage(new ChatComponentText("line " + i));
        }
        // Of thirty lines only twenty are drawn, and the rectangles are twenty line backings plus
        // two for the scroll bar.
        assertEquals(20, render(500).size());
        assertEquals(20 + 2, GuiComponent.drawn.size());

        // Hidden chat visibility draws nothing, even while the chat is open.
        mc.gameSettings.chatVisibility = ChatVisibility.HIDDEN;
        assertTrue(render(500).isEmpty());
    }

    @Test
    void scrollingStaysInBounds() {
        mc.currentScreen = new GuiMultiplayer();
        for (int i = 0; i < 25; i++) {
            chat.printChatMessage(new ChatComponentText("line " + i));
        }
        chat.scroll(100);
        assertEquals("line 19", texts(0).get(0));
        chat.scroll(-100);
        assertEquals("line 24", texts(0).get(0));
        // The same text sent twice in a row keeps a single history entry.
        chat.addToSentMessages("/home");
        chat.addToSentMessages("/home");
        assertEquals(List.of("/home"), chat.getSentMessages());
        chat.clear();
        assertTrue(texts(0).isEmpty());
    }

    @Test
    void thePartUnderTheMouseIsFoundWhileTheChatIsOpen() {
        ChatComponentText world = new ChatComponentText("world");
        chat.printChatMessage(new ChatComponentText("Hello ").appendSibling(world));
        // With no screen open, nothing is found. Once open, (86, 54) lands on the appended part
        // and (10, 54) on the first part.
        assertNull(chat.getChatComponent(86, 54));

        mc.currentScreen = new GuiMultiplayer();
        assertEquals("world", ((ChatComponentText) chat.getChatComponent(86, 54)).getText());
        assertEquals("Hello ", ((ChatComponentText) chat.getChatComponent(10, 54)).getText());
        // x = 400 lies past the end of the line.
        assertNull(chat.getChatComponent(400, 54));
    }
}
