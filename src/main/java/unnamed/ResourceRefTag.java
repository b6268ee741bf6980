/*
 * A tag holding a namespace, a path and a required flag, moved through a DataStream; readData must
 * take the fields in the same order writeData puts them: namespace, path, then the flag.
 */
package unnamed;

import java.io.IOException;

public class ResourceRefTag extends TagBase {
    private String namespace;
    private String path;
    private boolean required;

    /**
     * Leaves every field unset until readData fills it.
     */
    public ResourceRefTag() {
    }

    public ResourceRefTag(String namespace, String path, boolean required) {
        this.namespace = namespace;
        this.path = path;
        this.required = required;
    }

    @Override
    public void readData(DataStream ds) throws IOException {
        this.namespace = ds.readUTF(52);
        this.path = ds.readUTF(32);
        this.required = ds.readBoolean();
    }

    @Override
    public void writeData(DataStream ds) throws IOException {
        ds.writeUTF(this.namespace);
        ds.writeUTF(this.path);
        ds.writeBoolean(this.required);
    }

    @Override
    public void accept(ResourceVisitor visitor) {
        visitor.accept(this, true);
    }

    public String getNamespace() {
        return this.namespace;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isRequired() {
        return this.required;
    }
}
