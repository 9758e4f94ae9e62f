// Part of the backend stand-in (LoopbackBackend): the picture work of the scanner's page endpoints — smart HD
// (contrast stretch and sharpening of a photographed page) and handwriting erase (ink strokes turned to paper).
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class ScanPageWork {
    private ScanPageWork() {
    }

    /**
     * Smart HD: each channel's levels are stretched so the page's darkest 1% become black and its brightest 1%
     * white, then a 3x3 unsharp mask sharpens the strokes. Answers a PNG, or null when the bytes are no picture.
     */
    static byte[] enhance(byte[] bytes) throws IOException {
        BufferedImage image = FacePhotoWork.decode(bytes);
        if (image == null) return null;
        int w = image.getWidth(), h = image.getHeight();
        int[] histogram = new int[256];
        int[] rgb = image.getRGB(0, 0, w, h, null, 0, w);
        for (int p : rgb) histogram[luma(p)]++;
        int cut = Math.max(1, rgb.length / 100), low = 0, high = 255;
        for (int sum = 0; low < 255 && (sum += histogram[low]) < cut; ) low++;
        for (int sum = 0; high > 0 && (sum += histogram[high]) < cut; ) high--;
        if (high <= low) {
            low = 0;
            high = 255;
        }
        int[] stretched = new int[rgb.length];
        for (int i = 0; i < rgb.length; i++) {
            int p = rgb[i];
            stretched[i] = pack(stretch((p >> 16) & 0xff, low, high), stretch((p >> 8) & 0xff, low, high), stretch(p & 0xff, low, high));
        }
        int[] out = new int[rgb.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] sum = new int[3];
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int q = stretched[Math.min(h - 1, Math.max(0, y + dy)) * w + Math.min(w - 1, Math.max(0, x + dx))];
                        sum[0] += (q >> 16) & 0xff;
                        sum[1] += (q >> 8) & 0xff;
                        sum[2] += q & 0xff;
                    }
                }
                int c = stretched[y * w + x];
                out[y * w + x] = pack(sharpen((c >> 16) & 0xff, sum[0]), sharpen((c >> 8) & 0xff, sum[1]), sharpen(c & 0xff, sum[2]));
            }
        }
        return png(out, w, h);
    }

    /**
     * Handwriting erase: pen strokes are the coloured (blue, red, green ink) pixels and the pencil-grey ones
     * lighter than the printed text; both become the page's paper colour (its brightest tenth, averaged).
     * Black print stays. Answers a PNG, or null when the bytes are no picture.
     */
    static byte[] eraseHandwriting(byte[] bytes) throws IOException {
        BufferedImage image = FacePhotoWork.decode(bytes);
        if (image == null) return null;
        int w = image.getWidth(), h = image.getHeight();
        int[] rgb = image.getRGB(0, 0, w, h, null, 0, w);
        int[] histogram = new int[256];
        for (int p : rgb) histogram[luma(p)]++;
        int paperLevel = 255;
        for (int sum = 0; paperLevel > 0 && (sum += histogram[paperLevel]) < Math.max(1, rgb.length / 10); ) paperLevel--;
        long r = 0, g = 0, b = 0, n = 0;
        for (int p : rgb) {
            if (luma(p) >= paperLevel) {
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                n++;
            }
        }
        int paper = n == 0 ? 0xffffff : pack((int) (r / n), (int) (g / n), (int) (b / n));
        for (int i = 0; i < rgb.length; i++) {
            int p = rgb[i], cr = (p >> 16) & 0xff, cg = (p >> 8) & 0xff, cb = p & 0xff;
            int max = Math.max(cr, Math.max(cg, cb)), min = Math.min(cr, Math.min(cg, cb));
            boolean ink = max - min > 60;                       // coloured pen
            boolean pencil = max - min <= 60 && luma(p) > 80 && luma(p) < paperLevel - 40; // grey, not black print
            if (ink || pencil) rgb[i] = paper;
            else rgb[i] = p & 0xffffff;
        }
        return png(rgb, w, h);
    }

    private static int luma(int p) {
        return (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
    }

    private static int stretch(int v, int low, int high) {
        return clamp((v - low) * 255 / (high - low));
    }

    /** Unsharp mask: the pixel plus its difference from the 3x3 mean. */
    private static int sharpen(int v, int sum9) {
        return clamp(v + (v - sum9 / 9));
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static int pack(int r, int g, int b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static byte[] png(int[] rgb, int w, int h) throws IOException {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, w, h, rgb, 0, w);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ImageIO.write(out, "png", buffer);
        return buffer.toByteArray();
    }
}
