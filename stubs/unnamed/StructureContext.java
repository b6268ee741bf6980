// Stand-in for the game's village start that pieces belong to.
package unnamed;

public class StructureContext {
}
