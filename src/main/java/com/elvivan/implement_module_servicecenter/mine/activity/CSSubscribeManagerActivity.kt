package com.elvivan.implement_module_servicecenter.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FfhhhmZWeTT8hZ5d8Trm
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.databinding.CsActivitySubscribeManagerBinding
import constants.ConstantsCore
import dagger.hilt.android.AndroidEntryPoint
import navigation.navigateTo
import provider.CoreProviderProvider
import routing.routeTo
import user.UserMgr
import util.FeaturePermissionManager

@AndroidEntryPoint
@Route(path = "/servicecenter/mine/SubscribeManagerActivity")
class CSSubscribeManagerActivity : Hilt_CSSubscribeManagerActivity<CsActivitySubscribeManagerBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window
        if (!FeaturePermissionManager.isScreenRecordingOn() && !FeaturePermissionManager.isKolScreenRecordingOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.ncJvrZF1OdOBdZvZ5L6Z(this, false)
            .apply { vUoIJn6vvMZLhJ2RUeeO(false) }
            .rWFTZ6OJI1dZ2cZJ818M()
        setupWebView()
    }


    /**
     * Inverts the base class default, so this screen gets a base title bar exactly when the base
     * would not build one.
     */
    override val isCreateBaseTitleBar: Boolean
        get() = !super.isCreateBaseTitleBar


    fun setupWebView() {
        // If the core provider or its config is null, the template renders the text "null" as the
        // URL prefix instead of throwing.
        val webUrl = "${CoreProviderProvider.getCoreProvider()?.config?.webBaseUrl}#/subscription?tenantCode=${ConstantsCore.SERVICE_TENANT_CODE}&productId=${ConstantsCore.SERVICE_PRODUCT_ID}&applicationId=${ConstantsCore.SERVICE_APPLICATION_ID}&os=android&country=${ConstantsCore.SERVICE_COUNTRY}&token=${ConstantsCore.token}&avatar=${UserMgr.getAvatar()}&channel=${ConstantsCore.getChannelCode()}"
        FfhhhmZWeTT8hZ5d8Trm.c5hWThdTd4feZWOnJ2t1(webUrl)
        mBinding.webView.apply {
            webChromeClient = object : WebChromeClient() {
                // The bar stays visible while progress is under 100. At 100 the value is pinned
                // before the bar is hidden.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    mBinding.progressBar.apply {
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
            // Set before loadUrl, so the first page load already runs with DOM storage enabled.
            settings.domStorageEnabled = true
            loadUrl(webUrl)

            // These handlers ignore their data and callback arguments. Page events only trigger
            // native navigation.
            registerHandler("handleGoBack") { data, function -> this@CSSubscribeManagerActivity.onBackPressed() }
            // The !! throws here when no core provider is available. needFinish closes this screen
            // after opening login.
            registerHandler("handleTokenError") { data, function -> this@CSSubscribeManagerActivity.navigateTo(CoreProviderProvider.getCoreProvider()!!.getLoginPath(), needFinish = true) }
            registerHandler("handleCustomerService") { data, function -> this@apply.routeTo("/servicecenter/mine/HelpAndServiceActivity") }
            // orderFrom tells the subscription screen that it was opened from this manager.
            registerHandler("handleGoSubscription") { data, function ->
                this@apply.routeTo(CoreProviderProvider.getCoreProvider()!!.getSubscribePath(), bundleOf("orderFrom" to "subscribe_manager"))
            }
        }
    }

    /**
     * Back steps through the web history first. The activity closes only when no history is left.
     */
    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            finish()
        }
    }
}
