/*
 * Drives the VIP purchase screen. Most methods are overrides that hand binding views, colors and
 * the package adapter to the Hilt_VipCenterActivity base, which also holds mOrderFrom,
 * deferredJump and the payment callbacks used here. onCreate reads the cold-start flag, sets up
 * the status bar, then runs initRecyclerAndPay. That method either calls setupVipInfoViews at once
 * from cached AppCache values or calls onRefresh on deferredJump. The lifecycle overrides pause,
 * resume and release the video view and stop the rotation polling.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter

import helper.AppCache
import utils.MyXPopupUtils as PopupHelper
import app.realm.RetainDataStore
import app.realm.ToastHelper
import ui.contextColor
import ui.loadImage
import app.ui.common.isVisible
import common.startShake
import app.imageselect.CouponPopupManager
import analytics.EventReporter
import event.PayEvent
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ActivityVipCenterScanBinding
import com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterContract.VipItemClickListener
import com.elvivan.implement_module_scanner.ui.vipcenter.adapter.LoveVipAdapter
import com.elvivan.implement_module_scanner.ui.vipcenter.adapter.VIPRotationLeoAdapter
import com.elvivan.implement_module_scanner.ui.vipcenter.dialog.PaymentAgreementXPopup
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.widget.video.TXVodPlayerWrapper as VideoPlayer
import com.elvivan.lib_vip.adapter.BasePackageAdapter
import me.charity.core.frame.decoration.SpacesItemDecoration
import androidx.appcompat.widget.AppCompatImageView
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reachable by the route path below. It also passes itself as the VipItemClickListener type
 * argument.
 */
@AndroidEntryPoint
@Route(path = "/scanner/activity/VipCenterActivity")
class VipCenterActivity : Hilt_VipCenterActivity<ActivityVipCenterScanBinding, VipItemClickListener, VipCenterPresenter>(), VipItemClickListener {
    /**
     * Filled from the intent extra named "data". Its routePath query is read by
     * parseColdStartFlag.
     */
    @JvmField
    @Autowired(name = "data")
    var mBean: ReloadingBean? = null


    override fun getAgreementView(): View? {
        return mBinding.layoutAgreement
    }

    /**
     * Both branches hand finish to showRetainPopup as a callback, so the page closes after the
     * popup. When mOrderFrom is "splash_page", the cold-start popup check decides. Otherwise the
     * normal popup check applies, and a null mOrderFrom always finishes at once.
     */
    override fun handleBackOrFinish() {
        if ("splash_page" == mOrderFrom) {
            if (CouponPopupManager.shouldShowNormalColdPopup()) {
                mOrderFrom?.let {
                    CouponPopupManager.showRetainPopup(this, mStartActivityLauncher, it) { finish() }
                }
            } else finish()
        } else {
            if (CouponPopupManager.shouldShowNormalPopup() && mOrderFrom != null) {
                mOrderFrom?.let {
                    CouponPopupManager.showRetainPopup(this, mStartActivityLauncher, it) { finish() }
                }
            } else finish()
        }
    }

    override fun getStartPayView(): TextView? {
        return mBinding.startPay
    }

    override fun getPriceView(): TextView? {
        return mBinding.tvPrice
    }

    override fun getAcceptAgreementPointView(): View? {
        return mBinding.acceptAgreementPoint
    }

    override fun getVipTitleView(): View? {
        return mBinding.vipTitle
    }

    override fun getAgreementNewColorHex(): String? {
        // Masking drops the alpha byte, so 0xFF3366CC becomes "#3366CC". The %06X format keeps
        // leading zeros, so 0xFF0000FF becomes "#0000FF".
        val color = ContextCompat.getColor(this,com.elvivan.module.res.R.color.agreement_new_color) and 0xFFFFFF
        return "#%06X".format(color)
    }

    override fun getDescriptionView(): TextView? {
        return mBinding.tvDescription
    }

    override fun getHeadImageView(): AppCompatImageView? {
        return  mBinding.imgLianhe
    }

