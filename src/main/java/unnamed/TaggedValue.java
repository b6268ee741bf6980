/*
 * A value tag holding an index, a name, a length and a type, streamed in that order as a byte, a
 * UTF string, a 16-bit length and the type's index byte.
 */
package unnamed;

import java.io.IOException;

public class TaggedValue extends Tag {
    private int index;
    private String name;
    private int length;
    private TagType type;

    public TaggedValue() {
    }

    public TaggedValue(int index, String name, int length, TagType type) {
        this.index = index;
        this.name = name;
        this.length = length;
        this.type = type;
    }

    @Override
    public void readData(DataStream ds) throws IOException {
        this.index = ds.readByte();
        this.name = ds.readUTF(255);
        this.length = ds.readUnsignedShort();
        // The type comes back from the byte that writeData stores through getIndex.
        this.type = TagType.getType(ds.readByte());
    }

    @Override
    public void writeData(DataStream ds) throws IOException {
        ds.writeByte(this.index);
        ds.writeUTF(this.name);
        ds.writeShort(this.length);
        ds.writeByte(this.type.getIndex());
    }

    public void accept(TagVisitor visitor) {
        visitor.accept(this);
    }

    @Override
    public boolean isValue() {
        return true;
    }

    public TagType getType() {
        return this.type;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public void accept(VisitorBase v) {
        // Narrows to TagVisitor by cast; any other visitor throws ClassCastException.
        accept((TagVisitor) v);
    }
}
