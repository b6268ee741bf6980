// Stand-in for the game's plain text chat component with a style and siblings.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatComponentText implements IChatComponent {
    private final String text;
    private final List<IChatComponent> siblings = new ArrayList<>();
    private ChatStyle style = new ChatStyle("");

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public ChatComponentText setChatStyle(ChatStyle style) {
        this.style = style;
        return this;
    }

    public ChatComponentText appendSibling(IChatComponent component) {
        // Unlike the game, the sibling's style does not inherit this component's style.
        this.siblings.add(component);
        return this;
    }

    @Override
    public ChatStyle getChatStyle() {
        return this.style;
    }

    @Override
    public String getUnformattedTextForChat() {
        return this.text;
    }

    @Override
    public String getUnformattedText() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent part : this) {
            sb.append(part.getUnformattedTextForChat());
        }
        return sb.toString();
    }

    @Override
    public String getFormattedText() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent part : this) {
            // Unlike the game, no reset code follows each part, so one part's formatting runs into
            // the next.
            sb.append(part.getChatStyle().getFormattingCode()).append(part.getUnformattedTextForChat());
        }
        return sb.toString();
    }

    @Override
    public Iterator<IChatComponent> iterator() {
        List<IChatComponent> parts = new ArrayList<>();
        parts.add(this);
        for (IChatComponent sibling : this.siblings) {
            sibling.forEach(parts::add);
        }
        return parts.iterator();
    }
}
