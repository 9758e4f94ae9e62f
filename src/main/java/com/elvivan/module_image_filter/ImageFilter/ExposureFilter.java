package com.elvivan.module_image_filter.ImageFilter;

/**
 * Exposure in stops, -1 to 1 in the editor: each channel is multiplied by 2 to the power of
 * exposure, so 0 leaves the picture unchanged.
 */
public class ExposureFilter implements Filter {
    public float exposure;

    @Override
    public PixelBuffer apply(PixelBuffer buffer) {
        if (exposure == 0) {
            return buffer;
        }
        double gain = Math.pow(2, exposure);
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = PixelBuffer.clampChannel((int) Math.round(i * gain));
        }
        for (int y = 0; y < buffer.height(); y++) {
            for (int x = 0; x < buffer.width(); x++) {
                buffer.setRgb(x, y, table[buffer.getRed(x, y)], table[buffer.getGreen(x, y)], table[buffer.getBlue(x, y)]);
            }
        }
        return buffer;
    }
}
