// Stand-in for the game's resource manager: opens resources from the game folder.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class ResourceManager {
    private final File root;

    public ResourceManager(File root) {
        this.root = root;
    }

    /**
     * Never fails for a missing file here; the game's manager throws FileNotFoundException.
     */
    public Resource getResource(String path) {
        return new Resource(new File(this.root, path));
    }

    public static class Resource {
        private final File file;

        Resource(File file) {
            this.file = file;
        }

        public InputStream getInputStream() {
            try {
                return new FileInputStream(this.file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
