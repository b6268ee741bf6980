// Stand-in for the game's creature types.
package unnamed;

public enum CreatureType {
    monster,
    creature
}
