/*
 * Drives the membership purchase and upgrade screen: each action posts a form to the backend,
 * parses the reply into a bean and hands it to the bound view. Purchase and upgrade requests fetch
 * an order payload, then pass it to a shared WeChat or Alipay launch step, whose flag decides
 * whether success reports an order or an upgrade. Every subscription is bound through rxlife to
 * the view's lifecycle owner. One-click login chains into a switch-config fetch, and the loading
 * indicator stays up until that second request ends.
 */
package com.elvivan.module.common.pack_mine.presenter

import app.pay.PayInfo
import app.pay.WechatPay
import base.BasePresenter
import callback.PayCallback
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VipCenterBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean
import com.elvivan.module.common.util.AppPrefs
import com.rxjava.rxlife.life
import contract.MemberPayContract
import javax.inject.Inject
import me.charity.alipay.pay.AlipayOrderParams
import me.charity.alipay.pay.AlipayPayment
import me.charity.core.net.BeanResponseParser
import me.charity.core.net.getErrorMsg
import rxhttp.wrapper.param.RxHttp
import social.PayLauncher

class MemberPayPresenter @Inject constructor() : BasePresenter<MemberPayContract.View>(),MemberPayContract.Presenter{

    override fun wechatPay(goodsId: Long, equityCodeId: Long?, type: String) {
        view.showLoading("支付中")
        val f = RxHttp.postForm("/index/order/wxpay")
            .add("goodsId", goodsId)
            .add("equity_code_id", equityCodeId)
            .add("type", type)
        // On success the loading indicator is hidden before the client pay sheet opens; passing
        // false makes a later payment success call onOrderSuccess rather than
        // onMemberUpgradeSuccess.
        f.asParser(WechatOrderParser()).life(view.lifecycleOwner).subscribe({
            view.hideLoading()
            payWechat(false,it.wxpay)
        }, {
            view.hideLoading()
            view.showError(it.getErrorMsg())
        })
    }
    override fun getHighPrice(goodsId: Long) {
        view.showLoading("请稍后")
        val f = RxHttp.postForm("/index/memberupgradethree/guideHighChannelPricing")
            .add("goods_id", goodsId)
        // A failed lookup is not shown as an error: the view receives null, so showHighPrice must
        // treat null as no high-price offer.
        f.asParser(HighPriceParser()).life(view.lifecycleOwner).subscribe({
            view.hideLoading()
            view.showHighPrice(it)
        }, {
            view.hideLoading()
            view.showHighPrice(null)
        })
    }

    override fun oneClickLogin(token: String?) {
        view.showLoading("请稍后")
        val f = RxHttp.postForm("/index/login/oneClickLogin")
            .add("logintoken", token)
            .add("tourist_device", AppPrefs.deviceCode)
        // The loading indicator is left up on success on purpose; loadSwitchConfig hides it once
        // the second request finishes. User info is stored before that fetch starts.
        f.asParser(UserInfoParser()).life(view.lifecycleOwner).subscribe({
            AppPrefs.applyUserInfo(true, it)
            loadSwitchConfig()
        }, {
            view.hideLoading()
            view.showError(it.getErrorMsg())
        })
    }

    override fun wechatUpgrade(memberUpgradeId: Long) {
        view.showLoading("支付中")
        val f = RxHttp.postForm("/index/Order/wxpayupgrade")
            .add("upgrade", memberUpgradeId)
        // Same flow as wechatPay, but true routes a later payment success to
        // onMemberUpgradeSuccess.
        f.asParser(WechatUpgradeParser()).life(view.lifecycleOwner).subscribe({
            view.hideLoading()
            payWechat(true,it.wxpay)
        }, {
            view.hideLoading()
            view.showError(it.getErrorMsg())
        })
    }

    override fun alipayUpgrade(memberUpgradeId: Long) {
        view.showLoading("支付中")
        val f = RxHttp.postForm("/index/Order/alipayupgrade")
            .add("upgrade", memberUpgradeId)
        // Upgrade orders come back as an Alipay order string, launched with the upgrade flag set.
        f.asParser(AlipayUpgradeParser()).life(view.lifecycleOwner).subscribe({
            view.hideLoading()
            payAlipay(true,it.alipay)
        }, {
            view.hideLoading()
            view.showError(it.getErrorMsg())
        })
    }

    override fun alipayPay(goodsId: Long, equityCodeId: Long?, type: String) {
        view.showLoading("支付中")
        val f = RxHttp.postForm("/index/order/alipay")
            .add("goodsId", goodsId)
            .add("equity_code_id", equityCodeId)
            .add("type", type)
        f.asParser(AlipayOrderParser()).life(view.lifecycleOwner).subscribe({
            view.hideLoading()
            payAlipay(false,it.alipay)
        }, {
            view.hideLoading()
            view.showError(it.getErrorMsg())
        })
    }

    /**
     * Unlike the other requests this one shows no loading indicator and parses with asResponse
     * instead of a parser subclass; failures go straight to showError.
     */
    override fun getVipCenter() {
        val f = RxHttp.get("/index/goods/getSVipPackageAndPeriodNew")
            .asResponse(VipCenterBean::class.java)
        f.life(view.lifecycleOwner).subscribe({
            view.showVipCenter(it)
        }, {
            view.showError(it.getErrorMsg())
        })
    }

