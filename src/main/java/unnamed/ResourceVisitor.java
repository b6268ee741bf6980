/*
 * Receives resource reference tags from TagBase.accept, each flagged required or not.
 */
package unnamed;

public interface ResourceVisitor {
    void accept(ResourceRefTag tag, boolean required);
}
