/*
 * Swirl warp: each pixel is put in polar form around a possibly offset centre. Its angle grows by
 * ratio³·swirlStrength/100 radians, where ratio falls linearly to 0 with distance. The rotated
 * point, clamped to the image, is used as the source.
 */
package com.elvivan.module_image_filter.ImageFilter.Distort;

import com.elvivan.module_image_filter.ImageFilter.Filter;

public class SwirlDistort extends DistortFilter {

    // 旋转强度, 衰减系数, 水平偏移, 垂直偏移
    double swirlStrength, falloff, offsetX, offsetY;

    public SwirlDistort(int strength, int swirlRadius) {
        this(strength, swirlRadius, 0, 0);
    }

    public SwirlDistort(int strength, int swirlRadius, double offsetX, double offsetY) {
        // Squares the strength and flips its sign: 3 gives -9, -3 gives 9.
        this.swirlStrength = -strength * -strength * ((-strength > 0) ? 1 : -1);
        // swirlRadius acts as a percent of the smaller half-dimension, kept to 1..200; 50 gives
        // falloff 2, so rotation stops at half that size.
        this.falloff = 1.0 / (Filter.MathUtil.clamp(swirlRadius, 1, 200) / 100.0);
        this.offsetX = Filter.MathUtil.clamp(offsetX, -2, 2);
        this.offsetY = Filter.MathUtil.clamp(offsetY, -2, 2);
    }

    @Override
    public double[] mapCoordinate(int x, int y, double u, double v) {
        double xCenter = result.width() / 2.0;
        double yCenter = result.height() / 2.0;
        double radius = 1 / Math.min(xCenter, yCenter);
        xCenter += offsetX * xCenter;
        yCenter += offsetY * yCenter;

        double dx = x - xCenter;
        double dy = y - yCenter;
        double r = Math.sqrt(dx * dx + dy * dy);
        double theta = Math.atan2(dy, dx);
        double ratio = 1.0 - falloff * r * radius;
        theta += ((ratio < 0) ? 0 : ratio * ratio * ratio) * swirlStrength / 100.0;

        double u1 = xCenter + Math.cos(theta) * r;
        double v1 = yCenter + r * Math.sin(theta);
        u = Filter.MathUtil.clamp(u1, 0, result.width() - 1);
        v = Filter.MathUtil.clamp(v1, 0, result.height() - 1);
        return new double[]{u, v};
    }
}
