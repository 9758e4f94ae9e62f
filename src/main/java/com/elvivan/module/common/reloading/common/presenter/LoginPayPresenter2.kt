/*
 * Handles SMS-code and one-click login, buying a video through WeChat or Alipay, and downloading a
 * video, and reports each outcome to the MVP view. Every request goes through RxHttp bound to the
 * view's lifecycle provider. Most calls show a loading state first and hide it when the request
 * ends. A successful login stores the user info and then chains into loadSwitchConfig, which
 * closes the login flow. An order request fetches order data from the server and hands it to a
 * private helper that launches the payment SDK.
 */
package com.elvivan.module.common.reloading.common.presenter

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.rxjava.rxlife.life
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import mvp.BasePresenter
import me.charity.alipay.pay.AlipayOrderParams
import me.charity.alipay.pay.AlipayPayment
import me.charity.core.net.NetPreferences
import me.charity.core.net.getErrorMsg
import callback.PayCallback
import app.pay.PayInfo
import app.pay.WechatPay
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import social.PayLauncher
import contract.LoginPayContract

class LoginPayPresenter2 @Inject constructor() : BasePresenter<LoginPayContract.View>(), LoginPayContract.Presenter {

    override fun sendSmsCode(mobile: String) {
        if (StringUtils.isEmpty(mobile)) {
            mView.showError("请输入手机号")
            return
        }
        mView.showLoading("请稍后")
        // The number is sent with a "+86" prefix, so callers pass it without a country code; the
        // response body is ignored and only success or failure matters.
        RxHttp.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
            .asResponse<String>()
            .life(mView.lifecycleProvider)
            .subscribe({
                mView.hideLoading()
                mView.onCaptchaSent()
            }, {
                mView.hideLoading()
                mView.showError(it.getErrorMsg())
            })
    }

    override fun loginByMobile(mobile: String, smsCode: String) {
        if (StringUtils.isEmpty(mobile)) {
            mView.showError("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(smsCode)) {
            mView.showError("请输入验证码")
            return
        }
        mView.showLoading("请稍后")
        RxHttp.postForm("/index/login/login")
            .add("mobile", "+86$mobile")
            .add("code", smsCode)
            .add("tourist_device", NetPreferences.getDeviceNO2())
            .asResponse<UserInfoBean>()
            .life(mView.lifecycleProvider)
            .subscribe({
                // the loading stays visible until the switch config has been loaded
                AppPrefs.applyUserInfo(true, it)
                // Reached only on a successful login. A failed login hides the loading here and
                // never requests the switch config.
                loadSwitchConfig()
            }, {
                mView.hideLoading()
                mView.showError(it.getErrorMsg())
            })
    }

    override fun oneClickLogin(token: String?) {
        mView.showLoading("请稍后")
        // The token is forwarded unchecked, unlike the mobile login, which validates its inputs
        // first.
        RxHttp.postForm("/index/login/oneClickLogin")
            .add("logintoken", token)
            .add("tourist_device", NetPreferences.getDeviceNO2())
            .asResponse<UserInfoBean>()
            .life(mView.lifecycleProvider)
            .subscribe({
                // Same order as the mobile login: store the user info, then let the config request
                // finish the flow.
                AppPrefs.applyUserInfo(true, it)
                loadSwitchConfig()
            }, {
                mView.hideLoading()
                mView.showError(it.getErrorMsg())
            })
    }

    override fun requestWechatOrder(videoId: Long) {
        mView.showLoading("支付中")
        RxHttp.postForm("/index/Order/wxpayldx")
            .add("video_id", videoId)
            .add("business_type", 2)
            .asResponse<WechatOrderInfoBean>()
            .life(mView.lifecycleProvider)
            .subscribe({
                // Loading is hidden before payment starts, so the SDK screen does not open over
                // the loading view.
                mView.hideLoading()
                // wxpay may be null; payWithWechat reports an order error in that case.
                payWithWechat(it.wxpay)
            }, {
                mView.hideLoading()
                mView.showError(it.getErrorMsg())
            })
    }

    override fun requestAlipayOrder(videoId: Long) {
        mView.showLoading("支付中")
        RxHttp.postForm("/index/Order/alipayldx")
            .add("video_id", videoId)
            .add("business_type", 2)
            .asResponse<AlipayOrderInfoBean>()
            .life(mView.lifecycleProvider)
            .subscribe({
                mView.hideLoading()
                payWithAlipay(it.alipay)
            }, {
                mView.hideLoading()
                mView.showError(it.getErrorMsg())
            })
    }

    override fun downloadVideo(videoId: Long, videoUrl: String) {
        // No loading dialog is used; download state goes only through the start, progress,
        // complete and failed callbacks.
        mView.showDownloadStart()
        val savePath = AppStorageDirs.getVideoPath(videoId)
        // Any file already at the save path is removed, so a new download never mixes with an
        // earlier partial file.
        if (FileUtils.isFileExists(savePath)) {
            FileUtils.delete(savePath)
        }
        RxHttp.get(videoUrl)
            .asDownload(savePath, AndroidSchedulers.mainThread()) { progress ->
                mView.updateDownloadProgress(progress.progress)
            }
            .life(mView.lifecycleProvider)
            .subscribe({
                mView.onDownloadComplete()
            }, {
                // The error is dropped and the view gets no message.
                mView.onDownloadFailed()
            })
    }

    /**
     * Copies the server's signing fields into PayInfo one by one, and stops with an order error if
     * the bean is missing.
     */
    private fun payWithWechat(wxPay: WechatPayBean?) {
        if (wxPay == null) {
            mView.showError("订单信息异常，请稍后再试")
            return
        }
        val payInfo = PayInfo().apply {
            sign = wxPay.sign
            timestamp = wxPay.timestamp
            partnerid = wxPay.partnerid
            wxPackage = wxPay.wxPackage
            appid = wxPay.appid
            noncestr = wxPay.noncestr
            prepayid = wxPay.prepayid
        }
        // The current top activity hosts the payment. A cancel is ignored, so the user sees
        // neither an error nor a success.
        PayLauncher.pay(WechatPay, ActivityUtils.getTopActivity(), payInfo, object : PayCallback {
            override fun onSuccess() = mView.onPaySuccess()
            override fun onFailed(code: Int, msg: String?) {
                mView.showError(msg ?: "支付失败")
            }
            override fun onCancel() = Unit
        })
    }

    /**
     * A null order string and an empty one are both treated as a broken order.
     */
    private fun payWithAlipay(alipay: String?) {
        if (alipay.isNullOrEmpty()) {
            mView.showError("订单信息异常，请稍后再试")
            return
        }
        PayLauncher.pay(AlipayPayment(), ActivityUtils.getTopActivity(), AlipayOrderParams(alipay), object : PayCallback {
            override fun onSuccess() = mView.onPaySuccess()
            override fun onFailed(code: Int, msg: String?) {
                mView.showError(msg ?: "支付失败")
            }
            override fun onCancel() = Unit
        })
    }

    /**
     * Both outcomes hide the loading and call onSwitchConfigLoaded, so login always finishes for
     * the view. On failure, null is passed to applySwitchConfig.
     */
    private fun loadSwitchConfig() {
        RxHttp.get("/index/face/qyAdvSwitch")
            .asResponse<SwitchConfigBean>()
            .life(mView.lifecycleProvider)
            .subscribe({
                mView.hideLoading()
                AppPrefs.applySwitchConfig(it)
                mView.onSwitchConfigLoaded()
            }, {
                mView.hideLoading()
                AppPrefs.applySwitchConfig(null)
                mView.onSwitchConfigLoaded()
            })
    }

}
