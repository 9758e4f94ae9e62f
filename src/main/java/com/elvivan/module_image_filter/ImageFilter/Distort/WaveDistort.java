/*
 * Wave warp: each row is shifted horizontally by a sine or triangle offset of its y, wrapping
 * around the width, while rows keep their vertical place.
 */
package com.elvivan.module_image_filter.ImageFilter.Distort;

import com.elvivan.module_image_filter.ImageFilter.Filter;

public class WaveDistort extends DistortFilter {

    int wavelength, amplitude, useSine;

    public WaveDistort(int wavelength, int amplitude) {
        this(wavelength, amplitude, true);
    }

    public WaveDistort(int wavelength, int amplitude, boolean useSine) {

        this.wavelength = (wavelength < 1) ? 1 : wavelength;
        this.amplitude = (amplitude < 1) ? 1 : amplitude;
        this.useSine = useSine ? 1 : 0;
    }
    @Override
    public double[] mapCoordinate(int x, int y, double u, double v) {
        double w = result.width();
        // Adding w keeps the remainder non-negative for offsets down to -w, and the clamp covers
        // anything beyond.
        return new double[]{
                Filter.MathUtil.clamp(((x + w) + waveOffset(y)) % w, 0, w - 1), y
        };
    }

    double waveOffset(int y) {
        if (useSine > 0) {
            return amplitude * Math.sin(y * 2 * Math.PI / wavelength);
        }
        // Triangle wave in whole pixels: wavelength 8, amplitude 4 gives 4 at y = 0, 0 at y = 2
        // and -4 at y = 4.
        return Math.floor(
                amplitude * (Math.abs((double) (y % wavelength) / wavelength * 4.0 - 2.0) - 1.0)
        );
    }
}
