// Stand-in for the support library's design CoordinatorLayout, which SmartRefreshLayout 2.1.0 (published
// un-jetified) checks content views against. The app uses androidx layouts, so no view is ever this one.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
