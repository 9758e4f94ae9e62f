/*
 * Shows the subscription page of the service-center web app in a WebView and lets that page drive
 * native navigation. onCreate may block screen capture, styles the status bar, then calls
 * setupWebView. setupWebView builds the page URL from request-header values and user data, ties a
 * progress bar to load progress, loads the page and registers four named handlers. Those handlers
 * go back, send the user to login on a token error, open help, or open the VIP page. Back presses
 * walk the WebView history before the activity finishes.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.databinding.CsActivitySubscribeManagerBinding
import app.net.response.RequestHeaderStore
import ZenveRex.SwitchConfigManager
import dagger.hilt.android.AndroidEntryPoint
import router.navigateTo
import servicecenter.getServiceCenter
import me.charity.core.ext.navigate
import userinfo.UserInfoManager

@AndroidEntryPoint
@Route(path = "/servicecenter/mine/SubscribeManagerActivity")
class CSSubscribeManagerActivity : Hilt_CSSubscribeManagerActivity<CsActivitySubscribeManagerBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false)
            .apply { statusBarDarkFont(false) }
            .init()
        setupWebView()
    }


    /**
     * Returns the inverse of the base class answer, whatever that default is.
     */
    override fun hasTitleBar(): Boolean = !super.hasTitleBar()


    fun setupWebView() {
        // Only avatar and channel pass through Uri.encode, so a space there becomes %20 while
        // other values go in raw; a null service center or config puts the text "null" where the
        // base URL would be.
        val webUrl = "${getServiceCenter()?.getConfig()?.webBaseUrl}#/subscription?tenantCode=${RequestHeaderStore.getTenantCode()}&productId=${RequestHeaderStore.getProductId()}&applicationId=${RequestHeaderStore.getApplicationId()}&os=android&country=${RequestHeaderStore.getCountry()}&token=${RequestHeaderStore.getUserTokenOrCached()}&avatar=${Uri.encode(UserInfoManager.userHeadImgUrl)}&channel=${Uri.encode(RequestHeaderStore.getRegisterChannelOrDefault())}"
        LogUtils.d(webUrl)
        mBinding.webView.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    mBinding.progressBar.apply {
                        // At 42 the bar is visible and shows 42; at 100 it is set full and then
                        // hidden.
                        if (newProgress < 100) {
                            visibility = View.VISIBLE
                            progress = newProgress
                        } else {
                            progress = 100
                            visibility = View.GONE
                        }
                    }
                }
            }
            settings.domStorageEnabled = true
            loadUrl(webUrl)

            registerHandler("handleGoBack") { data, function -> this@CSSubscribeManagerActivity.onBackPressed() }
            // The !! throws if getServiceCenter() returns null; isFinish = true is passed along
            // with the login path.
            registerHandler("handleTokenError") { data, function -> this@CSSubscribeManagerActivity.navigateTo(getServiceCenter()!!.getLoginPath(), isFinish = true) }
            registerHandler("handleCustomerService") { data, function -> this@apply.navigate("/servicecenter/mine/HelpAndServiceActivity") }
            registerHandler("handleGoSubscription") { data, function ->
                this@apply.navigate(getServiceCenter()!!.getVipPath(), bundleOf("orderFrom" to "subscribe_manager"))
            }
        }
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            finish()
        }
    }
}
