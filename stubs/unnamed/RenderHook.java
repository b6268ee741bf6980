// Stand-in for the game's render hook.
package unnamed;

public class RenderHook {
}
