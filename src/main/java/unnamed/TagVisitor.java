/*
 * A visitor for tagged values, usable wherever a VisitorBase is expected.
 */
package unnamed;

public interface TagVisitor extends VisitorBase {
    void accept(TaggedValue value);
}
