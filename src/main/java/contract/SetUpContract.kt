package contract

import androidx.lifecycle.LifecycleOwner
import com.elvivan.implement_module_servicecenter.bean.CSRecordScreenOnBean
import com.elvivan.lib_common_new.bean.SubscribeInfo
import mvp.BaseView3

/**
 * The settings screen's contract: the user's ring subscription and the screen-recording switch.
 */
interface SetUpContract {
    /** View of [presenter.BaseSetUpPresenter]: gets the subscription status. */
    interface View {
        fun bindLifecycleOwner(): LifecycleOwner

        fun showSubscribeInfo(subscribeInfo: SubscribeInfo)
    }

    interface Presenter {
        fun loadSubscribeInfo()
    }

    /** The settings screen ([com.elvivan.implement_module_servicecenter.mine.activity.CSSetUpActivity]). */
    interface PayView : View, BaseView3 {
        fun onSubscribeInfo(subscribeInfo: SubscribeInfo)

        /** Null when the request failed. */
        fun onRecordScreenState(bean: CSRecordScreenOnBean?)

        override fun showSubscribeInfo(subscribeInfo: SubscribeInfo) = onSubscribeInfo(subscribeInfo)

        override fun bindLifecycleOwner(): LifecycleOwner = getLifecycleOwner()
    }

    /** Listener side of the set-up API helper of the base pages. */
    interface SetUpView {
        fun forwardSubscribeInfo(subscribeInfo: SubscribeInfo)
    }
}
