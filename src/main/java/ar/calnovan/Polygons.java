/*
 * Computes areas of 3D polygons given as arrays of [x, y, z] points in several ways, plus point
 * and pose distances. sumTriangleAreas fans triangles from the first vertex and feeds distance
 * into Heron's formula. area3d projects onto the normal of the first three points, and
 * vectorAreaMagnitude combines three projectedArea results. Vertices are taken in order, the last
 * joined back to the first, and fewer than three points give 0.
 */
package ar.calnovan;

import com.huawei.hiar.ARPose;

public class Polygons {

    // 多边形内三角形的面积(三维计算)
    public static double sumTriangleAreas(double[][] inputPolygon) {
        if (inputPolygon.length < 3) return 0d;
        int n = inputPolygon.length;
        double s = 0;
        double[] p0 = inputPolygon[0];
        // Fan of triangles from p0; the sum is the polygon's area when each triangle lies inside
        // it, as in a convex polygon, so the unit square in the xz-plane gives 0.5 + 0.5.
        for (int i = 0; i < n - 2; i++) {
            double[] p1 = inputPolygon[i + 1];
            double[] p2 = inputPolygon[i + 2];
            // 三角形三点:p0,p1,p2
            // 计算三角形面积
            double a = distance(p0, p1);
            double b = distance(p1, p2);
            double c = distance(p2, p0);
            double p = (a + b + c) / 2.0;
            // Heron's formula, with p the half-perimeter.
            double area = Math.sqrt(p * (p - a) * (p - b) * (p - c));
            s += area;
        }
        return s;
    }

    // 计算点P1和点P2之间的距离（x、y和z坐标）
    public static double distance(double[] p1, double[] p2) {
        double dx = p2[0] - p1[0];
        double dy = p2[1] - p1[1];
        double dz = p2[2] - p1[2];
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    // 向量叉乘面积
    public static double areaXY(double[][] q) {
        if (q.length < 3) return 0d;
        double sum = 0;
        for (int i = 0; i < q.length; i++) {
            double[] u = q[i];
            double[] v = q[i + 1 >= q.length ? 0 : i + 1];
            // Shoelace sum over coordinates 0 and 2, so this is the area projected onto the
            // xz-plane; the unit square there gives edge terms 0, 1, 1, 0, sum 2, area 1.
            sum += u[0] * v[2] - (v[0] * u[2]);   //只xz = x*z-z*x
        }
        return Math.abs(sum) / 2d;
    }

    public static double area3d(double[][] polygon) {

        if (polygon.length >= 3) {

            int total;
            int i;
            double area;
            double ux, uy, uz, vx, vy, vz, wx, wy, wz;
            double magnitude;
            int n;

            total = polygon.length - 1;

            ux = polygon[0][0];
            uy = polygon[0][1];
            uz = polygon[0][2];
            vx = polygon[1][0];
            vy = polygon[1][1];
            vz = polygon[1][2];
            wx = polygon[2][0];
            wy = polygon[2][1];
            wz = polygon[2][2];

            // 以第一个点为原点, 用前三个点求平面法向量
            vx -= ux;
            vy -= uy;
            vz -= uz;
            wx -= ux;
            wy -= uy;
            wz -= uz;

            // Cross product of the two edges from the first point gives the plane normal.
            ux = vy * wz - wy * vz;
            uy = vz * wx - wz * vx;
            uz = vx * wy - wx * vy;

            magnitude = Math.sqrt(Math.pow(ux, 2) + Math.pow(uy, 2) + Math.pow(uz, 2));

            // If the first three points are collinear the normal stays zero and the final area is
            // 0.
            if (magnitude != 0) {

                n = 1;

                ux /= Math.pow(magnitude, n);
                uy /= Math.pow(magnitude, n);
                uz /= Math.pow(magnitude, n);
            }

            // Each term is one component of the cross product of consecutive vertices, scaled by
            // the matching unit-normal component; this first term closes the loop from the last
            // vertex to the first.
            area = (polygon[total][0] * polygon[0][1] - polygon[total][1] * polygon[0][0]) * uz + (polygon[total][1]
                    * polygon[0][2] - polygon[0][1] * polygon[total][2]) * ux + (polygon[total][2] * polygon[0][0] - polygon[0][2] * polygon[total][0]) * uy;

            for (i = 0; i < polygon.length - 1; i++) {

                area += (polygon[i][0] * polygon[i + 1][1] - polygon[i + 1][0] * polygon[i][1]) * uz + (polygon[i][1]
                        * polygon[i + 1][2] - polygon[i + 1][1] * polygon[i][2]) * ux + (polygon[i][2] * polygon[i + 1][0] - polygon[i + 1][2] * polygon[i][0]) * uy;
            }

            return Math.abs(area / 2d);
        }
        return 0;
    }

    public static double vectorAreaMagnitude(double[][] q) {
        if (q.length < 3) return 0d;
        double area_xy = projectedArea(q, 0, 1);
        double area_xz = projectedArea(q, 0, 2);
        double area_yz = projectedArea(q, 1, 2);
        // Each projected area is one component of the vector area in absolute value, so for a
        // planar polygon this is its true area; the xz unit square gives 0, 1, 0, hence 1.
        return Math.sqrt(area_xy * area_xy + area_xz * area_xz + area_yz * area_yz);
    }

    public static double projectedArea(double[][] q, int aIndex, int bIndex) {
        if (q.length < 3) return 0d;
        double sum = 0;
        for (int i = 0; i < q.length; i++) {
            double[] u = q[i];
            double[] v = q[i + 1 >= q.length ? 0 : i + 1];
            // aIndex and bIndex pick which two coordinates form the projection plane.
            sum += u[aIndex] * v[bIndex] - (v[aIndex] * u[bIndex]);   //只uz = u*v-v*u
        }
        return Math.abs(sum) / 2d;
    }

    // 计算两个 ArPose 姿态之间的距离
    public static double translationDistance(ARPose pose1, ARPose pose2) {
        // 获取两个 ArPose 的平移向量
        float tx1 = pose1.tx();
        float ty1 = pose1.ty();
        float tz1 = pose1.tz();
        float tx2 = pose2.tx();
        float ty2 = pose2.ty();
        float tz2 = pose2.tz();
        // 计算平移向量之间的距离
        double dx = tx2 - tx1;
        double dy = ty2 - ty1;
        double dz = tz2 - tz1;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

}
