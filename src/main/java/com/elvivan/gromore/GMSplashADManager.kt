/*
 * Wraps one GroMore full-screen splash ad and ties it to a FragmentActivity's lifecycle. Callers
 * set the listener and load callback first, because loadAd reads both fields when it runs. loadAd
 * then builds the ad and its slot and starts the request. When the activity is destroyed, the
 * observer releases the ad and all held references.
 */
package com.elvivan.gromore

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash

/**
 * 开屏广告管理类
 */
class GMSplashADManager(activity: FragmentActivity) : DefaultLifecycleObserver {
    private var splashAd: GMSplashAd? = null
    private var loadCallback: GMSplashAdLoadCallback? = null
    private var splashListener: GMSplashAdListener? = null
    private var activity: FragmentActivity? = activity

    /**
     * Registering here lets onDestroy run by itself when the activity is destroyed, so callers
     * need no manual release.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    fun getSplashAd(): GMSplashAd? {
        return splashAd
    }

    fun loadAd(adUnitId: String) {
        // Each call builds a new ad object and overwrites splashAd, attaching whatever listener is
        // set at this moment.
        splashAd = GMSplashAd(activity, adUnitId).apply {
            setAdSplashListener(splashListener)
        }
        // The slot asks for a full-screen image (screen width by height), muted, with a 3000 ms
        // timeout.
        val adSlot = GMAdSlotSplash.Builder()
            .setImageAdSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .setBidNotify(true)
            .setSplashPreLoad(true)
            .setMuted(true)
            .setTimeOut(3000) //广告超时时间，单位毫秒
            .build()


        // The callback is read now, so a later setLoadCallback does not affect this request.
        splashAd?.loadAd(
            adSlot, PangleNetworkRequestInfo(
                "YOUR_PANGLE_APP_ID", "YOUR_SPLASH_AD_UNIT_ID"
            ),
            loadCallback
        )
    }


    fun setSplashAdListener(splashAdListener: GMSplashAdListener) {
        splashListener = splashAdListener
    }

    fun setLoadCallback(splashAdLoadCallback: GMSplashAdLoadCallback) {
        loadCallback = splashAdLoadCallback
    }

    /**
     * Dropping these references lets the activity and the caller's listeners be collected.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        LogUtils.d("广告页面已销毁")
        splashAd?.destroy()
        activity = null
        loadCallback = null
        splashListener = null
        owner.lifecycle.removeObserver(this)
    }
}
