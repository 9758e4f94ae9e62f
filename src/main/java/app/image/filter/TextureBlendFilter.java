/*
 * Overlays a resource texture, tiled across the image, by mixing each channel toward its sum with
 * the texture, weighted by strength.
 */
package app.image.filter;

import android.app.Activity;

public class TextureBlendFilter implements ImageFilter {
    public float strength = 0.2f;
    public PixelBitmap texture;

    /**
     * The texture is loaded once here and reused on every apply call.
     */
    public TextureBlendFilter(Activity activity, int resId) {
        texture = PixelBitmap.load(activity, resId);
    }

    public TextureBlendFilter(Activity activity, int resId, float strength) {
        texture = PixelBitmap.load(activity, resId);
        this.strength = strength;
    }

    @Override
    public PixelBitmap apply(PixelBitmap image) {
        // With the default strength 0.2, s = 51 and is = 204.
        int s = (int) (strength * 0xff);
        int is = 0xff - s;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // The modulo tiles a texture smaller than the image.
                int tx = x % texture.getWidth();
                int ty = y % texture.getHeight();

                int r = image.getRed(x, y);
                int g = image.getGreen(x, y);
                int b = image.getBlue(x, y);

                // For r = 100 and a texture red of 50: clamp(150) = 150, so (204*100 + 51*150) >>
                // 8 = 28050 >> 8 = 109.
                r = ((is * r + s * PixelBitmap.clamp(r + texture.getRed(tx, ty))) >> 8);
                g = ((is * g + s * PixelBitmap.clamp(g + texture.getGreen(tx, ty))) >> 8);
                b = ((is * b + s * PixelBitmap.clamp(b + texture.getBlue(tx, ty))) >> 8);

                image.setRgb(x, y, r, g, b);
            }
        }
        return image;
    }
}
