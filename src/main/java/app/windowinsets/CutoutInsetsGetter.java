/*
 * Returns the waterfall insets of the given DisplayCutout; a null cutout throws
 * NullPointerException.
 */
package app.windowinsets;

import android.graphics.Insets;
import android.view.DisplayCutout;

public final class CutoutInsetsGetter {
    public static Insets waterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }
}
