// Stand-in for the game's chat style: the formatting codes it puts before its text.
package unnamed;

public class ChatStyle {
    private final String formattingCode;

    public ChatStyle(String formattingCode) {
        this.formattingCode = formattingCode;
    }

    public String getFormattingCode() {
        return this.formattingCode;
    }

    public ChatStyle copy() {
        return new ChatStyle(this.formattingCode);
    }
}
