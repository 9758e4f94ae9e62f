/*
 * An Android screen for buying a VIP package. It hands its data-binding views to a generic Hilt
 * base class through getter overrides, and it also acts as that base class's HomeDataCallbacks
 * listener. initView restyles the payment rows by product id, then builds a vertical text banner
 * and queues a button animator. loadData asks the viewModel for carousel text, pay info and ad
 * config. The listener callbacks fill the banner, the image strip and the background video.
 * mCarouselBanner is lateinit and is assigned only in initView, so onCarouselTextLoaded works only
 * after initView has run. The lifecycle overrides pause, resume and release the shared player,
 * animator and poller.
 */
package com.elvivan.lib_vip.activity

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.provider.User
import app.service.callback.HomeDataCallbacks
import app.net.response.RequestHeaderStore
import app.ui.contextColor
import app.ui.contextDimen
import app.ui.loadImage
import app.ui.viewColor
import app.ui.viewDimenPixelSize
import animation.createAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.widget.video.TXVodPlayerWrapper as VodPlayerListener
import com.elvivan.lib_vip.adapter.CarouselTextBannerAdapter
import com.elvivan.lib_vip.adapter.VIPRotationImageAdapter
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean
import com.elvivan.lib_vip.databinding.CsActivityVipCenterBinding
import com.elvivan.lib_vip_res.R
import com.noober.background.drawable.DrawableCreator
import com.zhpan.bannerview.BannerViewPager
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.frame.decoration.SpacesItemDecoration
import ZenveRex.SwitchConfigManager

/**
 * The class passes itself as the listener type argument, so the base class can call this
 * activity's onXxxLoaded overrides with the data it receives.
 */
