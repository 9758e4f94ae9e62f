/*
 * Builds a map of rings around the image centre. Each cell's distance from the centre, in
 * fractions of width and height, is offset by small seeded fractal noise and fed into a sine; the
 * absolute value of that sine is the 0..1 weight. frequency sets how many rings fall per unit of
 * distance and is raised to at least 3.
 */
package image.noise;

import com.elvivan.module_image_filter.ImageFilter.RandomUtils;

public class RadialNoise implements NoiseGenerator {
    private ValueNoise noise;
    private double frequency;
    private int seed;
    
    public RadialNoise() {
        this(12.0);
    }
    
    public RadialNoise(double frequency) {
        // Amplitude 0.05 over 8 halving octaves keeps the noise offset within about ±0.1, so it
        // bends the rings without breaking them up.
        this.noise = new ValueNoise(1.0 / 32.0, 0.05, 0.5, 8);
        this.frequency = Math.max(3.0, frequency);
        reseed();
    }
    
    @Override
    public float[][] generate(int width, int height) {
        float[][] noiseMap = new float[height][width];
        
        // 计算中心点
        int centerX = width / 2;
        int centerY = height / 2;
        
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 计算到中心的相对距离
                double dx = (double)(x - centerX) / width;
                // Dividing by width and height places every corner about 0.71 from the centre
                // whatever the size, so on non-square images the rings are ellipses.
                double dy = (double)(y - centerY) / height;
                
                // 计算距离
                double distance = Math.sqrt(dx * dx + dy * dy);
                
                // 使用种子偏移噪声坐标，确保每次生成结果不同
                double noiseValue = noise.fractal2D(x + seed, y + seed);
                
                // 组合距离和噪声
                noiseMap[y][x] = Math.min(1.0f, (float)Math.abs(
                    Math.sin((distance + noiseValue) * Math.PI * 2.0 * frequency)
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
