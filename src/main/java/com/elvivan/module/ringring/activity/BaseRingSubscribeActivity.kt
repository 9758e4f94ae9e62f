/*
 * Hosts a bridged WebView page where the user subscribes to or unsubscribes from the ring service,
 * with the options injected by ARouter. loadRingPage builds the page URL from a decoded subscribe
 * or unsubscribe URL plus phone, app name and device values, registers the JS bridge handlers, and
 * loads the URL without its query. The page's callbacks call the pay, ring and download
 * presenters, which are looked up by class name in mPresenterMap. The presenters' answers come
 * back through the RingPopCallback overrides, which show toasts, report a pay-success event and
 * close the screen. resultCode and subscribeResult, both set by the page's openResultCallback,
 * decide what finishWithSubscribeResult and the back button do.
 */
package com.elvivan.module.ringring.activity

import com.lxj.xpopup.XPopup

import AspectSupport.ClickThrottle
import me.charity.core.aop.RequiresPermissions as RequirePermission
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import callback.RequestCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.gyf.immersionbar.ktx.immersionBar
import com.elvivan.cusrep.dataDecode
import com.elvivan.cusrep.dataEncrypt
import com.elvivan.cusrep.dataEncryptAes
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.lib_login.oneKey.CSOneKeyLoginHelper
import com.elvivan.module.ringring.bean.RingMemberSubscribeResultBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.elvivan.module.ringring.bean.RalveNiaWindowBean
import com.elvivan.module.ringring.widget.dialog.CSRingXpopup
import contract.RingSubscribeContract.RingPopCallback
import dialog.DialogUtils
import media.download.DownloadPresenterImpl
import errors.ErrorUtils
import event.FunctionPageHelper
import helper.FileSaver
import ZenveRex.SwitchConfigManager
import helper.UrlProcessor
import me.charity.core.base.activity.BaseMutableMvpActivity
import mvp.BasePresenter
import org.json.JSONException
import org.json.JSONObject
import pay.BasePayPresenter
import ring.RingPresenter
import services.ServiceManager
import services.onEventBean
import services.config
import app.realm.ToastHelper
import app.ui.ArouterHost
import app.ui.common.applyVisibility as setVisible
import user.UserManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PhoneUtils
import java.io.IOException
import java.net.URLEncoder

/**
 * Abstract base whose subclasses supply the views through the abstract getters. It is its own
 * RingPopCallback, so every presenter from getPresenters reports back to this instance.
 */
