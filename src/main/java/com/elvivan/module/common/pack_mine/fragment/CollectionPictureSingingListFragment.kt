/*
 * Lists the user's collected items in a two-column staggered grid with paged pull-to-refresh, and
 * is driven by MyCollectionSpecialPresenter through the MyCollectionSpecialContract view methods.
 * The refresh layout's page requests and loadFirstPage both call loadCollection, and
 * showPagingResult hands each returned page to the shared adapter. An item tap requests preview
 * data, showReloadingList opens ReloadingPreviewActivity with it, and an OK result from that
 * activity restarts paging from page 1.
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
import com.elvivan.module.common.pack_mine.presenter.MyCollectionSpecialPresenter
import com.elvivan.module.common.reloading.common.activity.ReloadingPreviewActivity
import contract.MyCollectionSpecialContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.aop.AdGate
import me.charity.core.base.fragment.BaseMvpFragment
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration

@AndroidEntryPoint
@Route(path = "/common/mine/CollectionPictureSingingListFragment")
class CollectionPictureSingingListFragment :
    Hilt_CollectionPictureSingingListFragment<FragmentMyCollectionListBinding, MyCollectionSpecialContract.View, MyCollectionSpecialPresenter>(),
    MyCollectionSpecialContract.View {
    /**
     * Kept for the life of the fragment, so showReloadingList can launch the preview and get its
     * result code back in a callback.
     */
    private val startActivityLauncher = com.dylanc.activityresult.launcher.StartActivityLauncher(this)

    @Inject
    lateinit var mMyCollectionFaceAdapter: MyCollectionFaceAdapter

    override fun initView() {
        // The item at the tapped position can be null, and startFacePreviewActivity checks for
        // that before any request.
        mMyCollectionFaceAdapter.setOnItemClickListener { _, _, position ->
            //项目点击
            startFacePreviewActivity(mMyCollectionFaceAdapter.getItem(position))

        }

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

    /**
     * Called from every onResume, so data is fetched only while the adapter is empty. A list that
     * already holds items stays as it is, and an empty one resets pageNum and loads page 1.
     */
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
        // A missing item produces an error toast and the method returns without calling the
        // presenter.
        if (reloadingBean == null) {
            com.hjq.toast.Toaster.show("数据异常，请稍后再试")
            return
        }
        // The presenter is given collection_id and customBusinessId. The preview itself opens only
        // from showReloadingList.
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
        // Opens the preview at startPosition over the given list, with hasPrePage and hasNextPage
        // telling it whether more pages exist on either side.
        startActivityLauncher.launch(
            ReloadingPreviewActivity::class.java,
            bundleOf(
                "pageFrom" to ReloadingPreviewActivity.PREVIEW_TYPE_COLLECTION,
                "reloadingType" to 2,
                "startPosition" to startPosition,
                "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                "hasPrePage" to hasPrePage,
                "hasNextPage" to hasNextPage
            )
        ) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result triggers this. Resetting pageNum to 1 first means the reload
                // and any later page requests count from the first page.
                pageNum = 1
                mPresenter.loadCollection(pageNum)
            }
        }
    }

    /**
     * Stops the refresh layout's loading indicator when the presenter reports a finished refresh.
     */
    override fun finishRefresh() {
        mBinding.refreshLayout.finishRefresh()
    }

}
