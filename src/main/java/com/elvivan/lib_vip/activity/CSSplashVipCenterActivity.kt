/*
 * Runs a splash-style VIP offer screen. It plays a looping background video with a cover, shows a
 * promotional image and text, and colours the pay button and price from one of two colour sets
 * chosen by a product-id check. Its views are handed to the inherited base through getter
 * overrides. The four route fields hold strings copied from intent extras by the companion
 * injector, and they keep their empty defaults when no extra is supplied. Video playback follows
 * the activity lifecycle: it pauses in onPause, resumes in onResume and is released in onDestroy.
 */
package com.elvivan.lib_vip.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.service.callback.ServiceCallbacks
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ktx.immersionBar
import com.elvivan.lib_common_new.widget.video.TXVodPlayerWrapper as VodPlayerListener
import com.elvivan.lib_vip.databinding.CsVipActivitySplashVipPageBinding
import com.elvivan.lib_vip_res.R
import com.noober.background.drawable.DrawableCreator
import dagger.hilt.android.AndroidEntryPoint
import app.provider.Cache
import app.net.response.RequestHeaderStore
import ui.contextColor
import ui.contextDimen
import ui.loadImage

@AndroidEntryPoint
@Route(path = "/vip/SplashVipCenterActivity")
class CSSplashVipCenterActivity :
    Hilt_CSSplashVipCenterActivity<CsVipActivitySplashVipPageBinding,
            ServiceCallbacks.ServiceListener,
            Cache>(), ServiceCallbacks.ServiceListener {

    /**
     * Each route field starts as an empty string, so a missing extra leaves it empty when initView
     * uses it.
     */
    @Autowired(name = "video_url")
    @JvmField
    var mVideoUrl: String = ""

    @Autowired(name = "video_cover")
    @JvmField
    var mVideoCover: String = ""

    @Autowired(name = "vip_image")
    @JvmField
    var mDesImage: String = ""

    @Autowired(name = "vip_content")
    @JvmField
    var mContent: String = ""

    override fun initView() {
        // This is computed once and picks between the two colour sets. Only an exact match with
        // the compared id selects the cs_default_ colours; any other value uses the plain ones.
        val isDefaultStyle = RequestHeaderStore.getProductId3() == "1006001"

        mBinding.apply {
            videoView.apply {
                // The player wrapper is bound to this activity before any playback call below is
                // made.
                setTXVodPlayer(VodPlayerListener(this@CSSplashVipCenterActivity))
                setLoop(true)
                setRenderMode(true)
                // The cover is set before startPlay, so it is already in place when playback
                // begins.
                setThumb(mVideoCover)
                startPlay(mVideoUrl)
            }

            vipImage.apply {
                loadImage(this, mDesImage)
            }
            contentText.text = mContent

            // The background is a gradient at angle 0 from the start colour to the end colour,
            // with dp_22 rounded corners. It replaces the button's previous background.
            val gradientDrawable = DrawableCreator.Builder()
                .setCornersRadius(contextDimen(this@CSSplashVipCenterActivity, me.charity.core.R.dimen.dp_22))
                .setGradientAngle(0)
                .setGradientColor(
                    contextColor(
                        this@CSSplashVipCenterActivity,
                        if (isDefaultStyle) R.color.cs_default_splash_vip_start_pay_start_color
                        else R.color.splash_vip_start_pay_start_color
                    ),
                    contextColor(
                        this@CSSplashVipCenterActivity,
                        if (isDefaultStyle) R.color.cs_default_splash_vip_start_pay_end_color
                        else R.color.splash_vip_start_pay_end_color
                    )
                )
                .build()
            payButton.background = gradientDrawable
            payButton.setTextColor(
                contextColor(
                    this@CSSplashVipCenterActivity,
                    if (isDefaultStyle) R.color.cs_default_splash_vip_start_pay_text_color
                    else R.color.splash_vip_start_pay_text_color
                )
            )
            priceText.setTextColor(
                contextColor(
                    this@CSSplashVipCenterActivity,
                    if (isDefaultStyle) R.color.cs_default_splash_vip_show_price_color
                    else R.color.splash_vip_show_price_color
                )
            )
        }

        // The base initView runs only after the video, image, text and colours are configured.
        // Whatever it does with the getter views therefore works on already styled views.
        super.initView()
    }

    /**
     * The getters below give the inherited base direct access to the binding's views. None of them
     * can return null here, because each one reads a binding property.
     */
    override fun getNewUserLabel(): View? {
        return mBinding.newUserLabel
    }

    override fun getUserName(): AppCompatTextView? {
        return mBinding.userName
    }

    override fun getPageFinish(): View? {
        return mBinding.pageFinish
    }

    override fun getPayButton(): AppCompatTextView? {
        return mBinding.payButton
    }

    override fun getUserAvatar(): View? {
        return mBinding.userAvatar
    }

    override fun getPriceText(): AppCompatTextView? {
        return mBinding.priceText
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after the base teardown has run.
        mBinding.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Status bar fonts are set to light on every resume, not only on first creation.
        immersionBar { statusBarDarkFont(false) }
        mBinding.videoView.resume()
    }
}
