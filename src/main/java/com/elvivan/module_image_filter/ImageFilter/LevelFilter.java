/*
 * Builds a luminance histogram, steps in from each end past up to clipPercent percent of all
 * pixels, and maps the resulting low to high range linearly onto 0 to 255 through a 256-entry
 * table applied to each channel in place.
 */
package com.elvivan.module_image_filter.ImageFilter;

/**
 * Auto levels for documents: the darkest and brightest luminance found (ignoring the outer
 * percent of pixels given by clipPercent) are stretched to black and white, which whitens paper
 * and darkens text.
 */
public class LevelFilter implements Filter {
    private final int clipPercent;

    public LevelFilter(int clipPercent) {
        this.clipPercent = clipPercent;
    }

    @Override
    public PixelBuffer apply(PixelBuffer buffer) {
        int[] histogram = new int[256];
        int total = buffer.width() * buffer.height();
        for (int y = 0; y < buffer.height(); y++) {
            for (int x = 0; x < buffer.width(); x++) {
                histogram[luminance(buffer, x, y)]++;
            }
        }
        // Example: 1000 pixels at clipPercent 2 gives clip 20; each loop skips end bins while its
        // running count stays at or under 20.
        int clip = total * clipPercent / 100;
        int low = 0;
        for (int count = 0; low < 255 && count + histogram[low] <= clip; low++) {
            count += histogram[low];
        }
        int high = 255;
        for (int count = 0; high > 0 && count + histogram[high] <= clip; high--) {
            count += histogram[high];
        }
        // A flat range, such as a single-colour picture or an empty buffer, returns the buffer
        // unchanged and avoids dividing by zero below.
        if (high <= low) {
            return buffer;
        }
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // Example: low 20 and high 220 map 20 to 0, 120 to 127 and 220 to 255; values outside
            // are clamped.
            table[i] = PixelBuffer.clampChannel((i - low) * 255 / (high - low));
        }
        for (int y = 0; y < buffer.height(); y++) {
            for (int x = 0; x < buffer.width(); x++) {
                buffer.setRgb(x, y, table[buffer.getRed(x, y)], table[buffer.getGreen(x, y)], table[buffer.getBlue(x, y)]);
            }
        }
        return buffer;
    }

    static int luminance(PixelBuffer buffer, int x, int y) {
        // Integer weights summing to 1000 keep the result within 0 to 255.
        return (buffer.getRed(x, y) * 299 + buffer.getGreen(x, y) * 587 + buffer.getBlue(x, y) * 114) / 1000;
    }
}
