/*
 * Shows a paged, two-column staggered grid of reloading items for one tab, whose type and ids
 * arrive as route arguments. The presenter fetches pages by reloading type, tab id and page number
 * and hands them back through showPagingData to the base fragment's paging helper. Tapping a
 * non-ad item asks the presenter for preview data, which returns through showPreview to open the
 * preview activity. onDestroyView destroys native ads and empties the adapter, so the next
 * onResume fetches page one again.
 */
package com.elvivan.module.common.reloading.common.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import annotations.RouteParam
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.FragmentReloadingListBinding
import com.elvivan.module.common.reloading.common.activity.ReloadingPreviewActivity
import com.elvivan.module.common.reloading.common.adapter.ReloadingAdapter
import com.elvivan.module.common.reloading.common.presenter.ReloadingListPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contract.ReloadingListContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.aop.AdGate
import me.charity.core.base.fragment.BasePreloadFragment
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import org.aspectj.lang.JoinPoint

@Route(path = "/common/reloading/ReloadingListFragment")
@AndroidEntryPoint
class ReloadingListFragment :
        Hilt_ReloadingListFragment<FragmentReloadingListBinding, ReloadingListContract.View, ReloadingListPresenter, ReloadingMultitypeBean>(),
        ReloadingListContract.View {

    /**
     * Tab type is passed only to the preview request and the preview screen, not to list loading.
     */
    @JvmField
    @Autowired(name = "tabType")
    @RouteParam
    var mTabType = 0


    @Inject
    lateinit var mReloadingAdapter: ReloadingAdapter

    /**
     * Tab id is sent with every list and preview request and defaults to 0 when no argument is
     * given.
     */
    @JvmField
    @Autowired(name = "tabId")
    @RouteParam
    var tabId = 0L

    /**
     * Reloading type selects the list in loadVideoList and is forwarded to the preview screen; it
     * defaults to 1.
     */
    @JvmField
    @Autowired(name = "reloadingType")
    @RouteParam
    var mReloadingType = 1

    override fun getAdapter(): BaseQuickAdapter<ReloadingMultitypeBean, *> {
        return mReloadingAdapter
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    // Runs on every return to the tab; lazyLoad itself only fetches into an empty list.
    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

    /**
     * Sets the current page to 1 before requesting page one, so the base paging state matches the
     * page being fetched; a non-empty list is left untouched.
     */
    fun lazyLoad() {
        if (mReloadingAdapter.data.isEmpty()) {
            setCurrentPageNum(1)
            mPresenter.loadVideoList(mReloadingType, tabId, 1)
        }
    }

    /**
     * Fetches the given page with the same type and tab id that lazyLoad uses.
     */
    override fun loadData(pageNum: Int) {
        mPresenter.loadVideoList(mReloadingType, tabId, pageNum)
    }

    override fun initView() {
        super.initView()

        val recyclerView = mBinding.recyclerView

        // Two columns laid out vertically, where items may differ in height.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = mReloadingAdapter

        val itemDecoration = GridSpaceItemDecoration(requireContext(), R.dimen.dp_11)
        recyclerView.addItemDecoration(itemDecoration)

        mReloadingAdapter.setOnItemClickListener { _, _, position ->
            // -2 marks an ad item, which has no preview
            if (mReloadingAdapter.getItem(position).dataType == -2) {
                return@setOnItemClickListener
            }
            startFacePreviewActivity(
                mReloadingAdapter.getItem(position).reloadingBean
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown. Only ad items that hold a native ad are destroyed. The
        // adapter's data is then cleared so the next resume reloads the list.
        destroyNativeAds()
        mReloadingAdapter.data.clear()

    }

    private fun destroyNativeAds() {
        for (reloadingMultitypeBean in mReloadingAdapter.data) {
            // Items flagged -2 that have no native ad are skipped, so the !! below cannot fail on
            // null.
            if (reloadingMultitypeBean.dataType == -2 && reloadingMultitypeBean.nativeAd != null) {
                reloadingMultitypeBean.nativeAd!!.destroy()
            }
        }
    }

    override fun showPagingData(basePagingBean: BasePagingBean<ReloadingMultitypeBean>?) {
        onPagingData(basePagingBean)
    }


    override fun showPreview(
        startPosition: Int,
        reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        // The start position and the neighbouring-page flags come from the presenter and are
        // passed on unchanged, along with this fragment's route values.
        ReloadingPreviewActivity.startDefaultPreview(
            requireActivity(),
            mReloadingType,
            mTabType,
            tabId,
            startPosition,
            reloadingMultitypeBeanList,
            hasPrePage,
            hasNextPage
        )
    }


    @AdGate
    private fun startFacePreviewActivity(
        reloadingBean: ReloadingBean?
    ) {
        // A missing bean shows an error toast instead of requesting a preview.
        if (reloadingBean == null) {
            Toaster.show(
                "数据异常，请稍后再试"
            )
            return
        }

        // Only the bean's customBusinessId identifies the item; the result arrives later through
        // showPreview.
        mPresenter.loadPreview(
            mTabType,
            tabId,
            reloadingBean.customBusinessId
        )
    }

    companion object {
        /** Body of the AdGate-woven preview click (ReloadingListClosure). */
        fun startFacePreview(fragment: ReloadingListFragment?, reloadingBean: ReloadingBean?, point: JoinPoint?) {
            // A null fragment makes this call a no-op.
            fragment?.startFacePreviewActivity(reloadingBean)
        }
    }
}
