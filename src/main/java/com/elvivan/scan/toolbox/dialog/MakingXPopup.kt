/*
 * Centered popup that can show one native feed ad inside its own layout. loadNativeAd returns
 * early unless AppPrefs.isDefaultADShow is set, otherwise asks GMFeedADManager for ads and hands
 * the first one to showNativeAd. showNativeAd stores that ad in currentNativeAd, attaches dislike
 * and render listeners, then calls render. The ad's view is only added to adContainer once
 * rendering succeeds. Dismissing the popup, or the user disliking the ad, empties and hides the
 * container and destroys the ad, and the container can only be reached after onCreate has created
 * the binding.
 */
package com.elvivan.scan.toolbox.dialog

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.elvivan.gromore.GMFeedADManager
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.scan.databinding.XpopupMakingBinding
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.R

class MakingXPopup(context: Context) : CenterPopupView(context) {
    private var binding: XpopupMakingBinding? = null
    /**
     * Ad held by the popup; onDismiss destroys and clears it, while the dislike handler clears it
     * only if it is still this same ad.
     */
    private var currentNativeAd: GMNativeAd? = null

    /**
     * Binding is only possible once super.onCreate() has inflated the implementation view. Until then
     * binding stays null.
     */
    override fun onCreate() {
        super.onCreate()
        binding = XpopupMakingBinding.bind(getPopupImplView())
    }

    override fun onDismiss() {
        super.onDismiss()
        // Container is emptied before the ad is destroyed, so no view of a destroyed ad stays
        // attached.
        binding?.adContainer?.apply {
            removeAllViews()
            visibility = View.GONE
        }
        currentNativeAd?.destroy()
        currentNativeAd = null
    }

    override fun getImplLayoutId(): Int {
        return com.elvivan.scan.R.layout.xpopup_making
    }

    // 设置最大宽度，看需要而定
    override fun getMaxWidth(): Int {
        return 0
    }

    // 设置最大高度，看需要而定
    override fun getMaxHeight(): Int {
        return 0
    }

    fun loadNativeAd(activity: FragmentActivity) {
        if (!AppPrefs.isDefaultADShow) {
            return
        }
        val ad = GMFeedADManager(activity)
        ad.setNativeAdLoadCallback(object : GMNativeAdLoadCallback {
            override fun onAdLoaded(ads: MutableList<GMNativeAd>) {
                // An empty list shows nothing; when several ads arrive only the first is used.
                if (ads.isEmpty()) return
                showNativeAd(activity, ads[0])
            }

            override fun onAdLoadedFail(adError: AdError) {
            }
        })
        ad.loadAd("YOUR_AD_UNIT_ID", R.dimen.dp_304)
    }

    private fun showNativeAd(activity: FragmentActivity, nativeAd: GMNativeAd) {
        currentNativeAd = nativeAd
        nativeAd.setDislikeCallback(activity, object : GMDislikeCallback {
            override fun onShow() {}
            override fun onSelected(position: Int, value: String?) {
                binding?.adContainer?.apply {
                    removeAllViews()
                    visibility = View.GONE
                }
                nativeAd.destroy()
                // The identity check keeps a newer ad, stored by a later showNativeAd call, from
                // being dropped by an older ad's dislike.
                if (currentNativeAd === nativeAd) currentNativeAd = null
            }

            override fun onCancel() {
            }

            override fun onRefuse() {
            }
        })
        nativeAd.setNativeAdListener(object : GMNativeExpressAdListener {
            override fun onAdClick() {}
            override fun onAdShow() {}
            override fun onRenderFail(view: View, msg: String, code: Int) {
            }

            override fun onRenderSuccess(width: Float, height: Float) {
                binding?.adContainer?.apply {
                    visibility = View.VISIBLE
                    // Clearing first keeps the container to a single express view even if
                    // rendering succeeds more than once.
                    removeAllViews()
                    addView(nativeAd.expressView)
                }
            }
        })
        nativeAd.render()
    }
}
