// Stand-in for the game's village generator.
package unnamed;

public class VillageGenerator extends CaveGenerator {
}
