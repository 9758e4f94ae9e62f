/*
 * Lets the user pay for a face video with WeChat Pay or Alipay and then downloads it for the call
 * show. The video id, URL and cover come from the intent. The chosen pay method is kept in
 * mPayByWechat, WeChat by default, and the start button sends the id to the matching presenter
 * call. paySuccess starts the download, showDownloadStart shows the loading dialog, and
 * downloadSuccess or downloadError closes it. On success the ringtone video path for the id is
 * stored in AppPrefs before the success screen opens.
 */
package com.elvivan.module.common.reloading.common.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivitySetCallShowPayBinding
import com.elvivan.module.common.reloading.common.presenter.LoginPayPresenter
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.hjq.toast.Toaster
import contract.LoginPayContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.AdGate
import me.charity.core.ext.navigateAndFinish

/**
 * 设置来电秀支付界面: the face video ("videoId", "videoUrl", "videoCover") is bought by WeChat Pay
 * or Alipay (`/index/Order/wxpayldx|alipayldx`); only after the pay SDK reports success is it
 * downloaded to the ringtone path and the call-show success screen opened.
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/SetCallShowPayActivity")
class SetCallShowPayActivity :
    Hilt_SetCallShowPayActivity<ActivitySetCallShowPayBinding, LoginPayContract.View2, LoginPayPresenter>(),
    LoginPayContract.View2 {

    /**
     * 0 when the extra is missing; it is still sent for payment and used for the stored path.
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
        mBinding.callShowVideoPlayer.apply {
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
            // Only the id goes to payment; the URL is kept for the download after the payment
            // succeeds.
            R.id.start_pay -> if (mPayByWechat) mPresenter.payWithWechat(mVideoId) else mPresenter.payWithAlipay(mVideoId)
        }
    }

    private fun selectPay(wechat: Boolean) {
        mPayByWechat = wechat
        mBinding.wxPayCheck.isChecked = wechat
        // Exactly one of the two boxes is checked at any time.
        mBinding.aliPayCheck.isChecked = !wechat
    }

    override fun smsSent() {
        Toaster.show("验证码已发送")
    }

    override fun showDownloadStart() {
        showLoading("下载中")
    }

    // setProgress(Int) of the contract is served by Activity.setProgress (final there).

    override fun downloadSuccess() {
        hideLoading()
        // The path is built from mVideoId and saved before navigating, so it is already stored
        // when the success screen opens.
        AppPrefs.usingCallShowVideoDesPath = AppStorageDirs.getRingtoneVideoPath(mVideoId)
        // "pageFrom" tells the success screen that it was reached from the face-swap flow.
        navigateAndFinish(
            "/common/reloading/SetCallShowSuccessActivity",
            bundleOf(
                "videoId" to mVideoId,
                "videoCover" to mVideoCover,
                "pageFrom" to SetCallShowSuccessActivity.PAGE_FROM_RELOADING
            ),
            true
        )
    }

    override fun downloadError() {
        hideLoading()
        Toaster.show("视频下载失败，请稍后再试")
    }

    /** The pay SDK reported a finished payment: the video is fetched for the call show. */
    override fun paySuccess() {
        val videoUrl = mVideoUrl
        // With no URL there is nothing to fetch, so the paid case is reported like a failed
        // download.
        if (videoUrl.isNullOrEmpty()) {
            downloadError()
            return
        }
        // Download progress and its end come back through showDownloadStart, downloadSuccess and
        // downloadError.
        mPresenter.downloadVideo(mVideoId, videoUrl)
    }

    override fun switchConfigLoaded() {}

    override fun onPause() {
        super.onPause()
        // The preview stops while the screen is hidden and starts again in onResume.
        mBinding.callShowVideoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.callShowVideoPlayer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview player with the screen.
        mBinding.callShowVideoPlayer.stopPlayback()
    }
}
