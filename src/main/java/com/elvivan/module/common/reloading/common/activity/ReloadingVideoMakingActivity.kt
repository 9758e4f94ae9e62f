/*
 * Polls a face-swap task until it produces a video, then hands over to the made-video screen.
 * onCreate reads the template and the task from the intent extras, shows the template thumbnail
 * and sends the first query. Each reply reaches onFaceTaskResult, which either re-posts the same
 * Runnable on the main-thread Handler after QUERY_INTERVAL or navigates away with the video URL. A
 * missing task or an error reply shows the failure text and ends the loop, because nothing posts
 * the Runnable again.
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
import com.elvivan.module.common.bean.ChangeFaceSuccessBean
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityReloadingMakingBinding
import com.elvivan.module.common.reloading.common.presenter.FaceTaskPresenter
import contract.FaceTaskContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.ext.navigateAndFinish

/**
 * 换脸视频制作中界面: polls the face-swap task created by the preview screen
 * (`/index/face/queryFaceTask`) until the made video is there, then opens the made-video screen.
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingVideoMakingActivity")
class ReloadingVideoMakingActivity :
    Hilt_ReloadingVideoMakingActivity<ActivityReloadingMakingBinding, FaceTaskContract.FaceTaskView, FaceTaskPresenter>(),
    FaceTaskContract.FaceTaskView {

    private var mReloadingBean: ReloadingBean? = null
    private var mChangeFaceTaskBean: ChangeFaceTaskBean? = null
    /**
     * Defaults to 1 when the extra is absent; this screen only passes it on to the next one.
     */
    private var mPageStartFrom = 1
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * A single shared Runnable instance, so removeCallbacks in onDestroy can match and cancel the
     * exact pending post.
     */
    private val mQueryTask = Runnable { queryTask() }

    override fun hasTitleBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mReloadingBean = intent.getSerializableExtra("changeFaceBean") as ReloadingBean?
        mChangeFaceTaskBean = intent.getSerializableExtra("changeFaceTaskBean") as ChangeFaceTaskBean?
        mPageStartFrom = intent.getIntExtra("pageStartFrom", mPageStartFrom)
        bindClickListeners(mBinding.pageFinish)
        // Loads cover when it is non-null and falls back to image otherwise.
        mReloadingBean?.let { Glide.with(this).load(it.cover ?: it.image).into(mBinding.thumbImage) }
        if (mChangeFaceTaskBean == null) {
            // -1 marks the local case of a missing task extra and appears in the error text as
            // "(-1)"; returning here means no query is ever sent.
            onFaceTaskError(-1)
            return
        }
        queryTask()
    }

    private fun queryTask() {
        // Does nothing without a task bean, so a leftover post cannot query without a task id.
        mChangeFaceTaskBean?.let { mPresenter.queryFaceTask(it.task_id) }
    }

    override fun onFaceTaskResult(faceTaskBean: ChangeFaceSuccessBean?) {
        val video = faceTaskBean?.video
        // A null reply, a null video and "" all count as not ready yet.
        if (video.isNullOrEmpty()) {
            // Still making: ask again a little later.
            mHandler.postDelayed(mQueryTask, QUERY_INTERVAL)
            return
        }
        // Passes the template and pageStartFrom through unchanged, so the made-video screen gets
        // the same context this screen was given.
        navigateAndFinish(
            "/common/reloading/ReloadingVideoMakeSuccessActivity",
            bundleOf(
                "videoUrl" to video,
                "changeFaceBean" to mReloadingBean,
                "pageStartFrom" to mPageStartFrom
            ),
            true
        )
    }

    override fun onFaceTaskError(errorCode: Int) {
        // After an error nothing is re-posted, so the screen stays on this text until the user
        // leaves.
        mBinding.progressNum.text = "制作失败"
        mBinding.errorMessage.isVisible = true
        mBinding.errorMessage.text = "视频制作失败，请稍后重试（$errorCode）"
    }

    override fun onClick(v: View) {
        if (v.id == R.id.page_finish) finish()
    }

    override fun onDestroy() {
        // Cancels a query still waiting in the Handler so that it cannot reach the presenter after
        // the screen is destroyed.
        mHandler.removeCallbacks(mQueryTask)
        super.onDestroy()
    }

    companion object {
        /**
         * The wait starts only after each reply, so with instant replies the queries run at about
         * 0, 3, 6 s and so on, and a slow server stretches each gap by its reply time.
         */
        private const val QUERY_INTERVAL = 3000L
    }
}
