/*
 * Forwards VIP requests to a lazily created ListModel and relays its results to one registered
 * Listener. The results are rule pop-up and subscribe-rule beans, a tagged goods bean with its
 * type string, and the full VIP center goods list. Destroying the lifecycle owner also destroys
 * the model.
 */
package com.elvivan.lib_vip.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.provider.ListModel
import app.service.callback.VipRuleCallbacks
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import me.charity.core.base.mvp.BaseView

class CSBaseVCApiManager(activity: Activity) : BaseView(activity), VipRuleCallbacks.VipRuleListener {

    /**
     * Attaching this object routes ListModel results into the VipRuleListener overrides below.
     */
    val apiLazy = lazy { ListModel().also { it.attach(this) } }

    private var listener: Listener ? = null

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        api.onDestroy()
    }

    interface Listener {
        fun onRulePopWindowInfoLoaded(bean: RulePopWindowInfoBean?)
        fun onSubscribeRuleLoaded(bean: SubscribeRuleBean?)
        fun onGoodsListLoaded(bean: GoodsListBean?, flag: String)
        fun onVipCenterLoaded(bean: List<GoodsListBean>)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }


    /**
     * Delegates to apiLazy, so api and the public apiLazy share one ListModel, and callers can
     * check apiLazy.isInitialized() without creating it.
     */
    private val api: ListModel by apiLazy

    override fun onRulePopInfo(bean: RulePopWindowInfoBean?) {
        this.listener?.onRulePopWindowInfoLoaded(bean)

    }
    override fun onSubscribeRule(bean: SubscribeRuleBean?) {
        this.listener?.onSubscribeRuleLoaded(bean)
    }

    /**
     * The type string reaches Listener.onGoodsListLoaded unchanged as its flag argument.
     */
    override fun onGoodsWithTag(bean: GoodsListBean?,type: String) {
        this.listener?.onGoodsListLoaded(bean,type)
    }

    override fun onGoodsList(vipCenterBean: List<GoodsListBean>) {
        this.listener?.onVipCenterLoaded(vipCenterBean)
    }
    /**
     * With the defaults, buyGoods("g1") sends api.buyGoods("g1", "shortCut", false).
     */
    fun buyGoods(goodsId: String, type: String = "shortCut", isCanCel: Boolean = false) {
        api.buyGoods(goodsId, type, isCanCel)
    }

    fun queryGoods(goodsId: String, type: String) {
        api.queryGoods(goodsId, type)
    }

    fun payGoods(payType: String, goodsId: String, type: String) {
        api.payGoods(payType, goodsId, type)
    }

    fun refreshVipInfo() {
        api.refreshVipInfo()
    }
}
