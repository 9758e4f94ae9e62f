package com.elvivan.module.measure.utils;

import android.graphics.PointF;

import java.util.List;

/**
 * Plane geometry for the area-on-a-photo tool; points are in view pixels.
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    public static double distance(PointF a, PointF b) {
        return Math.hypot(b.x - a.x, b.y - a.y);
    }

    public static PointF midPoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2f, (a.y + b.y) / 2f);
    }

    /** True when p lies within tolerance pixels of the segment a-b. */
    public static boolean isPointOnLine(PointF a, PointF b, PointF p, float tolerance) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : ((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t));
        double nearestX = a.x + t * dx;
        double nearestY = a.y + t * dy;
        return Math.hypot(p.x - nearestX, p.y - nearestY) <= tolerance;
    }

    /** Mean of the vertices, where the area text is drawn. */
    public static PointF centerOf(List<PointF> points) {
        PointF center = new PointF();
        if (points == null || points.isEmpty()) {
            return center;
        }
        for (PointF p : points) {
            center.x += p.x;
            center.y += p.y;
        }
        center.x /= points.size();
        center.y /= points.size();
        return center;
    }

    /**
     * Area of the polygon (shoelace formula) in the calibrated unit: scale is units per pixel, so
     * the pixel area is multiplied by scale squared.
     */
    public static double polygonArea(List<PointF> points, double scale) {
        if (points == null || points.size() < 3) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            PointF q = points.get((i + 1) % points.size());
            sum += (double) p.x * q.y - (double) q.x * p.y;
        }
        return Math.abs(sum) / 2d * scale * scale;
    }
}
