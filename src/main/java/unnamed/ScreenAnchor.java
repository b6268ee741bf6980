package unnamed;

/**
 * The screen corner a module is placed from.
 */
public enum ScreenAnchor {
    /**
     * The only anchor Module.setAnchor can be given.
     */
    RIGHT_TOP
}
