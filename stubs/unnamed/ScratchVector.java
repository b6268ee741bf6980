// Stand-in for the game's scratch vector.
package unnamed;

public class ScratchVector {
}
