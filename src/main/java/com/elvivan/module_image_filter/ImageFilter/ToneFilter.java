package com.elvivan.module_image_filter.ImageFilter;

/**
 * A warm colour tone: reds lifted, blues lowered, scaled by how bright the pixel is so that
 * shadows keep their colour.
 */
public class ToneFilter implements Filter {
    @Override
    public PixelBuffer apply(PixelBuffer buffer) {
        for (int y = 0; y < buffer.height(); y++) {
            for (int x = 0; x < buffer.width(); x++) {
                int r = buffer.getRed(x, y);
                int g = buffer.getGreen(x, y);
                int b = buffer.getBlue(x, y);
                float weight = LevelFilter.luminance(buffer, x, y) / 255f;
                buffer.setRgb(x, y, Math.round(r + 30 * weight), Math.round(g + 10 * weight), Math.round(b - 20 * weight));
            }
        }
        return buffer;
    }
}
