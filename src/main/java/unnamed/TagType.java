package unnamed;

/**
 * The type of a tagged value, stored as its byte index.
 */
public enum TagType {
    /**
     * The order is the stored index; reordering or inserting constants changes what saved bytes
     * mean.
     */
    BYTE,
    SHORT,
    INT,
    LONG,
    FLOAT,
    DOUBLE,
    STRING;

    public static TagType getType(byte index) {
        // An index outside 0 to 6, including a negative byte, throws.
        return values()[index];
    }

    public int getIndex() {
        return ordinal();
    }
}
