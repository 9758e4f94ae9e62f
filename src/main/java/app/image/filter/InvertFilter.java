/*
 * Inverts each pixel's red, green and blue in place and returns the same bitmap.
 */
package app.image.filter;

public class InvertFilter implements ImageFilter {

    @Override
    public PixelBitmap apply(PixelBitmap image) {
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // Each channel becomes 255 minus its value, so red 200 becomes 55.
                int r = 0xff - image.getRed(x, y);
                int g = 0xff - image.getGreen(x, y);
                int b = 0xff - image.getBlue(x, y);

                image.setRgb(x, y, r, g, b);
            }
        }
        return image;
    }
}
