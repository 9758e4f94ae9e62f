/*
 * Fills a 0..1 grid from sines of each coordinate, each perturbed by seeded 3-octave fractal
 * noise; reseed moves the noise offset.
 */
package image.noise;

import com.elvivan.module_image_filter.ImageFilter.RandomUtils;

public class SineNoise implements NoiseGenerator {
    private ValueNoise noise;
    private int seed;
    
    public SineNoise() {
        this.noise = new ValueNoise(1.0 / 8.0, 1.0, 0.65, 3);
        reseed();
    }
    
    @Override
    public float[][] generate(int width, int height) {
        float[][] noiseMap = new float[height][width];
        
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 使用种子偏移坐标，确保每次生成结果不同
                float nx = (float)Math.sin(x + noise.fractal2D(x + seed, y + seed));
                float ny = (float)Math.sin(y + noise.fractal2D(x + seed, y + seed));
                // nx and ny each lie in -1..1, so 0.5 + 0.25*(nx+ny) already spans 0..1 and the
                // clamp only guards rounding. Both axes use the same noise sample for this cell.
                noiseMap[y][x] = Math.max(0.0f, Math.min(1.0f, 0.5f + 0.25f * (nx + ny)));
            }
        }
        
        return noiseMap;
    }

    @Override
    public void reseed() {
        this.seed = RandomUtils.randomInt(1, 5000);
    }
}
