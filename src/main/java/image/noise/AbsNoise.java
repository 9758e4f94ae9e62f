/*
 * Fills a width-by-height grid, indexed [y][x], with the absolute value of seeded single-octave
 * value noise, capped at 1. The seed shifts both coordinates by the same amount, and reseed
 * replaces it so later grids differ.
 */
package image.noise;

import com.elvivan.module_image_filter.ImageFilter.RandomUtils;

public class AbsNoise implements NoiseGenerator {
    private ValueNoise noise;
    private int seed;
    
    public AbsNoise() {
        this.noise = new ValueNoise(1.0 / 16.0, 1.0, 0.65, 1);
        reseed();
    }
    
    @Override
    public float[][] generate(int width, int height) {
        float[][] noiseMap = new float[height][width];
        
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 使用种子偏移坐标，确保每次生成结果不同
                double noiseValue = noise.fractal2D(x + seed, y + seed);
                // abs already makes the value non-negative, so only the upper end is clamped.
                noiseMap[y][x] = Math.min(1.0f, (float)Math.abs(noiseValue));
            }
        }
        
        return noiseMap;
    }

    @Override
    public void reseed() {
        this.seed = RandomUtils.randomInt(1, 5000);
    }
}
