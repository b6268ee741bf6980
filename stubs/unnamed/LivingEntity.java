// Stand-in for the game's living entity: its shadow scale and whether it is small.
package unnamed;

public class LivingEntity extends Entity {
    public float shadowScale = 1.0F;
    public boolean small;

    public float getShadowScale() {
        return this.shadowScale;
    }

    public boolean isSmall() {
        return this.small;
    }
}
