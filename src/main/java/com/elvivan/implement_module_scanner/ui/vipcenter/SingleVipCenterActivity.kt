/*
 * Shows a VIP center screen built from values held in AppSettings: a description, a first image, a
 * looping cover video or image, and a horizontal row of images. onCreate sets the order source
 * before base initialization, configures the status bar, then calls initData, which drives
 * deferredJump and binds content when images are already stored. A VIP item click rebinds the same
 * content. Confirming the agreement popup selects the agreement view and continues to the next
 * step. Pause, resume and destroy forward to the video player and the image row.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.databinding.ActivityVipCenterScanSingleBinding
import com.elvivan.implement_module_scanner.ui.vipcenter.adapter.VIPRotationLeoAdapter
import com.elvivan.implement_module_scanner.ui.vipcenter.dialog.PaymentAgreementXPopup
import com.elvivan.lib_common_new.widget.video.TXVodPlayerWrapper as TxVodPlayer
import storage.ScannerStore as AppSettings
import utils.MyXPopupUtils as PopupHelper
import dagger.hilt.android.AndroidEntryPoint
import app.ui.loadImage
import me.charity.core.frame.decoration.SpacesItemDecoration
import servicecenter.getMobClickAgentService
import app.realm.RetainDataStore

@AndroidEntryPoint
@Route(path = "/scanner/activity/SingleVipCenterActivity")
class SingleVipCenterActivity :
    Hilt_SingleVipCenterActivity<ActivityVipCenterScanSingleBinding, VipCenterContract.VipItemClickListener, VipCenterPresenter>(),
    VipCenterContract.VipItemClickListener {

    /**
     * These views feed the base class; secondaryText returns null, so no view is supplied for it.
     */
    override val titleText: AppCompatTextView?
        get() = mBinding.tvTitle
    override val clickWxPayJoinPoint: View?
        get() = mBinding.clickWxPayJoinPoint
    override val primaryBtnText: AppCompatTextView?
        get() = mBinding.tvPayPrice
    override val closeButton: View?
        get() = mBinding.btnClose
    override val agreementCheckView: View?
        get() = mBinding.clickAliPayJoinPoint

    override val secondaryText: AppCompatTextView?
        get() = null
    /**
     * Both values are color resource ids, not resolved colors.
     */
    override val agreementNormalColor: Int
        get() = com.elvivan.module.res.R.color.agreement_normal_color
    override val agreementHighlightColor: Int
        get() = com.elvivan.module.res.R.color.agreement_new_color

    override fun onVipClick() {
        bindContent()
    }

    /**
     * Created lazily on first use and then reused. Confirming marks clickAliPayJoinPoint, the same
     * view returned by agreementCheckView, as selected before startNextStep runs.
     */
    val paymentPopup: PaymentAgreementXPopup by lazy {
        PaymentAgreementXPopup(this).apply {
            setOnStartNextStepClickListener {
                mBinding.clickAliPayJoinPoint.isSelected = true
                startNextStep()
            }
        }
    }

    override fun showAgreementPopup() {
        // The safe call skips the event when no analytics service is available.
        getMobClickAgentService()?.onEventObject(this, "splash_vip_center.order.pop-up.1")
        // The rule is reassigned on every show because the popup instance is shared.
        paymentPopup.ruleBean = getRuleBean()
        PopupHelper.showFullPopup(this, paymentPopup)
    }

    fun markColdStartup() {
        // Runs before super.onCreate, so mOrderFrom is already set during base initialization.
        mOrderFrom = "Coldstartup"
    }

    /**
     * onRefresh is always called once, and a second time when no images are stored; otherwise
     * content is bound at once. When there is no saved retain info, onRetry and onLoadMore also
     * run.
     */
    fun initData() {
        deferredJump.onRefresh()
        if (AppSettings.vipQyImages2.isEmpty()) {
            deferredJump.onRefresh()
        } else {
            bindContent()
        }
        if (RetainDataStore.savedRetainInfo == null) {
            deferredJump.onRetry()
            deferredJump.onLoadMore()
        }
    }

    /**
     * Can run more than once, from initData and from onVipClick.
     */
    fun bindContent() {
        mBinding.tvVipDes.text = AppSettings.vipSingleDes2
        LogUtils.e("查看当前参数", "1111", AppSettings.vipFirstImage)
        mBinding.imageFirstIn.loadImage(AppSettings.vipFirstImage)
        mBinding.adContainerAnnotation.apply {
            setThumbImageStyle(ImageView.ScaleType.CENTER_CROP)
            setTXVodPlayer(TxVodPlayer(context))
            setRenderMode(true)
            setThumb(AppSettings.vipCoverImage2)
            setLoop(true)
            // Only a non-empty URL ending in ".mp4" is played. Any other value, including an empty
            // one, is loaded as an image: "a.mp4" plays, while "a.jpg" goes to imgVipCover.
            if (AppSettings.vipVideoUrl2.isNotEmpty() && AppSettings.vipVideoUrl2.endsWith(".mp4")) {
                play(AppSettings.vipVideoUrl2)
            } else {
                mBinding.imgVipCover.loadImage(AppSettings.vipVideoUrl2)
            }
        }

        // Comma-separated, so "a,b" gives two items, and an empty string gives one empty item.
        val images = AppSettings.vipQyImages2.split(",").toMutableList()
        mBinding.skipSplash.apply {
            layoutManager = LinearLayoutManager(this@SingleVipCenterActivity, LinearLayoutManager.HORIZONTAL, false)
            // The check stops repeated binds from stacking spacing decorations.
            if (itemDecorationCount == 0) addItemDecoration(SpacesItemDecoration(this@SingleVipCenterActivity, LinearLayoutManager.HORIZONTAL).apply {
                setParam(me.charity.core.R.color.transparent, me.charity.core.R.dimen.dp_8, me.charity.core.R.dimen.dp_8, me.charity.core.R.dimen.dp_8)
            })
            adapter = VIPRotationLeoAdapter(images)
            start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        markColdStartup()
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            titleBar(mBinding.titleBar)
            init()
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and stops the image row after the base teardown.
        mBinding.adContainerAnnotation.release()
        mBinding.skipSplash.stop()
    }

    override fun onPause() {
        super.onPause()
        // The player is paused and resumed together with the activity.
        mBinding.adContainerAnnotation.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.adContainerAnnotation.resume()
    }
}
