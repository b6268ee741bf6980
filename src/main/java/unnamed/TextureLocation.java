package unnamed;

/**
 * A texture of the client's own.
 */
public class TextureLocation extends ResourceLocation {
    /**
     * Adds no behaviour; ClientInstance.getTexture builds these.
     */
    public TextureLocation(String location) {
        super(location);
    }
}
