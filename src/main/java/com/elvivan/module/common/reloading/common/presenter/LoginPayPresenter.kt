/*
 * Drives SMS-code login, one-click login, a video file download and WeChat or Alipay payment for a
 * video, reporting each outcome to a LoginPayContract.View2. Each public action builds an RxHttp
 * request that a nested parser subclass decodes into a bean. The request is bound to the view's
 * lifecycle provider through life(), and success and error go to private handlers. Both logins
 * share one tail: they store the user info, then fetch a switch config, and only that request's
 * outcome hides the loading indicator and calls switchConfigLoaded. Payment runs in two steps: the
 * server first creates an order, then PayLauncher hands it to the payment SDK on the top activity.
 */
package com.elvivan.module.common.reloading.common.presenter

import callback.PayCallback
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
import contract.LoginPayContract
import rxhttp.wrapper.entity.Progress
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import me.charity.alipay.pay.AlipayOrderParams
import me.charity.alipay.pay.AlipayPayment
import me.charity.core.net.BeanResponseParser
import me.charity.core.net.NetPreferences
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import social.PayLauncher
import app.pay.PayInfo
import app.pay.WechatPay

class LoginPayPresenter @Inject constructor() : BasePresenter<LoginPayContract.View2>(),
    LoginPayContract.Presenter2 {

    // Each subclass fixes the generic type the response parser reads.
    class SmsCodeParser : BeanResponseParser<String>()

    class WechatOrderParser : BeanResponseParser<WechatOrderInfoBean>()

    class OneClickLoginParser : BeanResponseParser<UserInfoBean>()

    class SwitchConfigParser : BeanResponseParser<SwitchConfigBean>()

    class AlipayOrderParser : BeanResponseParser<AlipayOrderInfoBean>()

    class MobileLoginParser : BeanResponseParser<UserInfoBean>()


    /**
     * The empty check returns before showLoading, so no hideLoading is needed on that path. The
     * number gets a "+86" prefix, so "13800000000" is sent as "+8613800000000".
     */
    override fun sendSmsCode(mobile: String) {
        if (StringUtils.isEmpty(mobile)) {
            getView().showError("请输入手机号")
            return
        }

        getView().showLoading("请稍后")

        val request = RxHttp
            .postForm("/index/login/get_captcha_v2")
            .add("mobile", ("+86$mobile"))
            .asParser(SmsCodeParser())

        /**
         * life() ties the subscription to the view's lifecycle provider, so callbacks follow that
         * lifecycle rather than outliving it.
         */
        request.life(getView().getLifecycleProvider())
            .subscribe(
                { code -> onSmsSendSuccess(code) },
                { throwable -> onSendCodeError(throwable) }
            )
    }

    /**
     * The mobile number is checked before the code, so only the first missing field is reported,
     * and neither check shows loading.
     */
    override fun loginWithMobile(mobile: String, smsCode: String) {
        if (StringUtils.isEmpty(mobile)) {
            getView().showError("请输入手机号")
            return
        }

        if (StringUtils.isEmpty(smsCode)) {
            getView().showError("请输入验证码")
            return
        }

        getView().showLoading("请稍后")

        // The number gets the same "+86" prefix used when requesting the code.
        val request = RxHttp
            .postForm("/index/login/login")
            .add("mobile", "+86$mobile")
            .add("code", smsCode)
            .add("tourist_device", NetPreferences.deviceNO2)
            .asParser(MobileLoginParser())

        request.life(getView().getLifecycleProvider())
            .subscribe(
                { userInfoBean -> onMobileLoginSuccess(userInfoBean) },
                { throwable -> onMobileLoginError(throwable) }
            )
    }

    /**
     * The token is sent as given, even when null, with no local check.
     */
    override fun oneClickLogin(token: String?) {
        getView().showLoading("请稍后")

        val request = RxHttp
            .postForm("/index/login/oneClickLogin")
            .add("logintoken", token)
            .add("tourist_device", NetPreferences.deviceNO2)
            .asParser(OneClickLoginParser())

        request.life(getView().getLifecycleProvider())
            .subscribe(
                { userInfoBean -> onOneClickLoginSuccess(userInfoBean) },
                { throwable -> onOneClickLoginError(throwable) }
            )
    }

    /**
     * Download feedback uses showDownloadStart, setProgress, downloadSuccess and downloadError
     * instead of the loading dialog. Any file already at the target path is deleted first, so the
     * download writes into an empty path.
     */
    override fun downloadVideo(videoId: Long, videoUrl: String) {
        getView().showDownloadStart()

        val outputPath = AppStorageDirs.getRingtoneVideoPath(videoId)
        if (FileUtils.isFileExists(outputPath)) {
            FileUtils.delete(outputPath)
        }

        // Progress callbacks are delivered on the Android main thread, so onDownloadProgress can
        // touch the view directly.
        val request = RxHttp
            .get(videoUrl)
            .asDownload(
                outputPath,
                AndroidSchedulers.mainThread()
            ) { progress -> onDownloadProgress(progress) }

        request.life(getView().getLifecycleProvider())
            .subscribe(
                { path -> onDownloadSuccess(path) },
                { throwable -> onDownloadError(throwable) }
            )
    }

    /**
     * Loading stays up until the order request returns. The order handlers hide it before the SDK
     * screen opens.
     */
    override fun payWithWechat(videoId: Long) {
        getView().showLoading("支付中")

        val request = RxHttp
            .postForm("/index/Order/wxpayldx")
            .add("video_id", videoId)
            .asParser(WechatOrderParser())

        request.life(getView().getLifecycleProvider())
            .subscribe(
                { wechatOrderInfoBean -> onWechatOrderSuccess(wechatOrderInfoBean) },
                { throwable -> onWechatOrderError(throwable) }
            )
    }

    override fun payWithAlipay(videoId: Long) {
        getView().showLoading("支付中")

        val request = RxHttp
            .postForm("/index/Order/alipayldx")
            .add("video_id", videoId)
            .asParser(AlipayOrderParser())

        request.life(getView().getLifecycleProvider())
            .subscribe(
                { alipayOrderInfoBean -> onAlipayOrderSuccess(alipayOrderInfoBean) },
                { throwable -> onAlipayOrderError(throwable) }
            )
    }

    private fun onSmsSendSuccess(code: String?) {
        getView().hideLoading()
        getView().smsSent()
    }

    private fun onSendCodeError(throwable: Throwable) {
        getView().hideLoading()
        getView().showError(throwable.getErrorMsg())
    }

    /**
     * Loading is hidden before the SDK is launched, so it never covers the payment screen.
     */
    private fun onWechatOrderSuccess(wechatOrderInfoBean: WechatOrderInfoBean) {
        getView().hideLoading()
        startWechatPay(wechatOrderInfoBean.wxpay)
    }

    private fun onWechatOrderError(throwable: Throwable) {
        getView().hideLoading()
        getView().showError(throwable.getErrorMsg())
    }

    private fun onAlipayOrderSuccess(alipayOrderInfoBean: AlipayOrderInfoBean) {
        getView().hideLoading()
        startAlipayPay(alipayOrderInfoBean.alipay)
    }

    private fun onAlipayOrderError(throwable: Throwable) {
        getView().hideLoading()
        getView().showError(throwable.getErrorMsg())
    }

    /**
     * A null wxpay block gets a generic order error and no SDK call. Otherwise each field is
     * copied one-to-one into PayInfo for the WeChat SDK.
     */
    private fun startWechatPay(wxpay: WechatPayBean?) {
        if (wxpay == null) {
            getView().showError("订单信息异常，请稍后再试")
            return
        }

        val payInfo = PayInfo().apply {
            sign = wxpay.sign
            timestamp = wxpay.timestamp
            partnerid = wxpay.partnerid
            wxPackage = wxpay.wxPackage
            appid = wxpay.appid
            noncestr = wxpay.noncestr
            prepayid = wxpay.prepayid
        }

        // The top activity hosts the SDK call. Success calls paySuccess, failure shows the SDK
        // message or a fallback, and cancel leaves the view unchanged.
        PayLauncher.pay(
            WechatPay,
            ActivityUtils.getTopActivity(),
            payInfo,
            object : PayCallback {
                override fun onSuccess() {
                    getView().paySuccess()
                }

                override fun onFailed(code: Int, msg: String?) {
                    getView().showError(msg ?: "支付失败")
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * isNullOrEmpty rejects both a null and an empty order string before the SDK is called.
     */
    private fun startAlipayPay(alipayOrderString: String?) {
        if (alipayOrderString.isNullOrEmpty()) {
            getView().showError("订单信息异常，请稍后再试")
            return
        }

        // The whole server-signed order string goes into AlipayOrderParams. The callbacks mirror
        // the WeChat path.
        PayLauncher.pay(
            AlipayPayment(),
            ActivityUtils.getTopActivity(),
            AlipayOrderParams(alipayOrderString),
            object : PayCallback {
                override fun onSuccess() {
                    getView().paySuccess()
                }

                override fun onFailed(code: Int, msg: String?) {
                    getView().showError(msg ?: "支付失败")
                }

                override fun onCancel() {}
            }
        )
    }

    private fun onDownloadProgress(progress: Progress) {
        getView().setProgress(progress.progress)
    }

    private fun onDownloadSuccess(path: String) {
        getView().downloadSuccess()
    }

    private fun onDownloadError(throwable: Throwable) {
        getView().downloadError()
    }

    /**
     * Loading is deliberately left visible here. It stays up through the switch-config request and
     * is hidden only in that request's handlers.
     */
    private fun onMobileLoginSuccess(userInfoBean: UserInfoBean?) {
        AppPrefs.applyUserInfo(true, userInfoBean)
        loadSwitchConfig()
    }

    /**
     * Errors stop the chain before the switch config is fetched, so switchConfigLoaded is not
     * called on a failed login.
     */
    private fun onMobileLoginError(throwable: Throwable) {
        getView().hideLoading()
        getView().showError(throwable.getErrorMsg())
    }

    private fun onOneClickLoginSuccess(userInfoBean: UserInfoBean?) {
        AppPrefs.applyUserInfo(true, userInfoBean)
        loadSwitchConfig()
    }

    private fun onOneClickLoginError(throwable: Throwable) {
        getView().hideLoading()
        getView().showError(throwable.getErrorMsg())
    }

    /**
     * No showLoading here, because the indicator from the login call is still showing. Both login
     * success handlers reach this method.
     */
    private fun loadSwitchConfig() {
        val request = RxHttp
            .get("/index/face/qyAdvSwitch")
            .asParser(SwitchConfigParser())

        request.life(getView().getLifecycleProvider())
            .subscribe(
                { switchConfigBean -> onSwitchConfigSuccess(switchConfigBean) },
                { throwable -> onSwitchConfigError(throwable) }
            )
    }

    /**
     * The loading indicator is hidden before the config is stored and the view is notified.
     */
    private fun onSwitchConfigSuccess(switchConfigBean: SwitchConfigBean?) {
        getView().hideLoading()
        AppPrefs.applySwitchConfig(switchConfigBean)
        getView().switchConfigLoaded()
    }

    /**
     * A failed config request still stores null and calls switchConfigLoaded, so the user who is
     * already logged in moves on instead of being stuck on the login screen.
     */
    private fun onSwitchConfigError(throwable: Throwable) {
        getView().hideLoading()
        AppPrefs.applySwitchConfig(null)
        getView().switchConfigLoaded()
    }
}
