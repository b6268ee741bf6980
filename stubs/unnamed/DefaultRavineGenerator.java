// Stand-in for the game's ravine carver.
package unnamed;

public class DefaultRavineGenerator extends CaveGenerator {
}
