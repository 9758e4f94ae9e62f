package app.image.filter;

public class InvertFilter implements ImageFilter {

    @Override
    public PixelBitmap apply(PixelBitmap image) {
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int r = 0xff - image.getRed(x, y);
                int g = 0xff - image.getGreen(x, y);
                int b = 0xff - image.getBlue(x, y);

                // Uses the same luma weights as ThresholdFilter, applied to the inverted channels.
                int luma = (6966 * r + 23436 * g + 2366 * b) >> 15;
                image.setRgb(x, y, (byte) ((0xffff0000 * luma) >> 8), (byte) ((0xff00ff00 * luma) >> 8), (byte) ((0xff0000ff * luma) >> 8));
            }
        }
        return image;
    }
}
