/*
 * Shows a centered progress popup during an export. Callers update it through setMessageContent
 * and setProgress, and may call loadNativeAd to place one feed ad in adContainer. The ad path
 * loads through GMFeedADManager, keeps only the first ad, attaches dislike and express listeners
 * and renders it. A successful render puts the express view into the container. mNativeAd tracks
 * the live ad so that a dislike or onDestroy can empty the container and destroy the ad.
 */
package com.elvivan.module.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.elvivan.gromore.GMFeedADManager
import com.elvivan.module.common.databinding.XpopupExportWaitingBinding
import com.elvivan.module.common.util.AppPrefs
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.R

class ExportWaitingXPopup(context: Context) : CenterPopupView(context) {
    private var binding: XpopupExportWaitingBinding? = null

    /**
     * Keeps the message when it is set before binding exists. onCreate applies it then, and null
     * or empty leaves the layout's own text.
     */
    private var mMessageContent: String? = ""

    /**
     * The ad whose view may be in adContainer. It is set before rendering, so onDestroy can
     * release it even if rendering never succeeds.
     */
    private var mNativeAd: GMNativeAd? = null

    override fun getImplLayoutId(): Int = com.elvivan.module.common.R.layout.xpopup_export_waiting

    override fun onCreate() {
        super.onCreate()
        binding = XpopupExportWaitingBinding.bind(popupImplView)
        if (!mMessageContent.isNullOrEmpty()) {
            binding?.messageText?.text = mMessageContent
        }
    }

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    override fun onDestroy() {
        super.onDestroy()
        binding?.run {
            adContainer.apply {
                removeAllViews()
                visibility = View.GONE
            }
        }
        mNativeAd?.destroy()
        mNativeAd = null
    }

    fun loadNativeAd(activity: FragmentActivity) {
        // No ad is requested unless AppPrefs.isDefaultADShow allows it.
        if (!AppPrefs.isDefaultADShow) return
        val ad = GMFeedADManager(activity).apply {
            setNativeAdLoadCallback(object : GMNativeAdLoadCallback {
                override fun onAdLoaded(ads: MutableList<GMNativeAd>) {
                    // Only the first returned ad is shown, and an empty list shows nothing.
                    if (ads.isEmpty()) return
                    showNativeAd(activity, ads[0])
                }

                override fun onAdLoadedFail(adError: AdError) {
                    LogUtils.d(adError.toString())
                }
            })
        }
        // The second argument is the dimension resource id dp_304 from the core module's R, not a
        // pixel value.
        ad.loadAd("YOUR_GROMORE_AD_UNIT_ID", R.dimen.dp_304)
    }

    private fun showNativeAd(activity: FragmentActivity, data: GMNativeAd) {
        mNativeAd = data
        val dislikeInteractionCallback = object : GMDislikeCallback {
            override fun onSelected(position: Int, value: String?) {
                binding?.run {
                    adContainer.apply {
                        removeAllViews()
                        visibility = View.GONE
                    }
                }
                // The disliked ad is destroyed here, and the identity check below only clears the
                // field if it still points to this ad.
                data.destroy()
                if (mNativeAd === data) mNativeAd = null
            }

            override fun onCancel() {
            }

            override fun onRefuse() {
            }

            override fun onShow() {
            }
        }
        data.setDislikeCallback(activity, dislikeInteractionCallback)

        //设置广告视图的监听
        val expressListener: GMNativeExpressAdListener = object : GMNativeExpressAdListener {
            override fun onAdShow() {}
            override fun onAdClick() {}

            override fun onRenderSuccess(width: Float, height: Float) {
                binding?.run {
                    adContainer.apply {
                        // The container becomes visible only once rendering succeeds. Clearing it
                        // first means at most one express view is inside at a time.
                        visibility = View.VISIBLE
                        removeAllViews()
                        addView(data.expressView)
                    }
                }
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {}
        }
        data.setNativeAdListener(expressListener)
        //Start Rendering
        data.render()
    }

    fun setMessageContent(message: String) {
        mMessageContent = message
        // Before onCreate the binding is null, so only the stored field carries the text until
        // then.
        binding?.messageText?.text = message
    }

    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        // The value is not clamped; for example, 45 sets the bar to 45 and the label to "45%".
        binding?.progressBar?.setProgress(progress)
        binding?.progressText?.text = "$progress%"
    }
}
