// Stand-in for the game's renderer and its post effect; reset loads the phosphor pass.
package unnamed;

import java.util.Arrays;

public class Game {
    public static World world;
    public static Game game = new Game();
    public static Object target;
    private PageHolder pageHolder = new PageHolder();
    private boolean ready;

    /**
     * A new renderer, with no post effect loaded yet.
     */
    public Game() {
        target = null;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Loads the post effect again: a phosphor pass with its uniform, and a blit pass without one.
     */
    public void reset() {
        Page phosphor = new Page();
        phosphor.getUniforms().put("Phosphor", new Uniform());
        this.pageHolder = new PageHolder(Arrays.asList(phosphor, new Page()));
        target = this.pageHolder;
        this.ready = true;
    }

    public PageHolder getPageHolder() {
        return this.pageHolder;
    }
}
