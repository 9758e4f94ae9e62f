package app.image.filter;

/**
 * Turns the image into pure black and white in place, cutting on weighted luma.
 */
public class ThresholdFilter implements ImageFilter {
    public float threshold = 0.5f;

    @Override
    public PixelBitmap apply(PixelBitmap image) {
        // The cast truncates, so the default 0.5 gives 127.
        int thresholdValue = (int) (threshold * 0xff);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // weighted luma; the weights sum to 1 << 15
                int luma = (6966 * image.getRed(x, y)
                        + 23436 * image.getGreen(x, y)
                        + 2366 * image.getBlue(x, y)) >> 15;
                // The test is strict. A gray of 128 has luma 128 and turns white, while 127 turns
                // black.
                int v = luma > thresholdValue ? 0xff : 0x0;
                image.setRgb(x, y, v, v, v);
            }
        }
        return image;
    }
}
