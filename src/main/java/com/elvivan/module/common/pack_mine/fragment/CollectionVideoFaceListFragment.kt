/*
 * Shows the user's collected items in a two-column staggered grid, loading them page by page
 * through the presenter and handing each result to handlePagingResult. Tapping an item asks the
 * presenter for preview data, and the presenter answers through startReloadingPreview, which opens
 * ReloadingPreviewActivity. The pageNum counter is shared with the paging helpers and is set to 1
 * before every full reload.
 */
package com.elvivan.module.common.pack_mine.fragment

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.Toaster
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.FragmentMyCollectionListBinding
import com.elvivan.module.common.pack_mine.adapter.MyCollectionFaceAdapter
import com.elvivan.module.common.pack_mine.presenter.CollectionPresenter
import com.elvivan.module.common.reloading.common.activity.ReloadingPreviewActivity
import contract.CollectionContract.View as ReloadingView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.aop.AdGate
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration

/**
 * 我的-收藏-视频列表
 */
@AndroidEntryPoint
@Route(path = "/common/mine/CollectionVideoFaceListFragment")
class CollectionVideoFaceListFragment : Hilt_CollectionVideoFaceListFragment<FragmentMyCollectionListBinding, ReloadingView, CollectionPresenter>(),
    ReloadingView {
    private val startActivityLauncher = com.dylanc.activityresult.launcher.StartActivityLauncher(this)

    @Inject
    lateinit var mMyCollectionFaceAdapter: MyCollectionFaceAdapter

    override fun initView() {
        // The item is looked up by adapter position and may be null, a case
        // startFacePreviewActivity handles.
        mMyCollectionFaceAdapter.setOnItemClickListener { _, _, position ->
            startFacePreviewActivity(mMyCollectionFaceAdapter.getItem(position))
        }

        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.adapter = mMyCollectionFaceAdapter
        mBinding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                requireContext(),
                R.dimen.dp_11
            )
        )
        // Each page number the refresh layout requests goes straight to loadCollectionPage.
        setupPagingListener(mBinding.refreshLayout, object : PagingCallback {
            override fun onPageRequested(page: Int) = mPresenter.loadCollectionPage(page)
        })
    }


    @AdGate
    private fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {
        // A null item shows a toast and makes no presenter call, so no preview opens.
        if (reloadingBean == null) {
            Toaster.show("数据异常，请稍后再试")
            return
        }

        // Only the two ids are sent; the preview opens later, when the presenter calls
        // startReloadingPreview.
        mPresenter.loadPreview(
            reloadingBean.collection_id, reloadingBean.customBusinessId,
        )
    }

    override fun startReloadingPreview(
        startPosition: Int,
        reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        // The presenter's start position, list and paging flags are passed unchanged, and
        // reloadingType is fixed at 1.
        startActivityLauncher.launch(ReloadingPreviewActivity::class.java, bundleOf("pageFrom" to ReloadingPreviewActivity.PREVIEW_TYPE_COLLECTION
            ,"reloadingType" to 1
            ,"startPosition" to startPosition
            ,"reloadingMultitypeBeanList" to reloadingMultitypeBeanList
            ,"hasPrePage" to hasPrePage
            ,"hasNextPage" to hasNextPage)){ resultCode: Int, intent: Intent? ->
            // Reload from the first page when the preview reports a change
            if (Activity.RESULT_OK == resultCode) {
                // Resetting pageNum first keeps the paging counter in step with the page-1
                // request, so later pages continue from 2.
                pageNum = 1
                mPresenter.loadCollectionPage(pageNum)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A reload happens only while the adapter is empty, so returning to a filled list sends no
        // request and keeps its items.
        if (mMyCollectionFaceAdapter.data.isEmpty()) {
            pageNum = 1
            mPresenter.loadCollectionPage(1)
        }
    }

    fun run2Refresh() {
        // This only stops the refresh indicator; it loads nothing.
        mBinding.refreshLayout.finishRefresh()
    }

    override fun showCollectionList(basePagingBean: BasePagingBean<ReloadingBean>?) {
        // The result may be null and is passed on as is, with the refresh layout and adapter that
        // handlePagingResult updates.
        handlePagingResult(mBinding.refreshLayout, mMyCollectionFaceAdapter, basePagingBean)
    }
}
