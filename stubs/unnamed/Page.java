// Stand-in for the game's post effect pass: its uniforms by name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Page {
    private final Map<String, Uniform> uniforms = new HashMap<>();

    public Map<String, Uniform> getUniforms() {
        return this.uniforms;
    }
}
