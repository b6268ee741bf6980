// Stand-in for the game's renderer, its loaded world (none until one is set) and its post effect; reset loads the phosphor pass.
package unnamed;

import java.util.Arrays;

public class Game {
    public static World world;
    public static Game game = new Game();
    public static Object target;
    private PageHolder pageHolder = new PageHolder();

    /**
     * A new renderer, with no post effect loaded yet.
     */
    public Game() {
        target = null;
    }

    /**
     * Post effects can always run here: there is no graphics card to lack them.
     */
    public boolean isReady() {
        return true;
    }

    /**
     * Loads the post effect again: a phosphor pass with its uniform, and a blit pass without one.
     */
    public void reset() {
        Page phosphor = new Page();
        phosphor.getUniforms().put("Phosphor", new Uniform());
        this.pageHolder = new PageHolder(Arrays.asList(phosphor, new Page()));
        target = this.pageHolder;
    }

    public PageHolder getPageHolder() {
        return this.pageHolder;
    }
}
