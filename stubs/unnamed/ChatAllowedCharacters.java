// Stand-in for the game's chat character filter: drops formatting codes (the sign and the code after it) and control characters.
package unnamed;

public class ChatAllowedCharacters {
    public static String filterAllowedCharacters(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                i++;
            } else if (c >= ' ' && c != 127) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