    override fun getCoverImageView(): AppCompatImageView? {
        return  mBinding.imgCover
    }

    override fun getAgreementNormalColorHex(): String? {
        val color = ContextCompat.getColor(this, com.elvivan.module.res.R.color.agreement_normal_color) and 0xFFFFFF
        return "#%06X".format(color)
    }

    override fun getDialogContentView(): View? {
        return mBinding.dialogContent
    }

    override fun getAdTextView(): TextView? {
        return mBinding.tvAd
    }

    override fun getBenefitsView(): View? {
        return mBinding.layoutBenefits
    }

    /**
     * The first call creates the lazy adapter.
     */
    override fun getPackageAdapter(): BasePackageAdapter<*>? {
        return loveVipAdapter
    }

    override fun getBannerView(): View? {
        return mBinding.banner
    }

    override fun onPayClick() {
        // A true lifelong flag shows a toast and skips the base payment flow. A null user info or
        // a false flag falls through to super.
        if (AppCache.getUserInfo()?.lifelongFlag == true) {
            ToastHelper.show("已经是终身会员，不需要重复购买啦~")
        } else {
            super.onPayClick()
        }
    }


    override fun getVipRecyclerView(): RecyclerView? {
        return mBinding.rvVip
    }

    override fun getLianheColor(): Int = contextColor(R.color.lianhe_color)

    override fun getCloseButtonView(): View? {
        return mBinding.imgClose
    }

    override fun onVipClick() {
        setupVipInfoViews()
    }

    /**
     * ruleBean is set on each showing, so the popup reflects the current getRuleBean result.
     */
    override fun showPaymentAgreement() {
        EventReporter.report(this, "vipcenter.order.pop-up.1")
        paymentAgreementPopup.ruleBean = getRuleBean()
        PopupHelper.showFullPopup(this, paymentAgreementPopup)
    }

    /**
     * 设置会员视频、封面及权益轮播
     */
    fun setupVipInfoViews() {
        // Each call creates a new VideoPlayer and attaches it to the same video view.
        val hPlayer = mBinding.videoView
        LogUtils.dTag("看看当前vip数据", AppCache.getVipCoverImage(),AppCache.getVipVideoUrl(),AppCache.getVipVideoUrlLianhe())

        hPlayer.setThumbImageStyle(ImageView.ScaleType.CENTER_CROP)
        var tXVodPlayer = VideoPlayer(hPlayer.context)
        hPlayer.setTXVodPlayer(tXVodPlayer)
        hPlayer.setLoop(true)
        // The visibility of imgLianhe picks which pair of cached thumb and URL is used.
        if (mBinding.imgLianhe.isVisible()) {
            hPlayer.setThumb(AppCache.getVipThumb())
            // Only a non-empty URL ending in the exact suffix ".mp4" is played. For example,
            // "a.MP4" or an empty string is passed to loadImage instead.
            if (AppCache.getVipVideoUrlLianhe().isNotEmpty() && AppCache.getVipVideoUrlLianhe().endsWith(".mp4")) {
                hPlayer.play(AppCache.getVipVideoUrlLianhe())
            } else {
                loadImage(mBinding.imgVipCover, AppCache.getVipVideoUrlLianhe())
            }
        } else {
            hPlayer.setThumb(AppCache.getVipCoverImage())
            if (AppCache.getVipVideoUrl().isNotEmpty() && AppCache.getVipVideoUrl().endsWith(".mp4")) {
                hPlayer.play(AppCache.getVipVideoUrl())
            } else {
                loadImage(mBinding.imgVipCover, AppCache.getVipVideoUrl())
            }
        }

        // The list is built by splitting on commas, so "a,b" gives two items. An empty string
        // still gives one empty item.
        val data = AppCache.getVipQyImages().split(",").toMutableList()
        val leoRecyclerView = mBinding.rvRotation
        leoRecyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        val horizontalItemDecoration = SpacesItemDecoration(this, LinearLayoutManager.HORIZONTAL)
        horizontalItemDecoration.setParam(
            me.charity.core.R.color.transparent,
            me.charity.core.R.dimen.dp_8,
            me.charity.core.R.dimen.dp_8,
            me.charity.core.R.dimen.dp_8
        )
        // The count check keeps repeated calls from stacking spacing decorations. Any existing
        // decoration skips the add.
        if (leoRecyclerView.itemDecorationCount == 0) leoRecyclerView.addItemDecoration(horizontalItemDecoration)
        // A new adapter is built on every call, then polling starts. onDestroy stops it.
        leoRecyclerView.setAdapter(VIPRotationLeoAdapter(data))
        leoRecyclerView.startPoll()
    }




