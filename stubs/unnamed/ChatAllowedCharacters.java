// Stand-in for the game's chat character filter: drops the formatting sign and control characters.
package unnamed;

public class ChatAllowedCharacters {
    public static String filterAllowedCharacters(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c != '\u00a7' && c >= ' ' && c != 127) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
