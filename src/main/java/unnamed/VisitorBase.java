package unnamed;

/**
 * The type every tag visitor is handed in as.
 */
public interface VisitorBase {
}
