/*
 * Forwards a type mask and Insets to setInsetsIgnoringVisibility, which applies them whether or
 * not those types are visible, returning the builder's result.
 */
package app.windowinsets;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class IgnoringVisibilityBuilderSetter {
    public static WindowInsets.Builder apply(WindowInsets.Builder builder, int typeMask, Insets insets) {
        return builder.setInsetsIgnoringVisibility(typeMask, insets);
    }
}
