// Stand-in for the ID-photo services of the app's server (person cut-out and face key points); part of
// the loopback backend used when no real server is reachable.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Works on the picture itself: the background is the colour of the picture's border (or transparent
 * pixels); everything else is the person. The head is the top part of the person; its key points are
 * laid out on it (106 points, x/y pairs, as the app reads them: 98 chin, 101 and 102 the sides of the face at eye height).
 */
final class FacePhotoWork {
    private FacePhotoWork() {
    }

    static BufferedImage decode(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /** The picture with its background made transparent, as PNG. */
    static byte[] cutOut(BufferedImage image) throws IOException {
        boolean[][] person = person(image);
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                out.setRGB(x, y, person[y][x] ? image.getRGB(x, y) | 0xFF000000 : 0);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        return png.toByteArray();
    }

    /** {faceCount, landmarks}: heads are the separate parts of the person in its top band. */
    static Object[] faces(BufferedImage image) {
        boolean[][] person = person(image);
        int w = image.getWidth(), h = image.getHeight();
        int top = -1, bottom = -1, left = w, right = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (!person[y][x]) continue;
                if (top < 0) top = y;
                bottom = y;
                left = Math.min(left, x);
                right = Math.max(right, x);
            }
        }
        float[] landmarks = new float[0];
        if (top < 0) return new Object[]{0, landmarks};
        // the band a tenth of the way down the person: one run of person pixels per head
        int band = top + (bottom - top) / 10;
        int heads = 0, headLeft = -1, headRight = -1;
        boolean inside = false;
        for (int x = 0; x <= w; x++) {
            boolean p = x < w && person[band][x];
            if (p && !inside) {
                heads++;
                if (heads == 1) headLeft = x;
            }
            if (!p && inside && heads == 1) headRight = x - 1;
            inside = p;
        }
        if (heads != 1) return new Object[]{heads, landmarks};
        // the head is as tall as 1.3 times its width, from the top of the person
        float cx = (headLeft + headRight) / 2f, hw = Math.max(1, headRight - headLeft + 1);
        float headTop = top, headHeight = hw * 1.3f;
        landmarks = new float[106 * 2];
        for (int i = 0; i < 106; i++) {
            double a = 2 * Math.PI * i / 106;
            landmarks[2 * i] = (float) (cx + hw / 2 * Math.sin(a));
            landmarks[2 * i + 1] = (float) (headTop + headHeight / 2 - headHeight / 2 * Math.cos(a));
        }
        set(landmarks, 98, cx, headTop + headHeight);
        set(landmarks, 101, cx - hw / 2, headTop + headHeight * 0.45f);
        set(landmarks, 102, cx + hw / 2, headTop + headHeight * 0.45f);
        return new Object[]{1, landmarks};
    }

    private static void set(float[] landmarks, int point, float x, float y) {
        landmarks[2 * point] = x;
        landmarks[2 * point + 1] = y;
    }

    /** True where the pixel is not background: opaque and away from the border's mean colour. */
    private static boolean[][] person(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        int clear = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0}) { // the top edge and the sides: the person may stand on the bottom edge
                int c = image.getRGB(x, y);
                if ((c >>> 24) < 128) {
                    clear++;
                    continue;
                }
                r += (c >> 16) & 255;
                g += (c >> 8) & 255;
                b += c & 255;
                n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[]{0, w - 1}) {
                int c = image.getRGB(x, y);
                if ((c >>> 24) < 128) {
                    clear++;
                    continue;
                }
                r += (c >> 16) & 255;
                g += (c >> 8) & 255;
                b += c & 255;
                n++;
            }
        }
        boolean[][] person = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = image.getRGB(x, y);
                if ((c >>> 24) < 128) continue;
                if (n == 0 || clear > 0) { // already cut out: the opaque pixels are the person
                    person[y][x] = true;
                    continue;
                }
                int dr = ((c >> 16) & 255) - (int) (r / n), dg = ((c >> 8) & 255) - (int) (g / n), db = (c & 255) - (int) (b / n);
                person[y][x] = dr * dr + dg * dg + db * db > 60 * 60;
            }
        }
        return person;
    }
}
