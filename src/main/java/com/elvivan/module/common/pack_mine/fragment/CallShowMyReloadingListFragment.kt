/*
 * Lists the bought call-show videos in a two-column staggered grid, using the paging base class.
 * loadData asks PurchasedVideoPresenter for a page, and the presenter's reply arrives in
 * showVideoPage, which hands it to onPagingData. The base class reaches the refresh layout, list
 * and adapter through the three getters. initView connects the injected adapter's item clicks to
 * openCallShow, which sends the user on to another screen.
 */
package com.elvivan.module.common.pack_mine.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.FragmentCallShowManageListBinding
import com.elvivan.module.common.pack_mine.adapter.CallShowManageAdapter
import com.elvivan.module.common.pack_mine.presenter.PurchasedVideoPresenter
import com.elvivan.module.common.util.AppStorageDirs
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contract.PurchasedVideoContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.ext.navigateAndFinish
import me.charity.core.frame.decoration.GridSpaceItemDecoration

/**
 * 我的-来电秀-我的购买: the bought call-show videos, two columns, paged with preload. A tap opens
 * the local copy's preview, or the remake screen when the video is no longer on the device.
 */
@AndroidEntryPoint
@Route(path = "/common/mine/CallShowMyReloadingListFragment")
class CallShowMyReloadingListFragment :
    Hilt_CallShowMyReloadingListFragment<FragmentCallShowManageListBinding, PurchasedVideoContract.View, PurchasedVideoPresenter, ReloadingBean>(),
    PurchasedVideoContract.View {

    /**
     * Injected by Hilt when the fragment attaches, so it is already set when initView and
     * getAdapter use it.
     */
    @Inject
    lateinit var mCallShowManageAdapter: CallShowManageAdapter

    /**
     * Page numbers start at 1, as the first request in onViewCreated shows.
     */
    override fun loadData(pageNum: Int) = mPresenter.loadPurchasedVideos(pageNum)

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    override fun getAdapter(): CallShowManageAdapter = mCallShowManageAdapter

    override fun initView() {
        // getItem(position) returns the bean of the tapped cell, which openCallShow routes by its
        // local file.
        mCallShowManageAdapter.setOnItemClickListener { _, _, position ->
            openCallShow(mCallShowManageAdapter.getItem(position))
        }
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.adapter = mCallShowManageAdapter
        // Adds the dp_11 spacing between grid cells.
        mBinding.recyclerView.addItemDecoration(GridSpaceItemDecoration(requireContext(), me.charity.core.R.dimen.dp_11))
    }

    /** The first page is asked for once the presenter is attached (after super.onViewCreated). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page counter is set to 1 before the request, so paging restarts from the first page
        // each time the view is created.
        setCurrentPageNum(1)
        loadData(1)
    }

    /** The saved ringtone video decides between preview and remake; both get the bean as "bean". */
    private fun openCallShow(reloadingBean: ReloadingBean) {
        // Checks the same ringtone-video path that RemakeCallShowActivity downloads into, so after
        // a remake the preview opens instead.
        val localPath = AppStorageDirs.getRingtoneVideoPath(reloadingBean.customBusinessId)
        if (FileUtils.isFileExists(localPath)) {
            navigateAndFinish("/common/mine/MyCallShowPreviewActivity", bundleOf("bean" to reloadingBean))
        } else {
            navigateAndFinish("/common/mine/RemakeCallShowActivity", bundleOf("bean" to reloadingBean))
        }
    }

    override fun showVideoPage(pagingBean: BasePagingBean<ReloadingBean>?) {
        // A null pagingBean is passed on unchanged; onPagingData decides what an empty or failed
        // reply shows.
        onPagingData(pagingBean)
    }
}
