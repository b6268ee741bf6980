package unnamed;

/**
 * Posted once a game tick.
 */
public class TickEvent {
}
