/*
 * Drives the activity through reward-video loading: when the ad is cached it hides loading and
 * shows the ad, and on failure it logs, hides loading and toasts.
 */
package com.elvivan.module.common.reloading.common.activity

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster

class RewardVideoLoadCallback(private val activity: ReloadingVideoMakeSuccessActivity) : GMRewardedAdLoadCallback {

  override fun onRewardVideoCached() {
    activity.hideLoading()
    activity.showRewardVideoAd()
  }

  override fun onRewardVideoLoadFail(adError: AdError) {
    LogUtils.d(adError.toString())
    activity.hideLoading()
    Toaster.show("视频加载失败，请稍后重试！")
  }

  /**
   * Display waits for caching, so the load event itself does nothing.
   */
  override fun onRewardVideoAdLoad() {}
}
