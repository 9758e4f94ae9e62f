package mvp;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;

/**
 * View side of the MVP pair. The screens of this app come from several versions of the base
 * library, so the same things are reached under more than one name; every name has a default
 * that leads to the fullest one, and a screen overrides the ones it shows itself.
 */
public interface BaseView {
    /** Context of the screen; activities and fragments supply it themselves. */
    Context getContext();

    default LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner) this;
    }

    default LifecycleOwner getLifecycleProvider() {
        return getLifecycleOwner();
    }

    default LifecycleOwner lifecycleProvider() {
        return getLifecycleOwner();
    }

    default LifecycleOwner lifecycleOwner() {
        return getLifecycleOwner();
    }

    default Context viewContext() {
        return getContext();
    }

    default Context getViewContext() {
        return viewContext();
    }

    /** A short message, shown as the base screens show theirs. */
    default void showToast(String message) {
        com.hjq.toast.Toaster.show(message);
    }

    default void showMessage(String message) {
        showToast(message);
    }

    default void showWarning(String message) {
        showToast(message);
    }

    default void showError(String message) {
        showToast(message);
    }

    /** Shown by the base screens (loading popup). */
    void showLoading(String msg);

    default void showLoading() {
        showLoading("");
    }
    /** The loading popup; whether back may close it is the screen's own choice. */
    default void showLoading(String msg, boolean cancelable) {
        showLoading(msg);
    }

    default void hideLoading() {
    }

    default void showProgress(String msg) {
        showLoading(msg);
    }

    default void hideProgress() {
        hideLoading();
    }
}
