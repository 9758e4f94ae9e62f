/*
 * Plays the saved video on a loop and shows, below it, a two-column grid of more face videos that
 * the presenter loads for the same business id and weight. Tapping a grid item asks the presenter
 * for that template's preview page, along with the last reviewed face id and weight from AppPrefs.
 * The presenter answers through showList, which opens ReloadingPreviewActivity with that page. The
 * other View callbacks are left empty here. Playback follows the lifecycle: it pauses in onPause,
 * starts again in onResume and stops in onDestroy.
 */
package com.elvivan.module.common.reloading.common.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.RecommendVideoBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.reloading.common.adapter.ReloadingAdapter
import com.elvivan.module.common.databinding.ActivityReloadingVideoSaveSuccessBinding
import com.elvivan.module.common.reloading.common.presenter.ReloadingPresenter3
import com.elvivan.module.common.util.AppPrefs
import com.hjq.toast.Toaster
import contract.ReloadingSaveContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.aop.AdGate
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.ext.navigateAndFinish

/**
 * 换脸视频保存成功界面: plays the saved video ("videoPath") and lists more face videos
 * (`/index/face/faceVideoList`); tapping one opens its preview (`/index/face/faceVideoPreviewPage`).
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingVideoSaveSuccessActivity")
class ReloadingVideoSaveSuccessActivity :
    Hilt_ReloadingVideoSaveSuccessActivity<ActivityReloadingVideoSaveSuccessBinding, ReloadingSaveContract.View, ReloadingPresenter3>(),
    ReloadingSaveContract.View {

    /** Set by ReloadingVideoSaveSuccessActivityInjector. */
    @Inject
    lateinit var mReloadingAdapter: ReloadingAdapter

    /**
     * Null when the extra is missing; the list query then falls back to business id 0 and weight
     * 0.
     */
    private var mReloadingBean: ReloadingBean? = null

    override fun hasTitleBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mReloadingBean = intent.getSerializableExtra("changeFaceBean") as ReloadingBean?
        bindClickListeners(mBinding.pageFinish, mBinding.backHome)
        mBinding.videoPlayer.apply {
            // Looping is set on the MediaPlayer once it is prepared, so the clip repeats instead
            // of stopping at its end.
            setOnPreparedListener { it.isLooping = true }
            setVideoPath(intent.getStringExtra("videoPath"))
            start()
        }
        // Two columns, the grid layout that ReloadingAdapter sizes its template cells for.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerView.adapter = mReloadingAdapter
        mReloadingAdapter.setOnItemClickListener { _, _, position ->
            val bean = mReloadingAdapter.getItem(position).reloadingBean ?: return@setOnItemClickListener
            mPresenter.loadPreviewPage(bean.customBusinessId, bean.weigh, AppPrefs.lastReviewFaceId, AppPrefs.lastReviewFaceWeigh)
        }
        // Only page 1 is requested here, and showVideoList replaces the whole list rather than
        // appending to it.
        mPresenter.loadFaceVideoList(mReloadingBean?.customBusinessId ?: 0L, mReloadingBean?.weigh ?: 0, 1)
    }

    @AdGate
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> finish()
            // Goes to the app's main screen and closes this one.
            R.id.back_home -> navigateAndFinish("/app/entrance/MainActivity", null, true)
        }
    }

    override fun showToast(message: String) {
        Toaster.show(message)
    }

    override fun onSwitchConfigDone() {}

    override fun showBuyState(bean: ReloadingExtraServiceBuyStateBean) {}

    override fun showBusinessBuyState(bean: ReloadingExtraServiceBuyStateBean) {}

    override fun showRecommendVideo(bean: RecommendVideoBean) {}

    override fun onSmsCodeSent() {}

    override fun showDownloadStart() {}

    override fun updateDownloadProgress(progress: Int) {}

    override fun onDownloadSuccess(path: String) {}

    override fun onDownloadError() {}

    override fun showWallpaperPopup(bean: ChangeFaceVideoExtraServicePopupVideoBean) {}

    override fun showPopupVideo(bean: ChangeFaceVideoExtraServicePopupVideoBean) {}

    override fun showVideoList(pagingBean: BasePagingBean<ReloadingMultitypeBean>?) {
        // setList replaces the adapter's data, so a null page or null data leaves the grid empty.
        mReloadingAdapter.setList(pagingBean?.data)
    }

    override fun showList(
        startPosition: Int,
        reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        // Closes the loading indicator before leaving for the preview.
        hideLoading()
        // Opens the preview at startPosition within the given list; hasPrePage and hasNextPage
        // tell it whether more pages exist before and after it.
        ReloadingPreviewActivity.startRecommendPreview(
            this, startPosition, reloadingMultitypeBeanList, hasPrePage, hasNextPage,
            AppPrefs.lastReviewFaceId, AppPrefs.lastReviewFaceWeigh
        )
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback while the screen is hidden; onResume restarts it.
        mBinding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // On first show this follows the start() already called in onCreate.
        mBinding.videoPlayer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the screen goes away.
        mBinding.videoPlayer.stopPlayback()
    }
}
