/*
 * Mixes each pixel's red, green and blue into new channels with fixed weights, in place.
 */
package com.elvivan.module_image_filter.ImageFilter;

/**
 * Sepia (old photo) tone with the usual sepia matrix.
 */
public class SepiaFilter implements Filter {
    @Override
    public PixelBuffer apply(PixelBuffer buffer) {
        for (int y = 0; y < buffer.height(); y++) {
            for (int x = 0; x < buffer.width(); x++) {
                int r = buffer.getRed(x, y);
                int g = buffer.getGreen(x, y);
                int b = buffer.getBlue(x, y);
                // Sums over 255 are clamped by setRgb: white gives 344, 306 and 238, so it ends as
                // (255, 255, 238).
                buffer.setRgb(x, y,
                        (int) (r * 0.393 + g * 0.769 + b * 0.189),
                        (int) (r * 0.349 + g * 0.686 + b * 0.168),
                        (int) (r * 0.272 + g * 0.534 + b * 0.131));
            }
        }
        return buffer;
    }
}
