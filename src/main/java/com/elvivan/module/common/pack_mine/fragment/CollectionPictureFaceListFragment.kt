/*
 * Shows the user's collected items in a two-column staggered grid with pull-to-refresh paging, and
 * talks to MyCollectionPresenter through the MyCollectionContract view callbacks. Page requests
 * from the refresh layout and from loadFirstPage go to loadCollection, and the paged result comes
 * back through showPagingResult into the adapter. Tapping an item asks the presenter for preview
 * data. showReloadingList then opens ReloadingPreviewActivity, and an OK result from it resets
 * pageNum to 1 and reloads the first page.
 */
package com.elvivan.module.common.pack_mine.fragment

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.FragmentMyCollectionListBinding
import com.elvivan.module.common.pack_mine.adapter.MyCollectionFaceAdapter
import com.elvivan.module.common.pack_mine.presenter.MyCollectionPresenter
import com.elvivan.module.common.reloading.common.activity.ReloadingPreviewActivity
import contract.MyCollectionContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.aop.AdGate
import me.charity.core.base.fragment.BaseMvpFragment
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration

@AndroidEntryPoint
@Route(path = "/common/mine/CollectionPictureFaceListFragment")
class CollectionPictureFaceListFragment :
    Hilt_CollectionPictureFaceListFragment<FragmentMyCollectionListBinding, MyCollectionContract.View, MyCollectionPresenter>(),
    MyCollectionContract.View {
    /**
     * A single launcher held by the fragment, used by showReloadingList to open the preview and
     * receive its result code.
     */
    private val startActivityLauncher = com.dylanc.activityresult.launcher.StartActivityLauncher(this)

    @Inject
    lateinit var mMyCollectionFaceAdapter: MyCollectionFaceAdapter

    override fun initView() {
        // The adapter item at the tapped position may be null, and startFacePreviewActivity
        // handles that case.
        mMyCollectionFaceAdapter.setOnItemClickListener { _, _, position ->
            //项目点击
            startFacePreviewActivity(mMyCollectionFaceAdapter.getItem(position))
        }

        // Two columns scrolling vertically, so items of different heights pack into staggered
        // rows.
        mBinding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.adapter = mMyCollectionFaceAdapter
        mBinding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                requireContext(),
                R.dimen.dp_11
            )
        )
        //刷新事件监听
        setupPagingListener(mBinding.refreshLayout, object : PagingCallback {
            override fun onPageRequested(page: Int) {
            mPresenter.loadCollection(page)
        } })
    }

    override fun onResume() {
        super.onResume()
        loadFirstPage()
    }

    override fun loadFirstPage() {
        //初始化请求数据
        if (mMyCollectionFaceAdapter.data.isEmpty()) {
            pageNum = 1
            mPresenter.loadCollection(1)
        }
    }

    //跳转到预览界面
    @AdGate
    private fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {
        // A null item shows an error toast and sends no preview request.
        if (reloadingBean == null) {
            com.hjq.toast.Toaster.show("数据异常，请稍后再试")
            return
        }
        // This only asks for preview data by collection_id and customBusinessId. No screen opens
        // here, because the preview is launched from showReloadingList.
        mPresenter.loadPreview(reloadingBean.collection_id, reloadingBean.customBusinessId)
    }

    override fun showPagingResult(basePagingBean: BasePagingBean<ReloadingBean>?) {
        handlePagingResult(mBinding.refreshLayout, mMyCollectionFaceAdapter, basePagingBean)
    }

    override fun showReloadingList(
        startPosition: Int,
        reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        // The preview gets the start position, the item list and the flags for neighbouring pages,
        // and is tagged as a collection preview.
        startActivityLauncher.launch(
            ReloadingPreviewActivity::class.java,
            bundleOf(
                "pageFrom" to ReloadingPreviewActivity.PREVIEW_TYPE_COLLECTION,
                "reloadingType" to 3,
                "startPosition" to startPosition,
                "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                "hasPrePage" to hasPrePage,
                "hasNextPage" to hasNextPage
            )
        ) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                // An OK result from the preview means the list must be rebuilt, so the page
                // counter returns to 1 before the first page is requested again.
                pageNum = 1
                mPresenter.loadCollection(pageNum)
            }
        }
    }

    override fun finishRefresh() {
        mBinding.refreshLayout.finishRefresh()
    }
}
