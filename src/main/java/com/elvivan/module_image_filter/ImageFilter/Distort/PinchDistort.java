/*
 * Pinch warp: inside a circle whose radius is the smaller half-dimension, each pixel samples along
 * its ray from a possibly offset centre, at the distance scaled by 1 - strength·ratio². Outside
 * the circle a pixel samples itself.
 */
package com.elvivan.module_image_filter.ImageFilter.Distort;

import com.elvivan.module_image_filter.ImageFilter.Filter;

public class PinchDistort extends DistortFilter {
    // 强度, 水平偏移, 垂直偏移
    double strength, offsetX, offsetY;

    public PinchDistort(int strength) {
        this(strength, 0, 0);
    }

    public PinchDistort(int strength, double offsetx, double offsety) {
        this.strength = strength / 100.0;
        this.offsetX = Filter.MathUtil.clamp(offsetx, -1, 1);
        this.offsetY = Filter.MathUtil.clamp(offsety, -1, 1);
    }

    @Override
    public double[] mapCoordinate(int x, int y, double u, double v) {
        double xCenter = result.width() / 2.0;
        double yCenter = result.height() / 2.0;
        double radius = Math.min(xCenter, yCenter);
        xCenter += offsetX * xCenter;
        yCenter += offsetY * yCenter;
        double dx = x - xCenter;
        double dy = y - yCenter;
        // ratio is 1 at the centre and 0 on the rim; e.g. strength 50 (0.5) at half the radius
        // samples at 1 - 0.5·0.25 = 0.875 of the distance.
        double ratio = 1 - Math.sqrt(dx * dx + dy * dy) / radius;
        u = x;
        v = y;
        if (ratio > 0) {
            ratio = 1 - strength * ratio * ratio;
            u = Filter.MathUtil.clamp(xCenter + dx * ratio, 0, result.width() - 1);
            v = Filter.MathUtil.clamp(yCenter + dy * ratio, 0, result.height() - 1);
        }
        return new double[]{u, v};
    }
}
