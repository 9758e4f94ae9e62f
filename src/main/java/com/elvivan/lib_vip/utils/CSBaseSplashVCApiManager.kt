/*
 * Wraps a SplashApi for a screen: buy, query and pay requests pass to it unchanged. The rule,
 * subscribe-rule and goods-list results it reports back through the ServiceSubListener overrides
 * are relayed to one Listener.
 */
package com.elvivan.lib_vip.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import provider.SplashApi
import app.service.callback.ServiceSubCallbacks as SubscribeCallbacks
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import me.charity.core.base.mvp.BaseView

class CSBaseSplashVCApiManager(activity: Activity) : BaseView(activity), SubscribeCallbacks.ServiceSubListener {

    /**
     * Built on first access and attached to this object, which is how SplashApi results reach the
     * overrides below.
     */
    val apiLazy = lazy { SplashApi().also { it.attach(this) } }

    /**
     * Single slot: setListener replaces any earlier listener, and results arriving while it is
     * null are dropped.
     */
    private var listener: Listener ? = null

    /**
     * Reading api forces the lazy, so if no request was ever made a SplashApi is created here only
     * to be destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        api.onDestroy()
    }

    interface Listener {
        fun onRulePopWindowInfoLoaded(bean: RulePopWindowInfoBean?)
        fun onSubscribeRuleLoaded(bean: SubscribeRuleBean?)
        fun onGoodsListLoaded(bean: GoodsListBean?, flag: Boolean)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }


    private val api: SplashApi by apiLazy

    override fun onRulePopInfo(bean: RulePopWindowInfoBean?) {
        this.listener?.onRulePopWindowInfoLoaded(bean)

    }
    override fun onSubscribeRule(bean: SubscribeRuleBean?) {
        this.listener?.onSubscribeRuleLoaded(bean)
    }

    override fun onGoodsListLoaded(bean: GoodsListBean?,flag: Boolean) {
        this.listener?.onGoodsListLoaded(bean,flag)
    }
    fun buyGoods(goodsId: String, goodsType: String, isCanCel: Boolean) {
        api.buyGoods(goodsId, goodsType, isCanCel)
    }

    fun queryGoods(goodsId: String, type: String) {
        api.queryGoods(goodsId, type)
    }

    fun payGoods(payType: String, goodsId: String, type: String) {
        api.payGoods(payType, goodsId, type)
    }
}