    override fun getVipDiscount(type: Int) {
        view.showLoading("请稍后")
        val f = RxHttp.postForm("/index/memberconfig/getUserCodeNew")
            .add("type", type)
        // As with the high-price lookup, failure yields showVipDiscount(null) rather than an error
        // message.
        f.asParser(VipDiscountParser()).life(view.lifecycleOwner).subscribe({
            view.hideLoading()
            view.showVipDiscount(it)
        }, {
            view.hideLoading()
            view.showVipDiscount(null)
        })
    }

    override fun getUpgradePopup(type: Int) {
        view.showLoading("请稍后")
        val f = RxHttp.postForm("/index/Memberupgradenew/getUserCoupon")
            .add("type", type)
        // Failure yields showMemberUpgradePopup(null), so the view decides whether to show
        // nothing.
        f.asParser(MemberUpgradePopupParser()).life(view.lifecycleOwner).subscribe({
            view.hideLoading()
            view.showMemberUpgradePopup(it)
        }, {
            view.hideLoading()
            view.showMemberUpgradePopup(null)
        })
    }


    /**
     * Launches the Alipay SDK with the server-signed order string and maps the result back to the
     * view.
     */
    private fun payAlipay(isMemberUpgrade: Boolean, alipay: String?) {
        // An empty or missing order string is rejected here, so the payment SDK is never started
        // with no order.
        if (alipay.isNullOrEmpty()) {
            view.showError("订单信息异常，请稍后再试")
            return
        }
        val p = AlipayPayment()
        // The pay sheet is hosted by whichever activity is on top when the order arrives, not by a
        // reference held by this presenter.
        val act = ActivityUtils.getTopActivity()
        PayLauncher.pay(p, act, AlipayOrderParams(alipay), object : PayCallback {
            override fun onSuccess() {
                if(isMemberUpgrade){
                    view.onMemberUpgradeSuccess()
                }else{
                    view.onOrderSuccess()
                }
            }
            override fun onFailed(code: Int, message: String?) {
                view.showError(message ?: "支付失败")
            }
            // Cancelling calls nothing on the view, so the user sees neither success nor an error.
            override fun onCancel() {}
        })
    }

    /** 微信支付 */
    private fun payWechat(isMemberUpgrade: Boolean, wxPay: WechatPayBean?) {
        if (wxPay == null) {
            view.showError("订单信息异常，请稍后再试")
            return
        }
        // Copies the server's order fields one to one into the WeChat request; a wrong or missing
        // field is rejected by the SDK, not here.
        val p = PayInfo().apply {
            sign = wxPay.sign
            timestamp = wxPay.timestamp
            partnerId = wxPay.partnerid
            // The server's package field is WeChat's packageValue.
            wxPackage = wxPay.wxPackage
            appId = wxPay.appid
            nonceStr = wxPay.noncestr
            prepayId = wxPay.prepayid
        }
        val act = ActivityUtils.getTopActivity()
        // Both payment paths share the same callback shape, so the isMemberUpgrade flag set by the
        // caller is the only thing deciding which success method runs.
        PayLauncher.pay(WechatPay, act, p, object : PayCallback {
            override fun onSuccess() {
                if(isMemberUpgrade){
                    view.onMemberUpgradeSuccess()
                }else{
                    view.onOrderSuccess()
                }
            }
            override fun onFailed(code: Int, message: String?) {
                view.showError(message ?: "支付失败")
            }
            override fun onCancel() {
            }
        })
    }

    /** 拉取开关配置并保存，失败时清空 */
    private fun loadSwitchConfig() {
        // Called only after a successful one-click login, as the second half of that chain.
        val f = RxHttp.get("/index/face/qyAdvSwitch")
        f.asParser(SwitchConfigParser())
            .life(view.lifecycleOwner)
            .subscribe({
                view.hideLoading()
                AppPrefs.applySwitchConfig(it)
                // onSwitchConfigApplied runs on both success and failure, so the view can continue
                // after login whether or not the config was fetched.
                view.onSwitchConfigApplied()
            }, {
                view.hideLoading()
                AppPrefs.applySwitchConfig(null)
                view.onSwitchConfigApplied()
            })
    }


    /**
     * Each empty subclass fixes BeanResponseParser's type argument to one bean class; the WeChat
     * and Alipay pairs share a bean type but stay separate classes per request.
     */
    class UserInfoParser : BeanResponseParser<UserInfoBean>()
    class WechatOrderParser : BeanResponseParser<WechatOrderInfoBean>()
    class WechatUpgradeParser : BeanResponseParser<WechatOrderInfoBean>()
    class AlipayOrderParser : BeanResponseParser<AlipayOrderInfoBean>()
    class AlipayUpgradeParser : BeanResponseParser<AlipayOrderInfoBean>()
    class HighPriceParser : BeanResponseParser<HighPriceBean>()
    class SwitchConfigParser : BeanResponseParser<SwitchConfigBean>()
    class VipDiscountParser : BeanResponseParser<VIPDiscountInfoBean>()
    class MemberUpgradePopupParser : BeanResponseParser<MemberUpgradePopupBean>()

}
