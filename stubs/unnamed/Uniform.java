// Stand-in for the game's shader uniform: keeps the colour set on it.
package unnamed;

public class Uniform {
    public final float[] values = new float[3];

    public void setColor(float r, float g, float b) {
        this.values[0] = r;
        this.values[1] = g;
        this.values[2] = b;
    }
}
