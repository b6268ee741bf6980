// Stand-in for the game's texture atlas sprite: its corners in the atlas.
package unnamed;

public class TextureSprite {
    private final float minU;
    private final float minV;
    private final float maxU;
    private final float maxV;

    public TextureSprite(float minU, float minV, float maxU, float maxV) {
        this.minU = minU;
        this.minV = minV;
        this.maxU = maxU;
        this.maxV = maxV;
    }

    public float getMinU() { return this.minU; }

    public float getMinV() { return this.minV; }

    public float getMaxU() { return this.maxU; }

    public float getMaxV() { return this.maxV; }
}
