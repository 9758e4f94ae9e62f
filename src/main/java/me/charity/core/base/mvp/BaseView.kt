package me.charity.core.base.mvp

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hjq.toast.Toaster
import java.lang.ref.WeakReference
import me.charity.core.base.activity.BaseBindingActivity

/**
 * A view that is not a screen (the api/pay managers): it lends the host activity's context,
 * lifecycle and loading popup, and follows the activity's lifecycle until it is destroyed.
 */
open class BaseView(activity: Activity) : mvp.BaseView, DefaultLifecycleObserver {
    private val activityRef = WeakReference(activity)

    /** The host activity, null once it is gone. */
    val activity: BaseBindingActivity<*>?
        get() = activityRef.get() as? BaseBindingActivity<*>

    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun getContext(): Context? = activityRef.get()

    override fun getLifecycleOwner(): LifecycleOwner = activityRef.get() as LifecycleOwner

    override fun showToast(message: String) {
        Toaster.show(message)
    }

    override fun showLoading(msg: String) {
        activity?.showLoading(msg)
    }

    override fun hideLoading() {
        activity?.dismissLoadingPopup()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
