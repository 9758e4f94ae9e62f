/*
 * Shows a web-hosted FAQ page in a bridge-enabled WebView, opened through the router path below.
 * onCreate secures the window, styles the status bar, recolours the page for one product, then
 * calls loadFaqPage. That method builds the URL from stored request values, shows loading
 * progress, loads the page and registers a back handler the page can call. Back navigation from
 * either the device key or the page first steps back through WebView history and closes the
 * activity only when no history is left.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import com.github.lzyzsd.jsbridge.CallBackFunction
import ZenveRex.SwitchConfigManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.net.response.RequestHeaderStore
import app.ui.contextColor
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.CsActivitySubscribeManagerBinding
import com.elvivan.module.common_new.R as IR
import me.charity.core.base.activity.BaseBindingActivity
import servicecenter.getServiceCenter
import userinfo.UserInfoManager

@Route(path = "/servicecenter/mine/CommonProblemActivity")
class CSCommonProblemActivity : BaseBindingActivity<CsActivitySubscribeManagerBinding>() {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mark the window secure unless either recording switch is on
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
        // This product shows the page on a black background with a black progress bar
        if (RequestHeaderStore.getProductId() == "1008005") {
            mBinding.webView.setBackgroundColor(
                contextColor(
                    R.color.black
                )
            )
            mBinding.skipSplash.progressDrawable = this.resources.getDrawable(
                IR.drawable.cs_web_view_waiting_progress_black_bar,
                null
            )
        }
        loadFaqPage()
    }

    override fun hasTitleBar(): Boolean {
        // Inverts the base class's answer, so this screen shows a title bar exactly when the base
        // default would not.
        return !super.hasTitleBar()
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            finish()
        }
    }

    fun loadFaqPage() {
        // The web base URL plus a hash route, so the FAQ route is picked inside the page; session
        // and device context travel as query parameters, with os fixed to android.
        val targetUrl =
            getServiceCenter()?.getConfig()?.getWebBaseUrl() + "#/faq?tenantCode=" + RequestHeaderStore.getTenantCode() + "&productId=" + RequestHeaderStore.getProductId() + "&token=" + RequestHeaderStore.getUserTokenOrCached() + "&mobile=" + UserInfoManager.mobile + "&applicationId=" + RequestHeaderStore.getApplicationId() + "&os=android&country=" + RequestHeaderStore.getCountry() + "&channel=" + RequestHeaderStore.getRegisterChannelOrDefault()
        LogUtils.d(targetUrl)
        mBinding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress runs 0 to 100: at 40 the bar is visible at 40; at 100 it is pinned full
                // and hidden until a later load reports less.
                if (newProgress < 100) {
                    mBinding.skipSplash.visibility = View.VISIBLE
                    mBinding.skipSplash.progress = newProgress
                } else {
                    mBinding.skipSplash.progress = 100
                    mBinding.skipSplash.visibility = View.GONE
                }
            }
        })
        // Set before loadUrl so the page can use web storage from its first script.
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.loadUrl(targetUrl)
        mBinding.webView.registerHandler(
            "handleGoBack", this::handleGoBack
        )
    }

    private fun handleGoBack(data: String?, function: CallBackFunction?) {
        // Payload and callback are ignored; going through onBackPressed means a page-triggered
        // back also unwinds WebView history first.
        onBackPressed()
    }

}
