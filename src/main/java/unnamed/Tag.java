package unnamed;

import java.io.IOException;

/**
 * A tag that reads and writes itself through a DataStream and is dispatched to a visitor.
 */
public abstract class Tag {
    public abstract void readData(DataStream ds) throws IOException;

    public abstract void writeData(DataStream ds) throws IOException;

    /**
     * False unless a subclass overrides it.
     */
    public boolean isValue() {
        return false;
    }

    public abstract void accept(VisitorBase visitor);
}
