/*
 * Fills a width-by-height grid, indexed [y][x], with 8-octave fractal value noise remapped from
 * signed values into 0..1. Coordinates are shifted by a seed that reseed replaces.
 */
package image.noise;

import com.elvivan.module_image_filter.ImageFilter.RandomUtils;

public class FractalNoise implements NoiseGenerator {
    private ValueNoise noise;
    private int seed;
    
    public FractalNoise() {
        this.noise = new ValueNoise(1.0 / 32.0, 1.0, 0.5, 8);
        reseed();
    }
    
    @Override
    public float[][] generate(int width, int height) {
        float[][] noiseMap = new float[height][width];
        
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 使用种子偏移坐标，确保每次生成结果不同
                double noiseValue = noise.fractal2D(x + seed, y + seed);
                // Eight octaves at persistence 0.5 can sum to nearly ±2, so v*0.5+0.5 can leave
                // 0..1; for example -1.5 maps to -0.25 and is clamped to 0.
                noiseMap[y][x] = Math.max(0.0f, Math.min(1.0f, (float)noiseValue * 0.5f + 0.5f));
            }
        }
        
        return noiseMap;
    }

    @Override
    public void reseed() {
        this.seed = RandomUtils.randomInt(1, 5000);
    }
}
