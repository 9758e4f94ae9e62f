package com.elvivan.module_image_filter.ImageFilter;

/**
 * An image filter: takes the pixels and returns the filtered pixels (which may be the same
 * buffer, changed in place).
 */
public interface Filter {
    PixelBuffer apply(PixelBuffer buffer);

    final class MathUtil {
        private MathUtil() {
        }

        public static double clamp(double value, double min, double max) {
            return value < min ? min : (value > max ? max : value);
        }

        public static int clamp(int value, int min, int max) {
            return value < min ? min : (value > max ? max : value);
        }
    }
}
