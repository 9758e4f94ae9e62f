package contract

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.module.ringring.bean.RalveNiaWindowBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import media.download.DownloadView
import pay.PayView

/** Ring-back tone subscribe page: pay, download and the ring presenter report to one view. */
interface RingSubscribeContract {
    interface RingPopCallback : PayView, DownloadView {
        /** The ring goods of this user, or null when there is none. */
        fun applyRingInfo(bean: RingInfoBean?)

        fun onRingPopup(popupWindowBean: RalveNiaWindowBean?)

        /** A failed subscribe (1) or unsubscribe (-1) report. */
        fun onError(requestCode: Int, error: Throwable)

        fun onOrderStatus(status: RingOrderStatus?)

        /** The subscribe (1) or unsubscribe (-1) result the server took. */
        fun onCodeChanged(codeStatus: Int)

        fun updateProgress(process: Int)

        /** The goods asked for; isClick tells that an order waits for them. */
        fun onGoodsList(goodsListBean: GoodsListBean?, isRefresh: Boolean) {}

        /** The ring of one function, or null. */
        fun onFunctionRing(bean: RingInfoBean?) {}

        /** Whether the function was unlocked. */
        fun onSubscribeResult(isSuccess: Boolean) {}

        override fun onProgress(progress: Int) = updateProgress(progress)

        override fun hideLoading()

        override fun showLoading(msg: String, cancelable: Boolean) = showLoading(msg)

        override fun payFailed() {}

        override fun payCancel() {}

        override fun startAliPayAppSign(url: String?, orderId: String?) {}

        override fun getMyActivity(): Activity = getContext() as Activity

        override fun getMyContext(): Context = getContext()

        override fun bindLifecycleOwner(): LifecycleOwner = getLifecycleOwner()
    }
}
