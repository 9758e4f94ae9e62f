package com.elvivan.module_image_filter.ImageFilter;

/**
 * Contrast and brightness, each from -1 to 1 with 0 leaving the picture unchanged: brightness
 * shifts every channel by up to 255, contrast stretches (positive) or flattens (negative) the
 * channels around the middle grey.
 */
public class ContrastBrightnessFilter implements Filter {
    public float brightness;
    public float contrast;

    @Override
    public PixelBuffer apply(PixelBuffer buffer) {
        if (brightness == 0 && contrast == 0) {
            return buffer;
        }
        float factor = contrast >= 0 ? 1f + contrast * 2f : 1f + contrast;
        float shift = brightness * 255f;
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = PixelBuffer.clampChannel(Math.round((i - 128) * factor + 128 + shift));
        }
        for (int y = 0; y < buffer.height(); y++) {
            for (int x = 0; x < buffer.width(); x++) {
                buffer.setRgb(x, y, table[buffer.getRed(x, y)], table[buffer.getGreen(x, y)], table[buffer.getBlue(x, y)]);
            }
        }
        return buffer;
    }
}