    override fun onDestroy() {
        super.onDestroy()
        // Release runs after super.onDestroy, while mBinding is still referenced here.
        mBinding.videoView.release()
        mBinding.rvRotation.stopPoll()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

    override fun paySuccess() {
        super.paySuccess()
        // The event is posted only after the base success handling returns.
        postEventBus(PayEvent("23"))
    }

    override fun getBottomBarView(): View? {
        return mBinding.layoutBottom
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate. mBinding is first used only after super.
        parseColdStartFlag()

        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(mBinding.titleBar)
        immersionBar.init()
        initRecyclerAndPay()
    }


    /**
     * 解析 Coldstartup 标记
     */
    fun parseColdStartFlag() {
        // For example, routePath "x?Coldstartup=1" yields "1" and sets mOrderFrom to
        // "Coldstartup". A null mBean or routePath, a missing key, or any other value leaves
        // mOrderFrom unchanged.
        val coldStartUp = mBean?.routePath?.let { Uri.parse(it).getQueryParameter("Coldstartup") }
        if ("1" == coldStartUp) {
            mOrderFrom = "Coldstartup"
        }
    }

    /**
     * The popup is built once, on first use. Its next-step button calls confirmPaymentAgreement.
     */
    val paymentAgreementPopup: PaymentAgreementXPopup by lazy {
        PaymentAgreementXPopup(this).apply {
            setOnStartNextStepClickListener { confirmPaymentAgreement() }
        }
    }

    override fun onPaymentCancelled() {
        super.onPaymentCancelled()
    }


    fun initRecyclerAndPay() {
        with(mBinding) {
            rvVip.let { recycler ->
                recycler.addItemDecoration(
                    SpacesItemDecoration(this@VipCenterActivity, LinearLayoutManager.HORIZONTAL).apply {
                        setParam(
                            me.charity.core.R.color.transparent,
                            me.charity.core.R.dimen.dp_16,
                            me.charity.core.R.dimen.dp_14,
                            me.charity.core.R.dimen.dp_14
                        )
                    }
                )
            }

            // Posting queues the shake on the button's message queue, after the current layout
            // work.
            startPay.post {
                startShake(startPay)
            }

        }
        // With no retain info stored, onRetry and onLoadMore are called on deferredJump.
        if (RetainDataStore.retainInfo == null) {
            deferredJump.onRetry()
            deferredJump.onLoadMore()
        }
        // An empty cached image list sends the work to onRefresh on deferredJump. Otherwise the
        // views are set up immediately from the cache.
        if (AppCache.getVipQyImages().isEmpty()){
            deferredJump.onRefresh()
        } else {
            setupVipInfoViews()
        }
    }

    override fun getTipView(): View? {
        return mBinding.layoutTip
    }

    /**
     * The adapter is created on first access with mAlphaView pointing at imgLianhe, so mBinding
     * must already exist at that point.
     */
    val loveVipAdapter: LoveVipAdapter by lazy {
        LoveVipAdapter().apply {
            mAlphaView = mBinding.imgLianhe
        }
    }

    companion object {
        const val ORDER_FROM_SHARE = "Share"
        const val KEY_ORDER_FROM = "orderFrom"
        const val SHARE_SOURCE = "Share"
        const val SHARE_TYPE = "Share"
        const val SHARE_CHANNEL = "Share"
        const val SHARE_PAGE = "Share"
        const val SHARE_ENTRY = "Share"
    }
}
