package unnamed;

import java.io.IOException;

/**
 * A tag that reads and writes itself through a DataStream and is dispatched to a resource visitor.
 */
public abstract class TagBase {
    public abstract void readData(DataStream ds) throws IOException;

    public abstract void writeData(DataStream ds) throws IOException;

    /**
     * Same read and write methods as Tag, but visited through ResourceVisitor.
     */
    public abstract void accept(ResourceVisitor visitor);
}
