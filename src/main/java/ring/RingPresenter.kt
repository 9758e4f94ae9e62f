package ring

import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.rxjava.rxlife.life
import contract.RingSubscribeContract
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse

/**
 * Ring-back tone requests of the subscribe page: the user's ring goods, the carrier's subscribe or
 * unsubscribe result reported back, and the unsubscribe state polled until it is terminated.
 */
class RingPresenter : BasePresenter<RingSubscribeContract.RingPopCallback>() {
    private var functionPage: String? = null
    private var function: String? = null

    /** Page and function the subscription is made from; sent with the later requests. */
    fun setSubscribeParams(functionPage: String?, function: String?) {
        this.functionPage = functionPage
        this.function = function
    }

    fun loadRingInfo() {
        RxHttp.get("/member/open/getMemberGoodsTone")
            .add("functionPage", functionPage)
            .add("function", function)
            .toObservableResponse<List<RingInfoBean>>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.applyRingInfo(it.firstOrNull()) }, { view.applyRingInfo(null) })
    }

    /** Reports the page's result: 1 subscribed (with its order), -1 unsubscribed. */
    fun submitOrder(type: Int, orderNo: String?) {
        RxHttp.postJson("/order/open/user/operator/record")
            .add("type", type)
            .add("orderNo", orderNo)
            .add("functionPage", functionPage)
            .add("function", function)
            .toObservableResponse<Any>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onCodeChanged(type) }, { view.onError(type, it) })
    }

    fun queryRingInfo() = loadRingInfo()

    fun getGoodsInfo(goodsId: String, isClick: Boolean) {
        RxHttp.get("/open/common/member/goodsDetail")
            .add("id", goodsId)
            .toObservableResponse<GoodsListBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onGoodsList(it, isClick) }, { view.onGoodsList(null, isClick) })
    }

    /** The ring goods of one function (the ring's business type). */
    fun queryFunctionRing(functionId: Long, bizType: String?) {
        RxHttp.get("/member/open/getMemberGoodsTone")
            .add("functionId", functionId)
            .add("bizType", bizType)
            .toObservableResponse<List<RingInfoBean>>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onFunctionRing(it.firstOrNull()) }, { view.onFunctionRing(null) })
    }

    /** Unlocks a function after a watched reward video. */
    fun unlockFunction(functionId: Long) {
        RxHttp.postJson("/member/open/unlockFunction")
            .add("functionId", functionId)
            .toObservableResponse<Any>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onSubscribeResult(true) }, { view.onSubscribeResult(false) })
    }

    fun refreshStatus() {
        RxHttp.get("/order/open/user/ali/subscribe")
            .toObservableResponse<RingOrderStatus>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onOrderStatus(it) }, { view.onOrderStatus(null) })
    }
}