@AndroidEntryPoint
@Route(path = "/vip/VipCenterActivity")
class CSVIPCenterActivity :
    Hilt_CSVIPCenterActivity<CsActivityVipCenterBinding, HomeDataCallbacks.HomeDataListener, User>(),
    HomeDataCallbacks.HomeDataListener {

    /**
     * The base class gets its views only through these getters, and what counts is the binding
     * field each one returns, not its name. For example, getCarouselBannerView supplies
     * wxPayLayout and getVipCloseImage supplies focusUserAvatar.
     */
    override fun getContentLayoutView(): View? = mBinding.contentLayout
    override fun getVipRecyclerView(): RecyclerView? = mBinding.packageRecyclerView
    override fun getStartPayView(): TextView? = mBinding.startPay
    override fun getVipSubtitleView(): TextView? = mBinding.vipSubtitle
    override fun getPaymentAgreementView(): TextView? = mBinding.paymentAgreement
    override fun getPayAgreementTitleView(): TextView? = mBinding.paymentAgreementTitle
    override fun getPayAgreementContainer(): View? = mBinding.paymentAgreementCheckbox
    override fun getVipBadgeImage(): AppCompatImageView? = mBinding.packageInfoImage
    override fun getPageFinishView(): View? = mBinding.pageFinish
    override fun getPaymentAgreementDescView(): View? = mBinding.paymentAgreementDesc
    override fun getCarouselBannerView(): View? = mBinding.wxPayLayout
    override fun getSingleWxPayView(): View? = mBinding.singleWxPayLayout
    override fun getAliPayContainer(): View? = mBinding.singleAliPayLayout
    override fun getVipCloseImage(): AppCompatImageView? = mBinding.focusUserAvatar

    override fun getVipHeaderView(): View? = mBinding.focusRecordLayout

    /**
     * This is assigned by findViewById in initView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCarouselBanner: BannerViewPager<CarouselTextBean>
    /**
     * This stays null until the posted runnable in initView runs, which is why onDestroy cancels
     * it through a safe call.
     */
    var startPayAnimator: AnimatorSet? = null

    /**
     * Two resource sets are picked by one product-id check. For every view below, the true branch
     * takes a cs_default_* id and the false branch takes the matching vip_* or cs_vip_* id. Each
     * drawable gets setBounds to its intrinsic size before use, because
     * setCompoundDrawablesRelative draws with whatever bounds are already set.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updatePayTypeViews() {
        // Product 1006001 uses the cs_default_* resource set
        val isNotVip =
            RequestHeaderStore.getProductId3() == "1006001"
        // Both background views get the same color, so the page and the package area stay one tone
        // in either branch.
        mBinding.taocanBgView.setBackgroundResource(if (isNotVip) R.color.cs_default_vip_page_bg_color else R.color.vip_page_bg_color)
        mBinding.rootAliasLayout.setBackgroundResource(if (isNotVip) R.color.cs_default_vip_page_bg_color else R.color.vip_page_bg_color)

        // getDrawable is platform-typed, so the `?.` guards the bounds call. The icon goes in the
        // start slot, which follows layout direction because the call is the Relative variant.
        resources.getDrawable(if (isNotVip) R.mipmap.cs_default_vip_ic_ali_pay_black_circle else R.mipmap.cs_vip_ic_ali_pay_black_circle, null)
            .also {
                it?.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                mBinding.aliPay.setCompoundDrawablesRelative(it, null, null, null)
            }
        // A ColorStateList is used instead of a single color, so the text color follows the view's
        // state without more code.
        mBinding.aliPay.setTextColor(
            resources.getColorStateList(
                if (isNotVip) com.elvivan.lib_vip.R.color.cs_default_vip_text_color_select else com.elvivan.lib_vip.R.color.cs_vip_text_color_select,
                null
            )
        )

        val aliPayCheckBoxChecked =
            resources.getDrawable(if (isNotVip) R.mipmap.cs_default_vip_ic_pay_type_checked else R.mipmap.cs_vip_ic_pay_type_checked, null)
        val aliPayCheckBoxUnChecked =
            resources.getDrawable(if (isNotVip) R.mipmap.cs_default_vip_ic_pay_type_check else R.mipmap.cs_vip_ic_pay_type_check, null)
        // DrawableCreator builds a state drawable that shows the checked icon when aliPayView is
        // selected and the unchecked one otherwise. Toggling selection is enough to switch the
        // icon.
        mBinding.aliPayView.background =
            DrawableCreator.Builder().setSelectedDrawable(aliPayCheckBoxChecked.also {
                it?.setBounds(
                    0,
                    0,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )
            }).setUnSelectedDrawable(aliPayCheckBoxUnChecked.also {
                it?.setBounds(
                    0,
                    0,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )
            }).build()

        // This is the single-option Alipay row: a solid fill with 8dp rounded corners, in the
        // color of the chosen branch.
        mBinding.singleAliPayLayout.background = (DrawableCreator.Builder()
            .setSolidColor(contextColor(if (isNotVip) R.color.cs_default_vip_page_wechat_single_bg_color else R.color.vip_page_wechat_single_bg_color)))
            .setCornersRadius(contextDimen(me.charity.core.R.dimen.dp_8)).build()
        mBinding.singleAliIcon.setImageResource(if (isNotVip) R.mipmap.cs_default_vip_ic_ali_pay_black_circle else R.mipmap.cs_vip_ic_ali_pay_black_circle)
        mBinding.singleAliText.setTextColor(contextColor(if (isNotVip) R.color.cs_default_vip_page_wechat_single_text_color else R.color.vip_page_wechat_single_text_color))
        val paySingleCheckBoxChecked = resources.getDrawable(
            if (isNotVip) {
                R.mipmap.cs_default_vip_ic_pay_type_checked
            } else {
                R.mipmap.cs_vip_ic_pay_type_checked
            },
            null
        )
        // Only the checked icon is attached, at the end slot, so the single Alipay row is always
        // drawn as chosen and has no unchecked state.
        mBinding.singleAliText.setCompoundDrawablesRelative(
            null,
            null,
            paySingleCheckBoxChecked.also {
                it?.setBounds(
                    0,
                    0,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )
            },
            null
        )
        // The WeChat block from here to maohao mirrors the Alipay block step for step, with the
        // same checked and unchecked pair and the same single-row styling.
        resources.getDrawable(if (isNotVip) R.mipmap.cs_default_vip_ic_wx_pay_black_circle else R.mipmap.cs_vip_ic_wx_pay_black_circle, null)
            .also {
                it?.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                mBinding.wxPay.setCompoundDrawablesRelative(it, null, null, null)
            }
        mBinding.wxPay.setTextColor(
            resources.getColorStateList(
                if (isNotVip) com.elvivan.lib_vip.R.color.cs_default_vip_text_color_select else com.elvivan.lib_vip.R.color.cs_vip_text_color_select,
                null
            )
        )

        val wxPayCheckBoxChecked =
            resources.getDrawable(if (isNotVip) R.mipmap.cs_default_vip_ic_pay_type_checked else R.mipmap.cs_vip_ic_pay_type_checked, null)
        val wxPayCheckBoxUnChecked =
            resources.getDrawable(if (isNotVip) R.mipmap.cs_default_vip_ic_pay_type_check else R.mipmap.cs_vip_ic_pay_type_check, null)
        mBinding.wxPayView.background =
            DrawableCreator.Builder().setSelectedDrawable(wxPayCheckBoxChecked.also {
                it?.setBounds(
                    0,
                    0,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )
            }).setUnSelectedDrawable(wxPayCheckBoxUnChecked.also {
                it?.setBounds(
                    0,
                    0,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )
            }).build()

        mBinding.singleWxPayLayout.background = (DrawableCreator.Builder()
            .setSolidColor((contextColor(if (isNotVip) R.color.cs_default_vip_page_wechat_single_bg_color else R.color.vip_page_wechat_single_bg_color))))
            .setCornersRadius(contextDimen(me.charity.core.R.dimen.dp_8)).build()
        mBinding.singleWxIcon.setImageResource(if (isNotVip) R.mipmap.cs_default_vip_ic_wx_pay_black_circle else R.mipmap.cs_vip_ic_wx_pay_black_circle)
        mBinding.singleWxText.setTextColor(contextColor(if (isNotVip) R.color.cs_default_vip_page_wechat_single_text_color else R.color.vip_page_wechat_single_text_color))
        val wxPaySingleCheckBoxChecked = resources.getDrawable(
            if (isNotVip) {
                R.mipmap.cs_default_vip_ic_pay_type_checked
            } else {
                R.mipmap.cs_vip_ic_pay_type_checked
            },
            null
        )
        mBinding.singleWxText.setCompoundDrawablesRelative(
            null,
            null,
            wxPaySingleCheckBoxChecked.also {
                it?.setBounds(
                    0,
                    0,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )
            },
            null
        )

        // maohao1 and maohao2 share one color choice.
        mBinding.maohao1.setTextColor(contextColor(if (isNotVip) R.color.cs_default_maohao_color else R.color.maohao_color))

        mBinding.maohao2.setTextColor(contextColor(if (isNotVip) R.color.cs_default_maohao_color else R.color.maohao_color))

        // loadImage comes from app.ui. Here it receives a mipmap id, not a URL.
        mBinding.paymentAgreementDesc.loadImage(if (isNotVip) R.mipmap.cs_default_vip_ic_payment_agreement_desc else R.mipmap.cs_vip_ic_payment_agreement_desc)

        val agreementCheckBoxChecked =
            resources.getDrawable(if (isNotVip) R.mipmap.cs_default_vip_ic_white_agreement_checked else R.mipmap.cs_vip_ic_white_agreement_checked, null)
        val agreementCheckBoxUnChecked =
            resources.getDrawable(if (isNotVip) R.mipmap.cs_default_vip_ic_white_agreement_normal else R.mipmap.cs_vip_ic_white_agreement_normal, null)
        // This view is also returned by getPayAgreementContainer, so whatever selection state the
        // base class puts on it picks the checked or the normal agreement icon.
        mBinding.paymentAgreementCheckbox.background =
            DrawableCreator.Builder().setSelectedDrawable(agreementCheckBoxChecked.also {
                it?.setBounds(
                    0,
                    0,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )
            }).setUnSelectedDrawable(agreementCheckBoxUnChecked.also {
                it?.setBounds(
                    0,
                    0,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )
            }).build()
    }

    /**
     * super.initView runs first, so base-class setup comes before the restyling. The styling has
     * to be applied here because it is not re-run on later data loads.
     */
    override fun initView() {
        super.initView()
        updatePayTypeViews()

        // Product 1009001 always shows the X close icon
        val isMaster =
            RequestHeaderStore.getProductId3() == "1009001"
        // The X icon wins if any of three flags is true. For example, mIsStartFromGuide true with
        // product 1006001 gives X. All three false gives the left-arrow close.
        mBinding.pageFinish.loadImage(if (mIsCustomAnim || mIsStartFromGuide || isMaster) com.elvivan.lib_vip.R.mipmap.cs_ic_black_x_close else com.elvivan.lib_vip.R.mipmap.cs_ic_black_left_close)

        // The video background color and FIT_XY thumbnail scaling are set up before
        // onReloadingLoaded can supply a thumbnail.
        mBinding.videoPlayer.apply {
            setbgColor(viewColor(R.color.vip_page_video_bg_color))
            setThumbImageStyle(ImageView.ScaleType.FIT_XY)
        }

        // `!!` makes a layout without carousel_text_banner fail here with a NullPointerException,
        // rather than later at the lateinit read.
        mCarouselBanner = mBinding.root.findViewById<BannerViewPager<CarouselTextBean>>(com.elvivan.lib_vip.R.id.carousel_text_banner)!!

        mCarouselBanner.apply {
            // Orientation 1 is ViewPager2's vertical mode, so the text items scroll upward.
            // Indicator visibility 8 is View.GONE.
            setOrientation(1)
            setCanLoop(true)
            setScrollDuration(1000)
            // Falls back to 3000 when no interval is configured
            setInterval(if (SwitchConfigManager.tipBannerInterval() == 0) 3000 else SwitchConfigManager.tipBannerInterval())
            // With user input off, only the automatic loop moves the banner.
            setUserInputEnabled(false)
            setIndicatorVisibility(8)

            // Only the second reveal width is non-zero (dp_25). The first is 0.
            setRevealWidth(
                0,
                viewDimenPixelSize(me.charity.core.R.dimen.dp_25)
            )

            // The banner gets the activity's lifecycle so its looping can follow the screen's
            // state.
            setLifecycleRegistry(lifecycle)
            setAdapter(CarouselTextBannerAdapter())
            // create() is called with no data. Items arrive later through refreshData in
            // onCarouselTextLoaded.
            create()
        }

        // Posting waits until after layout, so the animator is built once startPayLayout has been
        // measured. It is kept only so onDestroy can cancel it.
        mBinding.startPay.post {
            startPayAnimator =
                mBinding.startPayLayout.createAnimator()
        }
    }

    /**
     * These three requests run after the base class's loading. Of the callbacks below,
     * onCarouselTextLoaded applies carousel text, while onCarouselImageLoaded and
     * onReloadingLoaded apply images and video.
     */
    override fun loadData() {
        super.loadData()
        viewModel.loadCarouselText()
        viewModel.loadPayInfo()
        viewModel.loadAdConfig()
    }

    /**
     * A null bean changes nothing. Otherwise the cover image is always set. Looping playback of
     * materialUrl starts only when SwitchConfigManager enables the player, so with it off the
     * screen shows just the thumbnail.
     */
    override fun onReloadingLoaded(bean: ReloadingBean?) {
        if (bean != null) {
            mBinding.videoPlayer.apply {
                setThumb(bean.coverImage)
                if (SwitchConfigManager.isVideoPlayerEnabled()) {
                    setTXVodPlayer(VodPlayerListener(this@CSVIPCenterActivity))
                    setLoop(true)
                    setRenderMode(true)
                    startPlay(bean.materialUrl)
                }
            }
        }
    }

    /**
     * An empty list returns early and leaves the banner with its current items, or none, instead
     * of clearing it.
     */
    override fun onCarouselTextLoaded(carouselTextBeanList: List<CarouselTextBean>) {
        if (carouselTextBeanList.isEmpty()) return
        mCarouselBanner.apply {
            refreshData(carouselTextBeanList)
        }
    }

    /**
     * An empty list leaves the strip unset. Otherwise it gets a horizontal layout manager and
     * transparent 8dp gaps on each divider parameter.
     */
    override fun onCarouselImageLoaded(carouselTextImageBeanList: List<CarouselTextImageBean>) {
        if (carouselTextImageBeanList.isEmpty()) return

        mBinding.carouselImageRecyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(this@CSVIPCenterActivity, RecyclerView.HORIZONTAL, false)
            layoutManager = linearLayoutManager
            val spacesItemDecoration =
                SpacesItemDecoration(this@CSVIPCenterActivity, LinearLayout.HORIZONTAL)
            spacesItemDecoration.setDividerParams(
                me.charity.core.R.color.transparent,
                me.charity.core.R.dimen.dp_8,
                me.charity.core.R.dimen.dp_8,
                me.charity.core.R.dimen.dp_8
            )
            addItemDecoration(spacesItemDecoration)
            // toMutableList gives the adapter its own list, separate from the caller's.
            val vipRotationImageAdapter = VIPRotationImageAdapter(carouselTextImageBeanList.toMutableList())
            adapter = vipRotationImageAdapter
            // Auto-polling started here is stopped in onDestroy.
            startAutoPoll()
        }
    }

    /**
     * mBinding is used only after super.onCreate. ImmersionBar.setTitleBar then pads titleLayout
     * by the status-bar height so the title sits below it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
    }

    /**
     * The player is released and polling stopped even if no data ever arrived. The animator cancel
     * is skipped if the post never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoPlayer.release()
        startPayAnimator?.cancel()
        mBinding.carouselImageRecyclerView.stopAutoPoll()
    }

    /**
     * Pausing here pairs with the resume in onResume, so the video only plays while the screen is
     * in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Light status-bar text (dark font off) is applied again on every resume, not just once,
        // and the video then resumes.
        ImmersionBar.with(this, false).statusBarDarkFont(false)
            .init()
        mBinding.videoPlayer.resume()
    }
}
