/*
 * Passes a type mask and visibility flag to WindowInsets.Builder.setVisible, returning the
 * builder's result for chaining.
 */
package app.windowinsets;

import android.view.WindowInsets;

public final class BuilderVisibilitySetter {
    public static WindowInsets.Builder apply(WindowInsets.Builder builder, int typeMask, boolean visible) {
        return builder.setVisible(typeMask, visible);
    }
}
