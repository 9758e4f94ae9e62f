/*
 * Mirrors the bitmap in place and returns the same instance: true swaps columns left to right,
 * false swaps rows top to bottom.
 */
package app.image.filter;

public class FlipFilter implements ImageFilter {
    public boolean horizontal;

    public FlipFilter(boolean horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public PixelBitmap apply(PixelBitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Only half the span is walked because each step swaps a pair. For width 5, x runs 0 and
        // 1, swapping 0↔4 and 1↔3, and the middle column 2 stays put.
        if (horizontal) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width / 2; x++) {
                    // Both pixels are read before either is written, so neither value is lost.
                    int a = image.getPixel(x, y);
                    int b = image.getPixel(width - 1 - x, y);
                    image.setPixel(width - 1 - x, y, a);
                    image.setPixel(x, y, b);
                }
            }
        } else {
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height / 2; y++) {
                    int a = image.getPixel(x, y);
                    int b = image.getPixel(x, height - 1 - y);
                    image.setPixel(x, height - 1 - y, a);
                    image.setPixel(x, y, b);
                }
            }
        }
        return image;
    }
}
