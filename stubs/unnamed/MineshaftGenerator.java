// Stand-in for the game's mineshaft generator.
package unnamed;

public class MineshaftGenerator extends CaveGenerator {
}
