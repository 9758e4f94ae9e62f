package com.elvivan.module_image_filter.ImageFilter;

import java.util.Random;

/**
 * Random numbers for the noise generators.
 */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A random int from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
