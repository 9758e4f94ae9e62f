/*
 * Requests one interstitial full-screen ad for a host activity once an ad unit id is known.
 * setAdUnitId and loadAd each store their value and then call load, which needs both an activity
 * and an id. If the id arrives first, that load runs with no callback, and loadAd then destroys it
 * and loads again with the callback. getAd answers the current ad or null. The lifecycle observer
 * destroys the ad and clears the activity, which stops further loads.
 */
package com.elvivan.gromore

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback

/**
 * 插全屏广告管理类
 */
class GMInterstitialFullADManager(activity: FragmentActivity) : DefaultLifecycleObserver {
    private var interstitialFullAd: GMInterstitialFullAd? = null
    private var loadCallback: GMInterstitialFullAdLoadCallback? = null
    private var adUnitId: String? = null
    private var activity: FragmentActivity? = activity

    init {
        activity.lifecycle.addObserver(this)
    }

    fun getAd(): GMInterstitialFullAd? = interstitialFullAd

    /** Sets the ad unit and loads an ad for it with the callback given to loadAd. */
    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
        load()
    }

    /** Keeps the callback; the ad is requested once an ad unit id is set. */
    fun loadAd(callback: GMInterstitialFullAdLoadCallback) {
        loadCallback = callback
        load()
    }

    private fun load() {
        val host = activity ?: return
        // When no id is set yet, loadAd only stores the callback.
        val unitId = adUnitId ?: return
        // Destroying the old ad first leaves at most one live ad per manager.
        interstitialFullAd?.destroy()
        interstitialFullAd = GMInterstitialFullAd(host, unitId)
        interstitialFullAd?.loadAd(null, loadCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogUtils.d("广告页面已销毁")
        interstitialFullAd?.destroy()
        interstitialFullAd = null
        activity = null
        loadCallback = null
        owner.lifecycle.removeObserver(this)
    }
}