abstract class BaseRingSubscribeActivity<VB : ViewBinding> :
    BaseMutableMvpActivity<VB, RingPopCallback>(), RingPopCallback {

    /**
     * Compared only against TYPE_UNSUBSCRIBE in loadRingPage; any other value takes the subscribe
     * path.
     */
    @Autowired(name = "type")
    @JvmField
    var mType: Int = 0

    /**
     * Stored encoded. It is decoded with dataDecode and used only when mType is TYPE_UNSUBSCRIBE.
     */
    @Autowired(name = "unSubscribe_Url")
    @JvmField
    var mUnSubscribeUrl: String? = null

    /**
     * 1 makes startLoginFlow try one-key login first; any other value goes straight to
     * startLoginActivity.
     */
    @Autowired(name = "silenceFlag")
    @JvmField
    var mSilenceFlag: Int = 0

    /**
     * 0 sends startNoAuthLogin to the plain login route. Any other value uses the new login route,
     * which can hand back a RingInfoBean.
     */
    @Autowired(name = "noAuthCodeFlag")
    @JvmField
    var mNoAuthCodeFlag: Int = 0

    @Autowired(name = "functionId")
    @JvmField
    var mFunctionId: Long = 0

    /**
     * Replaced by the routerPath query in onCreate, and filled from FunctionPageHelper defaults in
     * trackVipCenterClick when still empty.
     */
    @Autowired(name = "function")
    @JvmField
    var mFunction: String? = null

    @Autowired(name = "functionPage")
    @JvmField
    var mFunctionPage: String? = null

    /**
     * "splash_page" and "guide_page" switch the reported events to their splash variants. The
     * value is also sent as the source of the ring.enter event.
     */
    @Autowired(name = "orderFrom")
    @JvmField
    var mOrderFrom: String? = null

    @Autowired(name = "goodsType")
    @JvmField
    var mGoodsType: Int = 0

    @Autowired(name = "routerPath")
    @JvmField
    var mRouterPath: String? = null

    /**
     * Only its eventName is read, and it becomes the eventSource of the events this screen
     * reports.
     */
    @Autowired(name = "cs_event_data")
    @JvmField
    var mEventBean: CSCustomEventBean? = null

    /**
     * One instance is reused by every trackVipCenterClick call, so its fields keep whatever the
     * previous call set unless that call overwrites them.
     */
    private val eventBeanLazy = lazy { CSCustomEventBean() }

    val eventBean: CSCustomEventBean get() = eventBeanLazy.value

    /**
     * Built once, on first use. The open block reads mRingInfo when it runs, not when the popup is
     * created, so it loads the latest ring info.
     */
    private val ringPopupLazy = lazy {
        CSRingXpopup(this).apply {
            setRingOpenBlock { loadRingPage(mRingInfo) }
        }
    }

    val ringPopup: CSRingXpopup get() = ringPopupLazy.value

    /**
     * Must be non-null once the page asks for an order or reports a result:
     * requestRingOrderCallback, checkGoodsAndPay and openResultCallback read its id, goodsType,
     * belong and orderNo.
     */
    var mRingInfo: RingInfoBean? = null

    // 屏蔽系统返回键
    override fun onBackPressed() {
    }

    /**
     * JSON object of the page URL's query parameters, handed to the page by getAppInfo. It stays
     * null when the URL has no '?'.
     */
    protected var urlParams: String? = null
    /**
     * Page URL without its query string. It is what loadRingPage loads and what the confirm view
     * reloads.
     */
    protected var requestUrl: String? = null
    /**
     * -1000 means the page has not reported a result yet. openResultCallback sets 0, -2 or -1, and
     * only 0 leads to RESULT_OK and the subscribed flag.
     */
    var resultCode: Int = -1000
    /**
     * Counts status re-queries in onOrderStatus. The unsubscribe handler resets it before it
     * starts polling.
     */
    var retryCount: Int = 0
    /**
     * Carries the delayed status polls and the login result posts. onDestroy clears all of its
     * pending messages.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Any of these views may be null; every use in this class goes through a safe call.
     */
    abstract fun getBackButton(): View?
    abstract fun getRetryView(): View?
    abstract fun getConfirmView(): View?
    abstract fun getLoadingView(): View?
    abstract fun getWebView(): BridgeWebView?
    abstract fun getProgressBar(): ProgressBar?
    abstract fun initView()
    /**
     * Last bean parsed from openResultCallback. Its isCanGoBack gates the back button and the
     * delayed finish after a successful payment.
     */
    private var subscribeResult: RingMemberSubscribeResultBean? = null
    private var initialized: Boolean = true



    /**
     * Returns the opposite of the base default, so the page draws its own title and back button.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    /**
     * Screenshots and recording are blocked unless one of the two recording switches is on. The
     * loading view stays visible until loadRingPage hides it, and initView runs only after the
     * click listeners are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar {
            statusBarDarkFont(true)
        }
        // 未开启录屏开关时禁止截屏和录屏
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn)
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        mRouterPath?.takeIf { it.isNotEmpty() }?.let {
            val uri = Uri.parse(it)
            uri?.let { u ->
                mFunction = u.getQueryParameter("function")
                mFunctionPage = u.getQueryParameter("functionPage")
                mOrderFrom = u.getQueryParameter("orderFrom")
            }
        }
        getLoadingView()?.setVisible(true)
        getBackButton()?.setOnClickListener {
            pressFinish()
        }
        // Does nothing until loadRingPage has set requestUrl. After that it hides the retry view
        // and reloads the page without its query.
        getConfirmView()?.setOnClickListener {
            requestUrl?.let { url ->
                showLoadingView("")
                getRetryView()?.setVisible(false)
                getWebView()?.freeMemory()
                getWebView()?.loadUrl(url)
            }
        }

        initView()

    }


    /**
     * Each presenter is later fetched from mPresenterMap by its class name and cast back to its
     * type.
     */
    override fun getPresenters(): List<BasePresenter<RingPopCallback>?> {
        return listOf(BasePayPresenter(), RingPresenter(), DownloadPresenterImpl())
    }

    /**
     * 1 and -1 match the first argument that the page handlers pass to submitOrder. For both, an
     * error whose code is -2 is handled as success rather than failure.
     */
    override fun onError(requestCode: Int, error: Throwable) {
        when (requestCode) {
            1 -> {
                if (ErrorUtils.getErrorCode(error) == -2) {
                    showSuccessToast()
                    uploadEventPaySuccess(object : RequestCallback<String> {
                        override fun onSuccess(obj: String) {
                            // The screen closes only when the page's last result allows going
                            // back. The upload's success and failure paths both wait 300 ms before
                            // closing.
                            if (subscribeResult!!.isCanGoBack) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    finishWithSubscribeResult()
                                }, 300L)
                            }
                        }

                        override fun onError(throws: Throwable) {
                            if (subscribeResult!!.isCanGoBack) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    finishWithSubscribeResult()
                                }, 300L)
                            }
                        }
                    })
                } else {
                    ToastHelper.show(error.message)
                }
            }

            -1 -> {
                if (ErrorUtils.getErrorCode(error) == -2) {
                    ToastHelper.show("退订成功")
                    finish()
                } else {
                    ToastHelper.show(error.message)
                }
            }
        }

    }

    /**
     * Reached when the image download fails; it clears the loading dialog before the toast.
     */
    override fun showError() {
        hideLoading()
        ToastHelper.show("保存失败")
    }

    @Throws(IOException::class)
    override fun onFileSaved(path: String, storageType: Int) {
        hideLoading()
        // The toast depends only on what FileSaver reports for the downloaded path.
        val isSuccess = FileSaver.saveFile(this, path)
        if (isSuccess) {
            ToastHelper.show("保存成功")
        } else {
            ToastHelper.show("保存失败")
        }
    }

    override fun showLoading2() {
        showLoading("")
    }

    /**
     * For example, mOrderFrom "splash_page" reports "splash_pay_success" with no event source.
     * "mine" or null reports "pay_success" with the source taken from mEventBean's eventName. The
     * payType is always "YYS".
     */
    open fun uploadEventPaySuccess(callback: RequestCallback<String>? = null) {
        val eventBean = CSCustomEventBean().apply {
            eventName = "splash_pay_success"
            if (mOrderFrom != "splash_page" && mOrderFrom != "guide_page") {
                eventName = "pay_success"
                mEventBean?.let { b ->
                    eventSource = b.eventName
                }
            }
            payType = "YYS"
        }
        val service = ServiceManager.getMobClickAgentService()
        service?.onEventBean(this@BaseRingSubscribeActivity, eventBean, false, callback)
    }

    /**
     * Follows the same path as a -2 error on request 1: toast, event upload, then a delayed finish
     * if the last page result allows it.
     */
    override fun paySuccess() {
        showSuccessToast()
        uploadEventPaySuccess(object : RequestCallback<String> {
            override fun onSuccess(obj: String) {
                if (subscribeResult!!.isCanGoBack) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        finishWithSubscribeResult()
                    }, 300L)
                }
            }

            override fun onError(throws: Throwable) {
                if (subscribeResult!!.isCanGoBack) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        finishWithSubscribeResult()
                    }, 300L)
                }
            }
        })
    }

    /**
     * Empty hook. startNoAuthLogin calls it on the main thread with the RingInfoBean returned by
     * login.
     */
    override fun applyRingInfo(bean: RingInfoBean?) {
    }

    override fun updateProgress(process: Int) {
    }

    /**
     * With no popup data or an empty image URL, the page loads at once. Otherwise loading waits
     * until the user opens the popup, whose block calls loadRingPage.
     */
    override fun onRingPopup(popupWindowBean: RalveNiaWindowBean?) {
        if (popupWindowBean == null || popupWindowBean.popupImage.isNullOrEmpty()) {
            loadRingPage(mRingInfo)
        } else {
            ringPopup.setImageUrl(popupWindowBean.popupImage)
            XPopup.Builder(this).asCustom(ringPopup).show()
        }
    }

    /**
     * An empty order number makes the page close its loading popup. A valid one is first stored on
     * mRingInfo, because openResultCallback later queries or submits with mRingInfo.orderNo.
     */
    override fun requestRingOrderCallback(orderNumber: String?) {
        if (orderNumber.isNullOrEmpty()) {
            showFailed("下单失败")
            getWebView()?.callHandler(
                "handleCloseLoadingPopup",
                ""
            ) {
            }

        } else {
            mRingInfo!!.orderNo = orderNumber
            getWebView()?.callHandler(
                "orderNumberCallBack",
                orderNumber
            ) {
                LogUtils.d("orderNumberCallBack:$it")
            }
        }
    }

    /**
     * 1 takes the same path as a successful payment. -1 confirms the unsubscribe and closes
     * without setting a result.
     */
    override fun onCodeChanged(codeStatus: Int) {
        when (codeStatus) {
            1 -> {
                showSuccessToast()
                uploadEventPaySuccess(object : RequestCallback<String> {
                    override fun onSuccess(obj: String) {
                        if (subscribeResult!!.isCanGoBack) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                finishWithSubscribeResult()
                            }, 300L)
                        }
                    }

                    override fun onError(throws: Throwable) {
                        if (subscribeResult!!.isCanGoBack) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                finishWithSubscribeResult()
                            }, 300L)
                        }
                    }
                })
            }

            -1 -> {
                ToastHelper.show("退订成功")
                finish()
            }

        }
    }

    /**
     * Only "terminated" ends the unsubscribe. Any other status, or null, schedules another query 3
     * s later through mainHandler.
     */
    override fun onOrderStatus(status: RingOrderStatus?) {
        if (status != null && status.signStatus == "terminated") {
            hideLoading()
            ToastHelper.show("退订成功")
            finish()
        } else {
            // Because the check runs before the increment, queries are posted while retryCount is
            // 0 to 50. That is at most 51 re-queries, about 153 s, before polling stops silently.
            if (retryCount > 50) {
                return
            }
            retryCount++
            // 每 3 秒重新查询一次退订状态
            mainHandler.postDelayed({
                // The presenter is looked up again when the delayed task runs, not captured when
                // the status arrived.
                val ringPresenter =
                    mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                ringPresenter?.refreshStatus()
            }, 3000L)
        }
    }

    fun initUrlInfo(url: String) {
        var length = 0
        var end = -1
        for (s in url) {
            if (s == '?') {
                end = length
                break
            }
            length++
        }
        if (end < 0) {
            requestUrl = url
        } else {
            // 查询参数留给 getAppInfo 回传给页面
            val params = JSONObject()
            // '#' is removed only for parsing, so parameters that follow a fragment marker are
            // still picked up. A repeated key keeps its first value.
            Uri.parse(url.replace("#", "")).takeIf { it != null }?.let {
                val queryParameterNames = it.queryParameterNames
                for (s in queryParameterNames) {
                    params.put(s, it.getQueryParameter(s))
                }
            }
            urlParams = params.toString()
            requestUrl = url.substring(0, end)
            LogUtils.d("initUrlInfo , mUrlParams:$urlParams , url:$url , requestUrl:$requestUrl")
        }
    }

    /**
     * Each call reports a ring.enter event before building the URL.
     */
    fun loadRingPage(pageParamsBean: RingInfoBean?) {
        val service = ServiceManager.getMobClickAgentService()
        service?.onEventObject(this, "ring.enter", mutableMapOf<String, Any>().apply {
            put("source", mOrderFrom ?: "")
        })
        getLoadingView()?.setVisible(false)
        var url: String? = null
        if (mType == TYPE_UNSUBSCRIBE) {
            mUnSubscribeUrl?.let {
                val tempUrl = dataDecode(it, "")
                url = if (tempUrl.contains("?") && tempUrl.last() != '?') {
                    buildSubscribeUrl(
                        "${tempUrl}&tel=${UserManager.getPhone()}&appName=${
                            ServiceManager.getServiceCenter()?.config?.getAppName()
                        }"
                    )
                } else {
                    buildSubscribeUrl(
                        "${tempUrl}?tel=${UserManager.getPhone()}&appName=${
                            ServiceManager.getServiceCenter()?.config?.getAppName()
                        }"
                    )
                }
            }
        } else {
            // A null bean leaves url null, so the page is never loaded and the screen closes
            // through the "数据异常" branch.
            pageParamsBean?.run {
                val tempUrl = dataDecode(pageParamsBean.subscribeUrl, "")
                // 在URL参数结尾加上用户手机号
                if (tempUrl.contains("?") && tempUrl.last() != '?') {
                    // Subscribe mode also appends host_number=0, the bean's deviceNo and the
                    // current time in milliseconds. That timestamp makes each built URL differ.
                    url = buildSubscribeUrl(
                        "${tempUrl}&tel=${UserManager.getPhone()}&appName=${
                            ServiceManager.getServiceCenter()?.config?.getAppName()
                        }&host_number=0&device_no=$deviceNo&timeStamp=${System.currentTimeMillis()}"
                    )
                } else
                    url =
                        buildSubscribeUrl(
                            "${tempUrl}?tel=${UserManager.getPhone()}&appName=${
                                ServiceManager.getServiceCenter()?.config?.getAppName()
                            }" + "&host_number=0&device_no=$deviceNo&timeStamp=${System.currentTimeMillis()}"
                        )


            }
        }
        if (url.isNullOrEmpty()) {
            ToastHelper.show("数据异常")
            finishWithSubscribeResult()
            return
        }
        // Must run before the WebView setup, because it fills requestUrl, which the final loadUrl
        // uses.
        initUrlInfo(url!!)
        getWebView()?.run {
            webViewClient = RingWebViewClient(this, this@BaseRingSubscribeActivity, url!!)
            webChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // 新窗口交给挂在当前 WebView 上的子 WebView
                    val newWebView = WebView(this@BaseRingSubscribeActivity)
                    // A page's window.open call gets a child WebView attached inside the current
                    // one instead of a new screen.
                    view?.addView(newWebView)
                    if (resultMsg != null) {
                        val transport = resultMsg.obj
                        if (transport is WebView.WebViewTransport) {
                            transport.webView = newWebView
                        }
                        resultMsg.sendToTarget()
                    }
                    return true
                }

                // The bar shows values below 100. At 100 both the bar and the loading view are
                // hidden.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    getProgressBar()?.let {
                        if (newProgress < 100) {
                            val progress = newProgress
                            it.visibility = View.VISIBLE
                            it.progress = progress
                        } else {
                            it.progress = 100
                            it.visibility = View.GONE
                            this@BaseRingSubscribeActivity.hideLoadingView()
                        }
                    }
                }
            }
            // JavaScript must be on for the bridge handlers and jsFunction. LOAD_NO_CACHE makes
            // every load fetch the page fresh.
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                pluginState = WebSettings.PluginState.ON
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(false)
                builtInZoomControls = false
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
            }
            // Pages call jsFunction.getToken(json) to get the encrypted phone number.
            addJavascriptInterface(TokenJsInterface(), "jsFunction")

            LogUtils.d(url)

            // code 0 means opened: depending on the switch, the presenter either queries the order
            // status or submits with request code 1. code -2 opens the VIP page and finishes with
            // that page's result code. Anything else, including a null bean, records -1.
            registerHandler("openResultCallback") { data, _ ->
                LogUtils.d(data)
                try {
                    val bean = GsonUtils.fromJson(data, RingMemberSubscribeResultBean::class.java)
                    subscribeResult = bean
                    when (bean?.code) {
                        0 -> {
                            resultCode = 0
                            if (!SwitchConfigManager.isRingSubscribeNormalFlowPath) {
                                showLoading("")
                                (mPresenterMap[BasePayPresenter::class.java.name] as BasePayPresenter<*>?)?.queryOrderStatus(
                                    mRingInfo!!.orderNo, false
                                )
                            } else {
                                val ringPresenter =
                                    mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                                ringPresenter?.submitOrder(1, mRingInfo!!.orderNo)
                            }
                        }

                        -2 -> {
                            resultCode = -2
                            ToastHelper.show("无订阅资格")
                            val center = ServiceManager.getServiceCenter()
                            ArouterHost.navigateForResult(
                                this@BaseRingSubscribeActivity,
                                center!!.getVipPath(),
                                mStartActivityLauncher,
                                { code, _ ->
                                    setResult(code)
                                    finish()
                                },
                                this@BaseRingSubscribeActivity.intent.extras
                            )
                        }

                        else -> {
                            resultCode = -1
                            ToastHelper.show("开通失败")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Success here finishes with whatever resultCode already holds; this handler never
            // changes it.
            registerHandler("memberBenefitsReceiveCallback") { data, _ ->
                LogUtils.d(data)
                try {
                    val bean = GsonUtils.fromJson(data, RingMemberSubscribeResultBean::class.java)
                    when (bean.code) {
                        0 -> {
                            finishWithSubscribeResult()
                        }
                        else -> {
                            ToastHelper.show("领取失败")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // code 1 means the page finished unsubscribing. Depending on the switch, status
            // polling starts from zero or the presenter submits request -1.
            registerHandler("unsubscribeResultCallback") { data, _ ->
                LogUtils.d(data)
                try {
                    val bean = GsonUtils.fromJson(data, RingMemberSubscribeResultBean::class.java)
                    when (bean.code) {
                        1 -> {
                            if (!SwitchConfigManager.isRingSubscribeNormalFlowPath) {
                                retryCount = 0
                                val ringPresenter =
                                    mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                                ringPresenter?.refreshStatus()
                            } else {
                                val ringPresenter =
                                    mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                                ringPresenter?.submitOrder(-1, null)
                            }
                        }

                        else -> {
                            ToastHelper.show("退订失败")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The page's data is ignored; the order is built only from mRingInfo.
            registerHandler("getOrderNumber") { data, _ ->
                LogUtils.d(data)
                checkGoodsAndPay()
            }

            registerHandler("saveWechatPic") { data, _ ->
                LogUtils.d("saveWechatPic:$data")
                startDownloadImage(data)
            }

            registerHandler("gotoAliPay") { data, _ ->
                LogUtils.d("gotoAliPay:$data")
                openAlipay(data)
            }

            // Answers with urlParams, the query that loadUrl stripped from the page URL.
            registerHandler("getAppInfo") { _, _ ->
                LogUtils.d("调用了getAppInfo")
                getAppInfo()
            }

            // Loads the URL without its query; the page reads its parameters through the
            // getAppInfo handler.
            loadUrl(requestUrl!!)


        }
    }

    /**
     * A successful login reloads ring info through the presenter. Any other result closes the
     * screen with the current resultCode.
     */
    open fun startLoginActivity() {
        ArouterHost.navigateForResult(this, "/login/RingLoginActivity", mStartActivityLauncher, { code, _ ->
            if (code == Activity.RESULT_OK) {
                val ringPresenter =
                    mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                ringPresenter?.loadRingInfo()
            } else {
                finishWithSubscribeResult()
            }
        })
    }

    // resultCode 为 0 表示开通成功
    open fun finishWithSubscribeResult() {
        // Runs on every close, so a user who leaves before any page result, with resultCode still
        // -1000, is marked not subscribed.
        UserManager.setIsSubscribe(resultCode == 0)
        val result = Intent().apply {
            // The extra "type" is "1" whether the result is RESULT_OK or RESULT_CANCELED.
            putExtras(bundleOf("type" to "1"))
        }
        setResult(if (resultCode == 0) Activity.RESULT_OK else Activity.RESULT_CANCELED, result)
        finish()
    }

    fun openAlipay(url: String?) {
        // Checks that the Alipay app is installed, then an empty URL, before sending the
        // page-supplied URL as an ACTION_VIEW intent.
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            ToastHelper.show("请先安装支付宝")
            return
        }
        if (url.isNullOrEmpty()) {
            ToastHelper.show("订单信息异常，请稍后再试")
            return
        }
        try {
            val uri: Uri = Uri.parse(url)
            val returnIntent = Intent(Intent.ACTION_VIEW, uri)
            mStartActivityLauncher.launch(returnIntent) { _, _ ->
            }
        } catch (e: Exception) {
            ToastHelper.show("拉起支付宝失败，请稍后再试")
            e.printStackTrace()
        }
    }

    /**
     * Static nested class, so getToken reaches no activity state and reads the phone number from
     * UserManager.
     */
    class TokenJsInterface {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun getToken(it: String?): String {
            // Takes the "channel" field of the page's JSON argument, or "" when the argument is
            // null or empty. Malformed JSON throws JSONException back to the bridge call.
            val channel = if (!it.isNullOrEmpty()) {
                val ja = JSONObject(it)
                ja.optString("channel")
            } else {
                ""
            }
            val tel = UserManager.getPhone()
            // The channel is passed to dataEncrypt together with the phone number, so the token
            // differs per channel.
            var telEncrypt = dataEncrypt(tel!!, channel)
            LogUtils.d("it:$it  channel:$channel")
            return telEncrypt
        }
    }

    // fm=1 时 appName 处理后再做 URL 编码；sn=1 时改为加密后的 aid 参数
    fun buildSubscribeUrl(originSubscribeUrl: String): String {

        // '#' is stripped only to read sn and fm; the returned URL still contains it.
        val urlParam = Uri.parse(originSubscribeUrl.replace("#", ""))

        var type = APP_ENCODE_TYPE_NONE

        val sn = urlParam.getQueryParameter("sn")
        val fm = urlParam.getQueryParameter("fm")

        LogUtils.d("nipValue:$sn")

        var url = originSubscribeUrl


        val appName = ServiceManager.getServiceCenter()?.config?.getAppName()

        // When fm and sn are both "1", fm wins and appName stays the parameter name.
        when {
            fm == "1" -> {
                type = APP_ENCODE_TYPE_FM
            }
            sn == "1" -> {
                type = APP_ENCODE_TYPE_SN
            }
        }

        // The replacement matches the literal text "appName=<name>". For "...&sn=1&appName=Foo",
        // the result ends with "&aid=" plus the encrypted name; if that exact text is absent, the
        // URL comes back unchanged.
        if (type != APP_ENCODE_TYPE_NONE) {
            val appEncrypt = encodeParam(appName!!, type)

            url = if (type == APP_ENCODE_TYPE_SN) {
                originSubscribeUrl.replace("appName=$appName", "aid=$appEncrypt")
            } else {
                originSubscribeUrl.replace("appName=$appName", "appName=$appEncrypt")
            }
        }
        return url
    }

    /**
     * The new login route may return a RingInfoBean under "data". If the returned intent is null,
     * ring info is reloaded through the presenter instead.
     */
    fun startNoAuthLogin() {
        if (mNoAuthCodeFlag == 0) {
            startLoginActivity()
        } else {
            ArouterHost.navigateForResult(
                this@BaseRingSubscribeActivity,
                "/login/RingNewLoginActivity",
                mStartActivityLauncher,
                { code, data ->
                    if (code == Activity.RESULT_OK) {
                        data?.run {
                            // Android 13 and later need the typed getSerializableExtra; older
                            // versions use the untyped call with a safe cast, which yields null
                            // for other types.
                            val newInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                getSerializableExtra("data", RingInfoBean::class.java)
                            } else {
                                (getSerializableExtra("data") as? RingInfoBean)
                            }
                            mainHandler.post {
                                applyRingInfo(newInfo)
                            }
                        } ?: kotlin.run {
                            val ringPresenter =
                                mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                            ringPresenter?.loadRingInfo()
                        }
                    } else {
                        finishWithSubscribeResult()
                    }
                })
        }

    }

    /**
     * SN encrypts with dataEncryptAes. FM passes the name through UrlProcessor, falling back to
     * the raw name when that returns null, then URL-encodes it as UTF-8. Any other type returns
     * the name unchanged.
     */
    fun encodeParam(appName: String, type: Int): String {
        var appEncrypt = appName
        when (type) {
            APP_ENCODE_TYPE_SN -> {
                appEncrypt = dataEncryptAes(appName)
            }

            APP_ENCODE_TYPE_FM -> {
                appEncrypt = URLEncoder.encode(UrlProcessor.processUrl(appName) ?: appName, "UTF-8")
            }
        }

        // Newlines are removed so the value fits in a single query parameter.
        appEncrypt = appEncrypt.replace("\n", "")
        return appEncrypt
    }

    // 网页可回退且开通结果允许回退时先回退网页，否则带结果关闭页面
    @ClickThrottle
    private fun pressFinish() {
        // If the page never reported a result, subscribeResult is null and the button always
        // closes the screen.
        if (getWebView()?.canGoBack() == true && subscribeResult?.isCanGoBack == true) {
            getWebView()?.goBack()
            return
        }
        finishWithSubscribeResult()
    }

    @RequirePermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Both storage permissions are requested through the annotation. The page's data string and
     * the hot splash ad switch go to the download presenter.
     */
    private fun startDownloadImage(data: String) {
        val presenter = mPresenterMap[DownloadPresenterImpl::class.java.name] as DownloadPresenterImpl<*>?
        presenter?.startDwonloadImage(data, SwitchConfigManager.isHotSplashADShow)
    }

    fun getAppInfo() {
        LogUtils.d("getAppInfo 给与的参数:$urlParams")
        // urlParams is null when the page URL had no query.
        getWebView()?.callHandler("getAppInfoCallback", urlParams) {
        }
    }

    @RequirePermission(Manifest.permission.CALL_PHONE)
    private fun startCallPhone(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) {
            ToastHelper.show("拨号失败，请稍后再试")
            return
        }
        // Returns silently if the annotation flow ended without the call permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        PhoneUtils.dial(phoneNumber)
    }

    /**
     * Without ring info or a goods type, the page's loading popup is closed and ordering stops.
     * Otherwise the pay presenter places the order with the ring's id, goodsType and belong.
     */
    fun checkGoodsAndPay() {
        if (mRingInfo == null || mRingInfo!!.goodsType.isNullOrEmpty()) {
            getWebView()?.callHandler("handleCloseLoadingPopup", "") {
            }
            ToastHelper.show("订购失败，该号码不支持订购")
        } else {
            (mPresenterMap[BasePayPresenter::class.java.name] as BasePayPresenter<*>?)?.payRing(
                mRingInfo!!.id,
                mRingInfo!!.goodsType!!,
                mRingInfo!!.belong
            )
        }
    }

    override fun onDestroy() {
        // Clearing mainHandler stops pending status polls and login posts from running after the
        // screen is gone.
        super.onDestroy()
        (mPresenterMap[BasePayPresenter::class.java.name] as BasePayPresenter<*>?)?.destroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * One-key login success reloads ring info; failure falls back to startNoAuthLogin.
     */
    open fun shanyanLogin() {
        CSOneKeyLoginHelper(this)
            .setLoginCallback { success ->
                if (success) {
                    val ringPresenter =
                        mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                    ringPresenter?.loadRingInfo()
                } else {
                    startNoAuthLogin()
                }
            }
            .startLogin()
    }

    fun showSuccessToast() {
        // For example, no ring info shows the toast, successAlertFlag 1 shows it, and any other
        // flag stays silent.
        val info = mRingInfo
        if (info != null && info.successAlertFlag != 1) {
            return
        }
        ToastHelper.show("开通成功")
    }

    fun startLoginFlow() {
        // mSilenceFlag 1 tries one-key login first; any other value opens the login screen
        // directly.
        if (mSilenceFlag == 1) {
            shanyanLogin()
        } else {
            startLoginActivity()
        }
    }

    fun trackVipCenterClick() {
        // Becomes "visit_splash_vip_center" for the splash and guide pages; otherwise it stays
        // "visit_vip_center".
        eventBean.eventName = "visit_vip_center"
        if (mOrderFrom == "splash_page"
            || mOrderFrom == "guide_page"
        ) {
            eventBean.eventName = "visit_splash_vip_center"
        }
        mEventBean?.let { n ->
            eventBean.eventSource = n.eventName
        }
        ServiceManager.getMobClickAgentService()?.onEventBean(
            this@BaseRingSubscribeActivity,
            eventBean
        )

        // Index 0 is the default function page and index 1 the default function. They are used
        // only when the injected or router values are empty.
        val eventArray = FunctionPageHelper.getPageList(mOrderFrom)
        if (mFunctionPage.isNullOrEmpty()) {
            mFunctionPage = eventArray[0]
        }
        if (mFunction.isNullOrEmpty()) {
            mFunction = eventArray[1]
        }
        val ringPresenter =
            mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
        ringPresenter?.setSubscribeParams(
            mFunctionPage, mFunction
        )
    }

    // 拦截页面里的 tel: 链接并发起拨号
    class RingWebViewClient(
        webView: BridgeWebView,
        private val activity: BaseRingSubscribeActivity<*>,
        pageUrl: String
    ) : BridgeWebViewClient(webView) {
        /**
         * "tel:123" calls startCallPhone("123") and returns true, so the WebView does not
         * navigate. Other URLs go to the bridge client, which handles the bridge messages.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && url.startsWith(WebView.SCHEME_TEL)) {
                activity.startCallPhone(url.substring(WebView.SCHEME_TEL.length))
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * TYPE_* values are compared with mType. APP_ENCODE_TYPE_* values select the appName encoding
     * in buildSubscribeUrl and encodeParam.
     */
    companion object {
        const val TYPE_SUBSCRIBE = 0
        const val TYPE_UNSUBSCRIBE = 1
        const val APP_ENCODE_TYPE_NONE = 0
        const val APP_ENCODE_TYPE_SN = 1
        const val APP_ENCODE_TYPE_FM = 2
    }
}
