// Stand-in for the game's chat component: iterating it gives itself, then its siblings' parts.
package unnamed;

public interface IChatComponent extends Iterable<IChatComponent> {
    ChatStyle getChatStyle();

    String getUnformattedText();

    String getUnformattedTextForChat();

    String getFormattedText();
}
