/*
 * onCreate picks one of three paths. A finished picture already held in
 * AppPrefs.reloadingPictureData goes straight to the success screen. A task id starts polling, and
 * with neither the failure state is shown. Polling runs through mQueryTask, which calls
 * PaintProgressPresenter.queryPaintProgress. Each onPaintResult that has no image yet reposts the
 * task on mHandler after QUERY_INTERVAL, until an image arrives or a null result ends the loop.
 * onDestroy removes any query still waiting.
 */
package com.elvivan.module.common.reloading.common.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.AIPaintTaskResultBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityReloadingMakingBinding
import com.elvivan.module.common.reloading.common.presenter.PaintProgressPresenter
import com.elvivan.module.common.util.AppPrefs
import contract.PaintProgressContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.ext.navigateAndFinish

/**
 * AI 绘画/特效图片制作中界面. The preview screen either hands over a finished picture (kept in
 * AppPrefs.reloadingPictureData) or a painting task id ("taskId") that is polled through
 * `/index/Painting_make/getPaintingProgress` until the picture is there.
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingPictureMakingActivity")
class ReloadingPictureMakingActivity :
    Hilt_ReloadingPictureMakingActivity<ActivityReloadingMakingBinding, PaintProgressContract.View, PaintProgressPresenter>(),
    PaintProgressContract.View {

    private var mReloadingBean: ReloadingBean? = null
    private var mTaskId: String? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * The task does nothing when mTaskId is null. It is posted on the main looper, so each later
     * query starts on the main thread.
     */
    private val mQueryTask = Runnable { mTaskId?.let { mPresenter.queryPaintProgress(it) } }

    override fun hasTitleBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null; it is used only for the thumbnail and is passed on unchanged to the success
        // screen.
        mReloadingBean = intent.getSerializableExtra("changeFaceBean") as ReloadingBean?
        mTaskId = intent.getStringExtra("taskId")
        bindClickListeners(mBinding.pageFinish)
        // The thumbnail falls back to image when cover is null.
        mReloadingBean?.let { Glide.with(this).load(it.cover ?: it.image).into(mBinding.thumbImage) }
        val pictureData = AppPrefs.reloadingPictureData
        when {
            // Stored picture data is used only when there is no task id; when a task id is present
            // the data is ignored and polling decides.
            mTaskId.isNullOrEmpty() && !pictureData.isNullOrEmpty() -> openMakeSuccess(pictureData)
            !mTaskId.isNullOrEmpty() -> mQueryTask.run()
            else -> onPaintResult(null)
        }
    }

    override fun onPaintResult(result: AIPaintTaskResultBean?) {
        // A null result is final: nothing is posted again, so polling stops here.
        if (result == null) {
            mBinding.progressNum.text = "制作失败"
            mBinding.errorMessage.isVisible = true
            mBinding.errorMessage.text = "图片制作失败，请稍后重试"
            return
        }
        val image = result.image
        if (image.isNullOrEmpty()) {
            // Example: if replies come with an empty image, each next query starts 3000 ms after
            // the previous reply, so waits add up to 3 s, 6 s, 9 s plus request time.
            mHandler.postDelayed(mQueryTask, QUERY_INTERVAL)
            return
        }
        openMakeSuccess(image)
    }

    private fun openMakeSuccess(image: String) {
        // The shared picture data is cleared before leaving, so a later visit to this screen does
        // not reuse this picture.
        AppPrefs.reloadingPictureData = null
        navigateAndFinish(
            "/common/reloading/ReloadingPictureMakeSuccessActivity",
            bundleOf("imageUrl" to image, "changeFaceBean" to mReloadingBean),
            true
        )
    }

    override fun onClick(v: View) {
        if (v.id == R.id.page_finish) finish()
    }

    override fun onDestroy() {
        // Removes a pending query, so no request is sent after the screen is gone.
        mHandler.removeCallbacks(mQueryTask)
        super.onDestroy()
    }

    companion object {
        private const val QUERY_INTERVAL = 3000L
    }
}
