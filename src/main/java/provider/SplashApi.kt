/*
 * Unlike the injected presenters, this one is attached by its host through attach and released
 * through onDestroy. attach must come first, because each request reads view.bindLifecycleOwner()
 * while it is being built. Every answer goes to a separate view callback: onGoodsListLoaded,
 * onSubscribeRule or onRulePopInfo.
 */
package provider

import api.ApiPaths
import app.service.callback.ServiceSubCallbacks
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.rxjava.rxlife.life
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse

/**
 * Goods requests of the splash paywall: one goods by id and type (answered with the caller's flag),
 * a goods' subscribe rule and its renew-rule explanation. A failed request answers null.
 */
class SplashApi : BasePresenter<ServiceSubCallbacks.ServiceSubListener>() {

    fun attach(view: ServiceSubCallbacks.ServiceSubListener) = attachView(view)

    fun onDestroy() = detachView()

    /**
     * flag is never sent to the server; it is only handed back with the result, so the caller can
     * tell which action asked.
     */
    fun buyGoods(goodsId: String, goodsType: String, flag: Boolean) {
        RxHttp.get(ApiPaths.goodsDetailUrl)
            .add("id", goodsId)
            .add("type", goodsType)
            .toObservableResponse<GoodsListBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onGoodsListLoaded(it, flag) }, { view.onGoodsListLoaded(null, flag) })
    }

    /**
     * Posted as JSON, with the goods type sent under the key gType rather than type.
     */
    fun payGoods(payType: String, goodsId: String, type: String) {
        RxHttp.postJson(ApiPaths.complianceUrl)
            .add("payType", payType)
            .add("goodsId", goodsId)
            .add("gType", type)
            .toObservableResponse<SubscribeRuleBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onSubscribeRule(it) }, { view.onSubscribeRule(null) })
    }

    /**
     * Sends the same id and type pair as buyGoods, but posted as JSON to the format compliance
     * path.
     */
    fun queryGoods(goodsId: String, type: String) {
        RxHttp.postJson(ApiPaths.formatComplianceUrl)
            .add("id", goodsId)
            .add("type", type)
            .toObservableResponse<RulePopWindowInfoBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onRulePopInfo(it) }, { view.onRulePopInfo(null) })
    }
}
