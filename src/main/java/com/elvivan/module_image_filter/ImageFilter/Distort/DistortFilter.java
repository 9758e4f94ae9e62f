/*
 * Base for warp filters: apply copies the input, asks mapCoordinate for a source point for each
 * output pixel, and fills that pixel by bilinear interpolation from the copy. The copy is kept in
 * result so that overrides of mapCoordinate can read the image size, which means result is only
 * set once apply starts. Output is written back into the passed buffer, which is also returned.
 */
package com.elvivan.module_image_filter.ImageFilter.Distort;

import android.graphics.Color;

import com.elvivan.module_image_filter.ImageFilter.Filter;
import com.elvivan.module_image_filter.ImageFilter.PixelBuffer;

public class DistortFilter implements Filter {
    PixelBuffer result;

    DistortFilter() {
    }

    @Override
    public PixelBuffer apply(final PixelBuffer buffer) {
        // Sampling reads only this copy, so pixels already written in the loop never feed later
        // ones.
        result = buffer.clone();
        int width = buffer.width();
        int height = buffer.height();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                double[] coord = mapCoordinate(x, y, 0, 0);
                double u = coord[0];
                double v = coord[1];
                if (u > -1 && u < width && v > -1 && v < height) {
                    // The cast truncates toward zero, so negatives are forced to -1 to keep u1 at
                    // or below u; e.g. u = -0.4 gives u1 = -1, u2 = 0 and weight 0.6.
                    int u1 = (int) ((u < 0) ? -1 : u);
                    int v1 = (int) ((v < 0) ? -1 : v);
                    int u2 = u1 + 1;
                    int v2 = v1 + 1;
                    // Neighbours off the image become -1, whose masked channels are all 255; the
                    // order top-left, top-right, bottom-left, bottom-right matches the indices
                    // interpolate reads.
                    buffer.setPixel(x, y, interpolate(u - u1, v - v1, new int[]{
                            isInside(width, height, u1, v1) ? result.getPixel(u1, v1) : -1,
                            isInside(width, height, u2, v1) ? result.getPixel(u2, v1) : -1,
                            isInside(width, height, u1, v2) ? result.getPixel(u1, v2) : -1,
                            isInside(width, height, u2, v2) ? result.getPixel(u2, v2) : -1}));
                } else {
                    buffer.setPixel(x, y, -1);
                }
            }
        }
        return buffer;
    }


    /**
     * Hook for subclasses; this version hands back the u and v it is given.
     */
    double[] mapCoordinate(int x, int y, double u, double v) {
        return new double[]{u, v};
    }

    boolean isInside(int width, int height, int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height;
    }

    /**
     * Alpha is dropped and Color.rgb yields an opaque colour. Example: x = 0.25, y = 0.5 with
     * channel values 0, 100, 200, 200 gives top 25, bottom 200, blend 112.5, truncated to 112.
     */
    static int interpolate(double x, double y, int[] colors) {
        int[] c00 = new int[3];
        c00[0] = ((colors[0] & 0x00ff0000) >> 16);
        c00[1] = ((colors[0] & 0x0000ff00) >> 8);
        c00[2] = ((colors[0] & 0x000000ff));
        int[] c10 = new int[3];
        c10[0] = ((colors[1] & 0x00ff0000) >> 16);
        c10[1] = ((colors[1] & 0x0000ff00) >> 8);
        c10[2] = ((colors[1] & 0x000000ff));
        int[] c01 = new int[3];
        c01[0] = ((colors[2] & 0x00ff0000) >> 16);
        c01[1] = ((colors[2] & 0x0000ff00) >> 8);
        c01[2] = ((colors[2] & 0x000000ff));
        int[] c11 = new int[3];
        c11[0] = ((colors[3] & 0x00ff0000) >> 16);
        c11[1] = ((colors[3] & 0x0000ff00) >> 8);
        c11[2] = ((colors[3] & 0x000000ff));

        int[] result = new int[3];
        for (int i = 0; i < 3; i++) {
            // 先沿水平方向插值, 再沿垂直方向插值
            double top = c00[i] + (c10[i] - c00[i]) * x;
            result[i] = PixelBuffer.clampChannel((int) (top + (c01[i] + (c11[i] - c01[i]) * x - top) * y));
        }

        return Color.rgb(result[0], result[1], result[2]);
    }
}
