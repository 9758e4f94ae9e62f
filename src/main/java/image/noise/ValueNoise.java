/*
 * Produces deterministic value noise. Integer lattice points are hashed to values in (-1, 1] and
 * blended with cosine interpolation. Octaves are then summed, each at double the previous
 * frequency and with its weight multiplied by persistence. Identical inputs always give identical
 * output, so callers vary results by shifting coordinates. The argument constructor forces at
 * least one octave.
 */
package image.noise;

/**
 * 纯噪声实现类 - 实现基础噪声和分形噪声功能
 */
public class ValueNoise {

    private double baseFrequency = 1.0 / 16.0;
    private double amplitude = 1.0;
    private double persistence = 0.65;
    private int octaves = 4;

    /**
     * 默认构造函数
     */
    public ValueNoise() {}

    /**
     * 带参数的构造函数
     */
    public ValueNoise(double baseFrequency, double amplitude, double persistence, int octaves) {
        this.baseFrequency = baseFrequency;
        this.amplitude = amplitude;
        this.persistence = persistence;
        this.octaves = Math.max(1, octaves);
    }

    /**
     * 1D哈希函数 - 基于PRNG实现
     */
    private double hash1D(int x) {
        int n = x;
        n = (n ^ (n << 13));
        // int arithmetic wraps on overflow; the mask clears the sign bit, so hash lies in
        // 0..2^31-1.
        int hash = (n * (n * n * 15731 + 789221) + 1376312589) & 0x7fffffff;
        // Dividing by 2^30 gives 0 up to just under 2, so the result lies in (-1, 1]; hash 0 gives
        // 1.
        return 1.0 - (double)hash / 1073741824.0;
    }

    /**
     * 2D哈希函数 - 基于PRNG实现
     */
    private double hash2D(int x, int y) {
        // Folds the coordinates into one integer with row stride 57, so (x, y) and (x + 57, y - 1)
        // hash to the same value.
        int n = x + y * 57;
        n = (n ^ (n << 13));
        int hash = (n * (n * n * 15731 + 789221) + 1376312589) & 0x7fffffff;
        return 1.0 - (double)hash / 1073741824.0;
    }

    /**
     * 1D余弦插值函数
     */
    private double cosineInterpolate(double a, double b, double t) {
        // Turns t in 0..1 into a weight that eases from 0 to 1 with zero slope at both ends; t =
        // 0.5 gives 0.5.
        double cosT = (1.0 - Math.cos(t * Math.PI)) * 0.5;
        return a * (1.0 - cosT) + b * cosT;
    }

    /**
     * 1D值噪声
     */
    private double valueNoise1D(double x) {
        // The cast truncates toward zero, so for x = -0.5 the cell is 0 and dx is -0.5 rather than
        // 0.5.
        int xi = (int)x;
        double dx = x - xi;

        double v0 = hash1D(xi);
        double v1 = hash1D(xi + 1);

        return cosineInterpolate(v0, v1, dx);
    }

    /**
     * 2D值噪声
     */
    private double valueNoise2D(double x, double y) {
        // Same truncation toward zero as the 1D case, applied on each axis.
        int xi = (int)x;
        int yi = (int)y;
        double dx = x - xi;
        double dy = y - yi;

        double v00 = hash2D(xi, yi);
        double v10 = hash2D(xi + 1, yi);
        double v01 = hash2D(xi, yi + 1);
        double v11 = hash2D(xi + 1, yi + 1);

        double v0 = cosineInterpolate(v00, v10, dx);
        double v1 = cosineInterpolate(v01, v11, dx);

        return cosineInterpolate(v0, v1, dy);
    }

    /**
     * 1D分形噪声
     */
    public double fractal1D(double d) {
        double result = 0.0;
        double freq = baseFrequency;
        double amp = amplitude;

        for (int i = 0; i < octaves; i++) {
            // Same octave scheme as fractal2D, on one axis.
            double noise = valueNoise1D(d * freq);
            result += noise * amp;
            freq *= 2.0;
            amp *= persistence;
        }

        return result;
    }

    /**
     * 2D分形噪声
     */
    public double fractal2D(double x, double y) {
        double result = 0.0;
        double freq = baseFrequency;
        double amp = amplitude;

        for (int i = 0; i < octaves; i++) {
            // With baseFrequency 1/16, amplitude 1 and persistence 0.65, the first three octaves
            // sample at 1/16, 1/8 and 1/4 with weights 1, 0.65 and 0.4225.
            double noise = valueNoise2D(x * freq, y * freq);
            result += noise * amp;
            freq *= 2.0;
            amp *= persistence;
        }

        return result;
    }

}
