package geometry;

/**
 * interface for point
 */
public interface FloatPoint {

    float getX();

    float getY();

    /**
     * Every point has three coordinates, so planar implementations must still return a Z value.
     */
    float getZ();
}
