/*
 * Replaces each pixel's three channels with its LevelFilter luminance in place, keeping alpha; for
 * example (255, 0, 0) becomes grey 76.
 */
package com.elvivan.module_image_filter.ImageFilter;

/**
 * Black and white (grey scale by luminance).
 */
public class MonochromeFilter implements Filter {
    @Override
    public PixelBuffer apply(PixelBuffer buffer) {
        for (int y = 0; y < buffer.height(); y++) {
            for (int x = 0; x < buffer.width(); x++) {
                int grey = LevelFilter.luminance(buffer, x, y);
                buffer.setRgb(x, y, grey, grey, grey);
            }
        }
        return buffer;
    }
}
