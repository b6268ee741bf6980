// Stand-in for the game's save progress callback.
package unnamed;

public class GeneratorOptions {
}
