/*
 * Each request reads view.bindLifecycleOwner() when it is built, so attach must run first, and
 * rxlife drops the answer once that owner ends. Every call answers through one view method on
 * success or failure, except a buyGoods failure when isCancel is true.
 */
package app.provider

import api.ApiPaths
import app.service.callback.VipRuleCallbacks
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import rxhttp.wrapper.param.toObservableResponseList

/**
 * Goods requests of the VIP centres: the package list, one goods by id (answered with its tag),
 * a goods' subscribe rule and its renew-rule explanation. A failed request answers null (or no goods).
 */
class ListModel @Inject constructor() : BasePresenter<VipRuleCallbacks.VipRuleListener>() {

    /**
     * Sets the view that every request below reports to, so call it before any of them.
     */
    fun attach(view: VipRuleCallbacks.VipRuleListener) = attachView(view)

    fun onDestroy() = detachView()

    /**
     * On failure the view gets an empty list, so onGoodsList never receives null from here.
     */
    fun refreshVipInfo() {
        RxHttp.get(ApiPaths.goodsListUrl)
            .toObservableResponseList(GoodsListBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onGoodsList(it) }, { view.onGoodsList(emptyList()) })
    }

    /**
     * The query always sends type 1, and the caller's type only comes back with the goods in
     * onGoodsWithTag. When isCancel is true, a failure reports nothing.
     */
    fun buyGoods(goodsId: String, type: String, isCancel: Boolean) {
        RxHttp.get(ApiPaths.goodsDetailUrl)
            .add("id", goodsId)
            .add("type", 1)
            .toObservableResponse<GoodsListBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onGoodsWithTag(it, type) }, { if (!isCancel) view.onGoodsWithTag(null, type) })
    }

    /**
     * Posts the pay type, goods id and type (as gType) as JSON, then passes the rule, or null on
     * failure, to onSubscribeRule.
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
     * Unlike buyGoods, this sends the caller's type as it is, along with the goods id.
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
