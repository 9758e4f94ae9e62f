/*
 * Ripple warp: distance from the image centre is measured with the shorter axis stretched to match
 * the longer one. A sine of that distance then shifts both source coordinates by the same amount
 * before they are unstretched and clamped.
 */
package com.elvivan.module_image_filter.ImageFilter.Distort;

import com.elvivan.module_image_filter.ImageFilter.Filter;

public class RippleDistort extends DistortFilter {
    double period, amplitude, phase;

    public RippleDistort(int period, int amplitude) {
        this(period, amplitude, 0);
    }

    public RippleDistort(int period, int amplitude, double phase) {
        // The given period is doubled, so period 10 means one sine cycle every 20 distance units;
        // values below 1 become 1.
        this.period = ((period < 1) ? 1 : period) * 2;
        this.amplitude = (amplitude < 1) ? 1 : amplitude;
        this.phase = phase;
    }

    @Override
    public double[] mapCoordinate(int x, int y, double u, double v) {
        double xCenter = result.width();
        double yCenter = result.height();
        double xScale = 1;
        double yScale = 1;
        // E.g. for 200x100, yScale = 2, so a point 50 rows from the centre counts as 100.
        if (xCenter < yCenter) {
            xScale = yCenter / xCenter;
        } else if (xCenter > yCenter) {
            yScale = xCenter / yCenter;
        }
        xCenter /= 2.0;
        yCenter /= 2.0;
        double dx = (x - xCenter) * xScale;
        double dy = (y - yCenter) * yScale;
        double distance = Math.sqrt(dx * dx + dy * dy);
        double ratio = amplitude * Math.sin(distance * 2 * Math.PI / period + phase);
        u = ((dx + ratio) / xScale) + xCenter;
        v = ((dy + ratio) / yScale) + yCenter;
        u = Filter.MathUtil.clamp(u, 0, result.width() - 1);
        v = Filter.MathUtil.clamp(v, 0, result.height() - 1);
        return new double[]{u, v};
    }
}
