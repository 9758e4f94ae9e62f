/*
 * Scales each pixel's red, green and blue by a per-pixel noise weight and writes the result back
 * into the given buffer. The noise comes either from a fixed map given at construction or from a
 * generator. When a generator is set, it is asked for a fresh map sized to the image on every
 * apply, and that map replaces the stored one. strength and blend default to 0.5, and the
 * constructors that take them clamp both to 0..1.
 */
package image.noise;

import com.elvivan.module_image_filter.ImageFilter.Filter;
import com.elvivan.module_image_filter.ImageFilter.PixelBuffer;

public class NoiseBlendFilter implements  Filter {
    private float[][] noiseMap = null;
    private double strength = 0.5;
    private double blend = 0.5;
    private NoiseGenerator noiseSource;
    
    public NoiseBlendFilter(float[][] noiseMap){
        this.noiseMap = noiseMap;
    }

    public NoiseBlendFilter(float[][] noiseMap, double strength, double blend) {
        this.noiseMap = noiseMap;
        this.strength = Math.max(0.0, Math.min(1.0, strength));
        this.blend = Math.max(0.0, Math.min(1.0, blend));
    }
    
    public NoiseBlendFilter(NoiseGenerator generator) {
        this.noiseSource = generator;
    }
    
    public NoiseBlendFilter(NoiseGenerator generator, double strength, double blend) {
        this.noiseSource = generator;
        this.strength = Math.max(0.0, Math.min(1.0, strength));
        this.blend = Math.max(0.0, Math.min(1.0, blend));
    }

    @Override
    public PixelBuffer apply(PixelBuffer sourceImage) {
        int width = sourceImage.getWidth();
        int height = sourceImage.getHeight();

        if(noiseSource != null){
            noiseMap = noiseSource.generate(width, height);
        }

        for(int y = 0; y< height; y++){
            for (int x = 0; x< width; x++){
                // A fixed map must have at least height rows and width columns, indexed [y][x], or
                // this throws ArrayIndexOutOfBoundsException.
                double noise = noiseMap[y][x];
                int r = sourceImage.getRed(x, y);
                int g = sourceImage.getGreen(x, y);
                int b = sourceImage.getBlue(x, y);
                // Each channel becomes c*(blend + strength*noise): with r = 200, blend 0.5 and
                // strength 0.5, noise 1 gives 200 and noise 0 gives 100. The result is capped at
                // 255 and narrowed to a byte, so values above 127 arrive as negative bytes with
                // the same low 8 bits.
                sourceImage.setRgb(x, y,
                        (byte)Math.min(255, blend * (r) + strength * r * noise),
                        (byte)Math.min(255, blend * (g) + strength * g * noise),
                        (byte)Math.min(255, blend * (b) + strength * b * noise)
                );
            }
        }

        // The same buffer is returned, modified in place.
        return sourceImage;
    }
}
