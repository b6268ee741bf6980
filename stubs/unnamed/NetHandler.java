// Stand-in for the game's network handler: the type every packet is dispatched to.
package unnamed;

public interface NetHandler {
}
