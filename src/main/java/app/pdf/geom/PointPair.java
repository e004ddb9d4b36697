/*
 * Immutable pair of float coordinates with value equality, a hash, and an "x"-joined text form.
 */
package app.pdf.geom;

public class PointPair {
    public final float x;
    public final float y;

    /**
     * 构造函数
     *
     * @param x x坐标
     * @param y y坐标
     */
    public PointPair(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (obj instanceof PointPair) {
            final PointPair other = (PointPair) obj;
            // Exact float comparison, so any difference in either coordinate makes the pairs
            // unequal.
            return x == other.x && y == other.y;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // XOR of the raw bit patterns makes swapped pairs collide: (1,2) and (2,1) share a hash.
        return Float.floatToIntBits(x) ^ Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        // For x=3 and y=4 this gives 3.0x4.0.
        return x + "x" + y;
    }
}
