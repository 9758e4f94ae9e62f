/*
 * Shows one collection's details: a header with title and cover, above a two-column staggered grid
 * of items that the base class loads page by page through the presenter. The collection id comes
 * from routing injection or the intent extra, and a missing id (-1) shows a toast and closes the
 * screen before any loading starts. Three presenter callbacks deliver results: showSpecialInfo
 * fills the header, showReloadingList feeds the paging base, and openReloadingPreview launches the
 * preview screen. Entries of dataType -2 hold a nativeAd; clicks ignore them and onDestroy
 * destroys them.
 */
package com.elvivan.module.common.reloading.common.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SpecialInfoBean
import com.elvivan.module.common.databinding.ActivityReloadingSpecialDetailsBinding
import com.elvivan.module.common.reloading.common.adapter.ReloadingAdapter
import com.elvivan.module.common.reloading.common.presenter.ReloadingCollectionPresenter
import com.elvivan.module.common.util.AppPrefs
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contract.ReloadingContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.aop.AdGate
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.ext.getViewColor
import me.charity.core.ext.loadInto
import me.charity.core.frame.decoration.GridSpaceItemDecoration

/**
 * 重生合集详情
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingSpecialDetailsActivity")
class ReloadingSpecialDetailsActivity : Hilt_ReloadingSpecialDetailsActivity<ActivityReloadingSpecialDetailsBinding, ReloadingContract.ReloadingView, ReloadingCollectionPresenter, ReloadingMultitypeBean>(), ReloadingContract.ReloadingView {

    @Inject
    lateinit var mReloadingAdapter: ReloadingAdapter

    /**
     * The default of -1 marks the id as missing, and onCreate treats it that way; the intent extra
     * read in onCreate overrides any routed value.
     */
    @Autowired(name = "specialId")
    @JvmField
    var mSpecialId: Long = -1

    /**
     * Inverts whatever the base class returns; the title bar actually used here is
     * mBinding.titleBar, wired up in onCreate.
     */
    override fun hasTitleBar(): Boolean {
        return super.hasTitleBar().not()
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.smartRefreshLayout
    }

    override fun getAdapter(): BaseQuickAdapter<ReloadingMultitypeBean, *> {
        return mReloadingAdapter
    }

    /**
     * The paging base calls this with the page to load, and the results come back through
     * showReloadingList.
     */
    override fun fetchPage(pageNum: Int) {
        mPresenter.loadCollectionDetails(mSpecialId, pageNum)
    }

    /**
     * Presenter callback after loadPreviewVideos, which passes the item list and the previous/next
     * page flags straight to the preview screen.
     */
    override fun openReloadingPreview(startPosition: Int, specialId: Long, reloadingMultitypeBeanList: List<ReloadingMultitypeBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        ReloadingPreviewActivity.startSpecialPreview(this, specialId, startPosition, reloadingMultitypeBeanList, hasPrePage, hasNextPage)
    }

    override fun showSpecialInfo(specialInfoBean: SpecialInfoBean) {
        mBinding.apply {
            titleBar.setTitle(specialInfoBean.name)
            specialCover.loadInto(specialInfoBean.cover)
        }
    }

    /**
     * A null page is passed on unchanged, so the base class's paging handling deals with it.
     */
    override fun showReloadingList(basePagingBean: BasePagingBean<ReloadingMultitypeBean>?) {
        loadPagingResult(basePagingBean)
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 未开启录屏时禁止截屏和录屏
        AppPrefs.apply {
            // Capture is blocked only when both recording preferences are off; if either one is
            // on, FLAG_SECURE is not added.
            if (!isScreenRecordingOn && !isKolScreenRecordingOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }


        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        // The current value is the default, so a missing extra keeps the routed id or -1. For
        // example, with no extra and no route argument the id stays -1, the screen finishes, and
        // setupViews never runs.
        mSpecialId = intent.getLongExtra("specialId", mSpecialId)
        if (mSpecialId == -1L) {
            Toaster.show("数据异常，请稍后再试")
            finish()
            return
        }

        // Routes the left-button click to onLeftClick, which finishes the activity.
        mBinding.titleBar.setOnTitleBarListener(this)

        setupViews()
    }

    private fun setupViews() {

        // Header data is requested separately from the item list and arrives through
        // showSpecialInfo.
        mPresenter.loadSpecialCover(mSpecialId)

        // Scrims show as the header collapses, making the title bar opaque; when they hide, the
        // bar goes transparent again.
        mBinding.collapsingToolbarLayout.setOnScrimsListener { _, shown ->
            updateBarStyle(shown)
        }

        mBinding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = mReloadingAdapter
            addItemDecoration(GridSpaceItemDecoration(this@ReloadingSpecialDetailsActivity, me.charity.core.R.dimen.dp_11))
        }

        mReloadingAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = mReloadingAdapter.getItem(position)

            // Entries of dataType -2 are the ones destroyNativeAds releases, so they open nothing.
            if (item.dataType == -2) {
                return@setOnItemClickListener
            }

            // A null reloadingBean is tolerated here and rejected inside startFacePreviewActivity.
            startFacePreviewActivity(mReloadingAdapter.getItem(position).reloadingBean)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only while the adapter is empty, so coming back from the preview keeps the current
        // list. setPageNum(1) resets the base class's page counter before the first page is
        // requested.
        if (mReloadingAdapter.data.isEmpty()) {
            setPageNum(1)
            mPresenter.loadCollectionDetails(mSpecialId, 1)
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps a progress indicator from staying visible while the screen is paused.
        hideProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only entries still held in the adapter data are destroyed.
        destroyNativeAds()
    }

    /**
     * 销毁全部广告
     */
    private fun destroyNativeAds() {
        mReloadingAdapter.data.forEach {
            if (it.dataType == -2 && it.nativeAd != null) {
                it.nativeAd!!.destroy()
            }
        }
    }


    private fun updateBarStyle(shown: Boolean) {
        if (shown) {
            mBinding.titleBar.setBackgroundColor(mBinding.titleBar.getViewColor(R.color.c_181818))
            mBinding.titleBar.setTitleColor(mBinding.titleBar.getViewColor(R.color.white))
            // When the bar is opaque, the immersion bar pads topBar; otherwise it pads titleBar.
            ImmersionBar.with(this, false).apply {
                titleBar(mBinding.topBar)
                statusBarDarkFont(false)
                init()
            }
        } else {
            mBinding.titleBar.setBackgroundColor(mBinding.titleBar.getViewColor(R.color.transparent))
            mBinding.titleBar.setTitleColor(mBinding.titleBar.getViewColor(R.color.transparent))
            ImmersionBar.with(this, false).apply {
                titleBar(mBinding.titleBar)
                statusBarDarkFont(false)
                init()
            }
        }
    }

    /**
     * 跳转到试戴页面
     *
     * @param reloadingBean 重生数据
     */
    @AdGate
    private fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {
        // Shows a toast and sends no request when the item has no bean.
        if (reloadingBean === null) {
            Toaster.show("数据异常，请稍后再试")
            return
        }

        // The result returns asynchronously through openReloadingPreview.
        mPresenter.loadPreviewVideos(mSpecialId, reloadingBean.customBusinessId, reloadingBean.weigh)
    }
}
