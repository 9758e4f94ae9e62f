package com.elvivan.implement_module_scanner.ui.splash.hot

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.dylanc.viewbinding.base.ViewBindingUtil

/**
 * Hot-start splash: shown when the app comes back to the front. It loads one splash ad into the
 * subclass's container and closes itself (back to the page the user left) when the ad ends, is
 * skipped or does not load.
 */
abstract class BaseAdSplashViewBindingHotActivity<VB : ViewBinding> : AppCompatActivity() {

    /** Binding of the subclass's layout, inflated in onCreate. */
    lateinit var mBinding: VB
        protected set

    private var splashAd: GMSplashAd? = null

    abstract fun getSplashContainer(): ViewGroup?

    abstract fun getBottomContainer(): ViewGroup?

    /** Ad unit of the hot-start splash; empty when none is configured. */
    protected open fun getAdUnitId(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(mBinding.root)
        loadSplashAd()
    }

    private fun loadSplashAd() {
        val ad = GMSplashAd(this, getAdUnitId())
        splashAd = ad
        ad.setAdSplashListener(object : GMSplashAdListener {
            override fun onAdClicked() = Unit
            override fun onAdShow() = Unit
            override fun onAdShowFail(adError: AdError) = closeSplash()
            override fun onAdSkip() = closeSplash()
            override fun onAdDismiss() = closeSplash()
        })
        val slot = GMAdSlotSplash.Builder()
            .setImageAdSize(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
            .build()
        ad.loadAd(slot, object : GMSplashAdLoadCallback {
            override fun onSplashAdLoadFail(adError: AdError) = closeSplash()
            override fun onSplashAdLoadSuccess() {
                val container = getSplashContainer()
                if (container == null || isFinishing) closeSplash() else ad.showAd(container)
            }
            override fun onAdLoadTimeout() = closeSplash()
        })
    }

    private fun closeSplash() {
        if (!isFinishing) finish()
    }

    override fun onDestroy() {
        splashAd?.destroy()
        splashAd = null
        super.onDestroy()
    }
}
