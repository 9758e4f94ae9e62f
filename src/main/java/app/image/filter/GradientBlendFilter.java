/*
 * Runs a two-step pipeline: gradient-map the image, then blend that result with itself in MULTIPLY
 * mode at 0.8 opacity.
 */
package app.image.filter;

import java.util.ArrayList;
import java.util.List;

public class GradientBlendFilter implements ImageFilter {
    public GradientMapFilter gradientMapFilter = new GradientMapFilter();
    public BlendFilter blendFilter = new BlendFilter();

    public GradientBlendFilter() {
        // The gradient runs from ColorGradient.Colors.firstColor() to opaque black 0xff000000.
        List<Integer> colors = new ArrayList<>();
        colors.add(ColorGradient.Colors.firstColor());
        colors.add(0xff000000);
        gradientMapFilter.gradient = new ColorGradient(colors);

        blendFilter.mode = BlendFilter.Mode.MULTIPLY;
        blendFilter.opacity = 0.8f;
    }

    @Override
    public PixelBitmap apply(PixelBitmap image) {
        PixelBitmap result = gradientMapFilter.apply(image);
        // The same bitmap is passed as both blend inputs.
        return blendFilter.apply(result, result);
    }
}
