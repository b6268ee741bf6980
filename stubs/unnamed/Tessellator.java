// Stand-in for the game's tessellator: no GL context; keeps the vertices of every batch it draws.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();
    public final List<Vertex> drawn = new ArrayList<>();
    private final List<Vertex> batch = new ArrayList<>();
    private double xOffset;
    private double yOffset;
    private double zOffset;
    private float alpha = 1.0F;

    public record Vertex(double x, double y, double z, double u, double v, float alpha) {
    }

    public void startDrawingQuads() {
        this.batch.clear();
    }

    public void setColorRGBA(float r, float g, float b, float a) {
        // Keeps alpha only; the game's tessellator keeps all four channels.
        this.alpha = a;
    }

    /**
     * Empty; the game's tessellator applies the normal to later vertices.
     */
    public void setNormal(float x, float y, float z) {
    }

    public void setTranslation(double x, double y, double z) {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        this.batch.add(new Vertex(x + this.xOffset, y + this.yOffset, z + this.zOffset, u, v, this.alpha));
    }

    public void addVertex(double x, double y, double z) {
        this.addVertexWithUV(x, y, z, 0.0D, 0.0D);
    }

    public void draw() {
        this.drawn.addAll(this.batch);
        this.batch.clear();
        this.alpha = 1.0F;
    }
}
