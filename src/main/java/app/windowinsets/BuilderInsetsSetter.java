/*
 * Forwards a type mask and Insets to WindowInsets.Builder.setInsets, returning the builder's
 * result so calls can chain.
 */
package app.windowinsets;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class BuilderInsetsSetter {
    public static WindowInsets.Builder apply(WindowInsets.Builder builder, int typeMask, Insets insets) {
        return builder.setInsets(typeMask, insets);
    }
}
