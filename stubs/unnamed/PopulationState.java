// Stand-in for the game's flag that chunk population is running.
package unnamed;

public class PopulationState {
    public static boolean populating;
}
