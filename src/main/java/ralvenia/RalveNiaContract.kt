/*
 * Declares two nested interfaces: a view that BaseView2 binds to the callback type, and a callback
 * that receives ring, window, order, goods, loading and error results. The callback also extends
 * the payment and download listener interfaces.
 */
package ralvenia

import media.download.DownloadView
import pay.PayListener
import base.BaseView2
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.elvivan.module.ringring.bean.RalveNiaWindowBean

class RalveNiaContract {

    /**
     * Because it is typed as BaseView2 over RalveNiaCallback, the base view works with the
     * callback interface declared below.
     */
    interface RalveNiaView : BaseView2<RalveNiaCallback> {
        fun onOrderInfo(orderInfo: String?, expirationMs: String?)
        fun onTokenUpdated(token: String, authorized: Boolean)
        fun onItemSelected(itemId: Long, goodsCode: String)
        fun onRefresh()

        fun onMessage(ringId: Int, value: String?)

        fun onTimeTick(days: Long)

        fun onDismiss()
    }

    /**
     * Implementers must also provide every PayListener and DownloadView method alongside these
     * result hooks.
     */
    interface RalveNiaCallback : PayListener,DownloadView {
        fun onRingInfo(mediaResourceEntity: RingInfoBean?)
        fun onRalveNia(popWindowBean: RalveNiaWindowBean?)

        fun onError(code: Int, error: Throwable)
        fun onOrderStatus(status: RingOrderStatus?)
        fun onCodeChanged(code: Int)
        fun onLoadingChanged(loading: Boolean)
        fun onGoodsList(goodsListBean: GoodsListBean?, isRefresh: Boolean)
    }
}
