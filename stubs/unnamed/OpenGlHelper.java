// Stand-in for the game's GL helper (no GL context exists here).
package unnamed;

public class OpenGlHelper {
    public static void blendFunc(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
    }
}
