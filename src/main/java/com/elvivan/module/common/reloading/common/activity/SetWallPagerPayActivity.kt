/*
 * Lets the user pay for a face video with WeChat Pay or Alipay and then downloads it for use as a
 * live wallpaper. The video id, URL and cover come from the intent, and the chosen pay method is
 * kept in mPayByWechat, WeChat by default. onPaySuccess starts the download, and showDownloadStart
 * shows the loading dialog. onDownloadComplete stores the video path in AppPrefs and opens the
 * system live-wallpaper chooser, whose callback leads to the wallpaper success screen;
 * onDownloadFailed only shows a toast. The preview loops while the screen is visible.
 */
package com.elvivan.module.common.reloading.common.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivitySetWallPagerPayBinding
import com.elvivan.module.common.reloading.common.presenter.LoginPayPresenter2
import com.elvivan.module.common.service.wallpager.LiveWallpaperHelper
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.hjq.toast.Toaster
import contract.LoginPayContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.AdGate
import me.charity.core.ext.navigateAndFinish

/**
 * 设置动态壁纸支付界面: the face video ("videoId", "videoUrl", "videoCover") is bought by WeChat
 * Pay or Alipay; only after the pay SDK reports success is it downloaded to its video path and the
 * wallpaper success screen opened.
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/SetWallPagerPayActivity")
class SetWallPagerPayActivity :
    Hilt_SetWallPagerPayActivity<ActivitySetWallPagerPayBinding, LoginPayContract.View, LoginPayPresenter2>(),
    LoginPayContract.View {

    /**
     * 0 when the extra is missing; it is still used for the order and for the stored path.
     */
    private var mVideoId = 0L
    private var mVideoUrl: String? = null
    private var mVideoCover: String? = null
    /**
     * Starts on WeChat; selectPay keeps this flag and the two check boxes in step.
     */
    private var mPayByWechat = true

    override fun hasTitleBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVideoId = intent.getLongExtra("videoId", 0L)
        mVideoUrl = intent.getStringExtra("videoUrl")
        mVideoCover = intent.getStringExtra("videoCover")
        bindClickListeners(mBinding.pageFinish, mBinding.wxPayLayout, mBinding.aliPayLayout, mBinding.startPay)
        mBinding.wallPagerVideoPlayer.apply {
            setOnPreparedListener { it.isLooping = true }
            setVideoPath(mVideoUrl)
            start()
        }
    }

    @AdGate
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> finish()
            R.id.wx_pay_layout -> selectPay(true)
            R.id.ali_pay_layout -> selectPay(false)
            // The presenter receives only the id here; the URL is kept for the download after
            // payment.
            R.id.start_pay -> if (mPayByWechat) mPresenter.requestWechatOrder(mVideoId) else mPresenter.requestAlipayOrder(mVideoId)
        }
    }

    private fun selectPay(wechat: Boolean) {
        mPayByWechat = wechat
        mBinding.wxPayCheck.isChecked = wechat
        // Exactly one of the two boxes is checked at any time.
        mBinding.aliPayCheck.isChecked = !wechat
    }

    override fun onCaptchaSent() {
        Toaster.show("验证码已发送")
    }

    override fun showDownloadStart() {
        showLoading("下载中")
    }

    /**
     * Progress is not shown; only the loading dialog from showDownloadStart appears.
     */
    override fun updateDownloadProgress(progress: Int) {}

    /** The video is set through the system's live-wallpaper chooser; a confirmed choice opens the success screen. */
    override fun onDownloadComplete() {
        hideLoading()
        // Saved before the chooser opens, so the path is stored whatever happens in the chooser.
        AppPrefs.previewWallPagerVideoDesPath = AppStorageDirs.getVideoPath(mVideoId)
        // The lambda runs through mStartActivityLauncher when the chooser reports back, and only
        // then does the success screen open and this one close.
        LiveWallpaperHelper.launchLiveWallpaperChooser(mStartActivityLauncher) {
            navigateAndFinish(
                "/common/reloading/SetWallPagerSuccessActivity",
                bundleOf("videoId" to mVideoId, "videoCover" to mVideoCover),
                true
            )
        }
    }

    override fun onDownloadFailed() {
        hideLoading()
        Toaster.show("视频下载失败，请稍后再试")
    }

    /** The pay SDK reported a finished payment: the video is fetched for the wallpaper. */
    override fun onPaySuccess() {
        val videoUrl = mVideoUrl
        if (videoUrl.isNullOrEmpty()) {
            // With no URL there is nothing to download, so the paid case ends like a failed
            // download.
            onDownloadFailed()
            return
        }
        mPresenter.downloadVideo(mVideoId, videoUrl)
    }

    override fun onSwitchConfigLoaded() {}

    override fun onPause() {
        super.onPause()
        // The preview stops while the screen is hidden and starts again in onResume.
        mBinding.wallPagerVideoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.wallPagerVideoPlayer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview player with the screen.
        mBinding.wallPagerVideoPlayer.stopPlayback()
    }
}
