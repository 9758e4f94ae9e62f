/*
 * Produces diagonal stripes: a sine of a linear ramp across the image, perturbed by seeded
 * two-octave fractal noise, with its absolute value as the 0..1 weight. Both frequencies are
 * raised to at least 2.
 */
package image.noise;

import com.elvivan.module_image_filter.ImageFilter.RandomUtils;

public class WaveNoise implements NoiseGenerator {
    private ValueNoise noise;
    private double frequencyX, frequencyY;
    private int seed;
    
    public WaveNoise() {
        this(5.0, 10.0);
    }
    
    public WaveNoise(double frequencyX, double frequencyY) {
        this.noise = new ValueNoise(1.0 / 32.0, 1.0, 0.65, 2);
        this.frequencyX = Math.max(2.0, frequencyX);
        this.frequencyY = Math.max(2.0, frequencyY);
        reseed();
    }
    
    @Override
    public float[][] generate(int width, int height) {
        float[][] noiseMap = new float[height][width];
        // Scaling by size spreads frequencyX over the width, and |sin(pi*t)| repeats every 1 in t,
        // so the default 5 gives five bands across the width before noise.
        double fx = frequencyX / width;
        double fy = frequencyY / height;
        
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 使用种子偏移噪声坐标，确保每次生成结果不同
                double noiseValue = noise.fractal2D(x + seed, y + seed);
                noiseMap[y][x] = Math.min(1.0f, (float)Math.abs(
                    Math.sin(Math.PI * (fx * x + fy * y + noiseValue))
                ));
            }
        }
        
        return noiseMap;
    }

    @Override
    public void reseed() {
        this.seed = RandomUtils.randomInt(1, 5000);
    }
}
