/*
 * Holds one rewarded video ad for a host activity and exposes it read-only through rewardAd.
 * initAdManager stores a user id and token. Each loadRewardAd destroys the previous ad and loads a
 * new one with whatever listener is set at that moment. When the activity is destroyed, the
 * lifecycle observer destroys the ad and drops the activity and listener, after which loads return
 * at once.
 */
package com.elvivan.gromore

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback

/**
 * 激励视频广告管理类
 */
class GMRewardADManager(activity: FragmentActivity) : DefaultLifecycleObserver {
    var rewardAd: GMRewardAd? = null
        private set
    private var loadListener: GMRewardedAdLoadCallback? = null
    /**
     * userId stays 0 and userToken null until initAdManager is called.
     */
    private var userId: Long = 0L
    private var userToken: String? = null
    private var activity: FragmentActivity? = activity

    init {
        activity.lifecycle.addObserver(this)
    }

    /** Keeps the user id and token the reward is verified for. */
    fun initAdManager(userId: Long, userToken: String?) {
        this.userId = userId
        this.userToken = userToken
    }

    fun setLoadListener(listener: GMRewardedAdLoadCallback) {
        loadListener = listener
    }

    /** The listener is read at this call, so set it first. */
    fun loadRewardAd(adUnitId: String) {
        val host = activity ?: return
        rewardAd?.destroy()
        rewardAd = GMRewardAd(host, adUnitId)
        rewardAd?.loadAd(null, loadListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogUtils.d("广告页面已销毁")
        rewardAd?.destroy()
        rewardAd = null
        activity = null
        loadListener = null
        owner.lifecycle.removeObserver(this)
    }
}
