package mvp;

import androidx.lifecycle.LifecycleOwner;

/** A view that also hands out the lifecycle its requests are bound to. */
public interface BaseView3 extends BaseView {
    default LifecycleOwner bindLifecycleOwner() {
        return getLifecycleOwner();
    }
}
