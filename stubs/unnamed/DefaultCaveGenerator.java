// Stand-in for the game's cave carver.
package unnamed;

public class DefaultCaveGenerator extends CaveGenerator {
}
