package com.elvivan.module.common.reloading.common.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ExtraServiceUnlockStateBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.databinding.ActivityReloadingVideoMakeSuccessBinding
import com.elvivan.module.common.reloading.common.presenter.ReloadingPresenter
import com.hjq.toast.Toaster
import contract.ReloadingContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.AdGate
import me.charity.core.ext.navigateAndFinish

/**
 * 换脸视频制作成功界面: plays the made video; it can be saved to the album, or set as call show /
 * live wallpaper after the purchase check (`/index/face/checkPurchased`) through the pay screens.
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingVideoMakeSuccessActivity")
class ReloadingVideoMakeSuccessActivity :
    Hilt_ReloadingVideoMakeSuccessActivity<ActivityReloadingVideoMakeSuccessBinding, ReloadingContract.View, ReloadingPresenter>(),
    ReloadingContract.View {

    /** The made video. */
    @Autowired(name = "videoUrl")
    @JvmField
    var mVideoUrl: String? = null

    /** The template the video was made from. */
    @Autowired(name = "changeFaceBean")
    @JvmField
    var mReloadingBean: ReloadingBean? = null

    /** 1: from the preview screen (see ReloadingPreviewActivity.openVideoMakingActivity). */
    @Autowired(name = "pageStartFrom")
    @JvmField
    var mPageStartFrom = 1

    private val mVideoId: Long get() = mReloadingBean?.customBusinessId ?: 0L

    override fun hasTitleBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners(mBinding.pageFinish, mBinding.saveVideo, mBinding.setCallShow, mBinding.setWallPager)
        mBinding.videoPlayer.apply {
            setOnPreparedListener { it.isLooping = true }
            setVideoPath(mVideoUrl)
            start()
        }
    }

    @AdGate
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> finish()
            R.id.save_video -> retry()
            R.id.set_call_show -> mPresenter.checkPurchaseState(mVideoId)
            R.id.set_wall_pager -> mPresenter.checkVideoPurchaseState(mVideoId)
        }
    }

    /** Saves the made video to the album (again). */
    fun retry() {
        mPresenter.downloadVideo(mVideoId, mVideoUrl, 1)
    }

    /**
     * Called when a reward video is cached (RewardVideoLoadCallback). The ad SDK stand-in has no
     * ad to show, so nothing is shown here.
     */
    fun showRewardVideoAd() {}

    override fun showToast(message: String) {
        Toaster.show(message)
    }

    override fun onSmsSent() {}

    override fun onSwitchConfigLoaded() {}

    override fun showFaceMemberCheck(bean: CheckMemberBean) {
        hideLoading()
    }

    override fun onMemberCheckError() {
        hideLoading()
    }

    override fun onMemberStatusChecked(bean: CheckMemberBean) {}

    /** Call show: the pay screen asks for the video's price (pay answers unpaid without a payment). */
    override fun showPurchaseState(bean: ReloadingExtraServiceBuyStateBean) {
        navigateAndFinish("/common/reloading/SetCallShowPayActivity", payBundle())
    }

    /** Live wallpaper: same, through the wallpaper pay screen. */
    override fun showVideoPurchaseState(bean: ReloadingExtraServiceBuyStateBean) {
        navigateAndFinish("/common/reloading/SetWallPagerPayActivity", payBundle())
    }

    private fun payBundle() = bundleOf(
        "videoId" to mVideoId,
        "videoUrl" to mVideoUrl,
        "videoCover" to mReloadingBean?.cover
    )

    override fun showWallpaperPopupVideo(bean: ChangeFaceVideoExtraServicePopupVideoBean) {}

    override fun showPopupVideo(bean: ChangeFaceVideoExtraServicePopupVideoBean) {}

    override fun showUnlockState(bean: ExtraServiceUnlockStateBean) {}

    override fun showDownloadLoading() {
        showLoading("保存中")
    }

    override fun onProgress(progress: Int) {}

    override fun onDownloadSuccess(path: String) {
        hideLoading()
        navigateAndFinish(
            "/common/reloading/ReloadingVideoSaveSuccessActivity",
            bundleOf("videoPath" to path, "changeFaceBean" to mReloadingBean),
            true
        )
    }

    override fun onDownloadError() {
        hideLoading()
        Toaster.show("视频保存失败，请稍后再试")
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoPlayer.stopPlayback()
    }
}
