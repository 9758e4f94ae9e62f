/*
 * Loads and plays reward videos through GMRewardADManager, turning its load and play callbacks
 * into RewardAdListener events. Call setRewardListener before loadAd: every forward goes through
 * the nullable listener, so earlier events are lost. The video is shown only once it is cached,
 * with playListener attached first.
 */
package ad

import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.elvivan.gromore.GMRewardADManager

/**
 * A reward video of the ad network (through [GMRewardADManager]): [loadAd] loads it and shows it once
 * it is ready; every outcome is told to the listener.
 */
class RewardVideoAd(private val activity: FragmentActivity) {
    private val manager = GMRewardADManager(activity)
    private var listener: RewardAdListener? = null

    /** Hands the shown video's events on to the listener. */
    private val playListener = object : GMRewardedAdListener {
        override fun onRewardClick() {
            listener?.onAdClicked()
        }

        override fun onRewardVerify(rewardItem: RewardItem) {
            // onVideoRewarded gets the flag either way; onRewardVerify fires only when it is true.
            val verified = rewardItem.rewardVerify()
            listener?.onVideoRewarded(verified)
            if (verified) listener?.onRewardVerify()
        }

        override fun onRewardedAdClosed() {
            listener?.onAdClosed()
        }

        override fun onRewardedAdShow() {
            listener?.onVideoAdPlayStart()
        }

        override fun onRewardedAdShowFail(adError: AdError) {
            listener?.onVideoAdPlayError(adError.message ?: "")
        }

        // A skip is not forwarded.
        override fun onSkippedVideo() {}

        override fun onVideoComplete() {
            listener?.onVideoAdPlayEnd()
        }

        override fun onVideoError() {
            listener?.onVideoAdPlayError("")
        }
    }

    fun setRewardListener(listener: RewardAdListener) {
        this.listener = listener
    }

    fun loadAd(adUnitId: String) {
        // Each loadAd replaces the manager's load listener.
        manager.setLoadListener(object : GMRewardedAdLoadCallback {
            override fun onRewardVideoLoadFail(adError: AdError) {
                // The listener hears onAdLoaded(false) before onAdFailed, whose message is empty
                // when the error has none.
                listener?.onAdLoaded(false)
                listener?.onAdFailed(adError.code, adError.message ?: "")
            }

            override fun onRewardVideoAdLoad() {
                listener?.onAdLoaded(true)
                listener?.onVideoAdLoadSuccess()
            }

            // Showing waits for the cache; with no rewardAd, nothing is shown and nothing is
            // reported.
            override fun onRewardVideoCached() {
                manager.rewardAd?.setRewardAdListener(playListener)
                manager.rewardAd?.showRewardAd(activity)
            }
        })
        manager.loadRewardAd(adUnitId)
    }
}
