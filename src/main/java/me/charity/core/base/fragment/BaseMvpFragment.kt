/*
 * Binds an injected presenter to this fragment as its view and runs page-numbered pull-to-refresh
 * and load-more lists. The presenter is attached in onViewCreated and detached in onDestroyView.
 * The refresh and load-more listeners set pageNum and ask a PagingCallback to fetch that page. The
 * result comes back through handlePagingResult, which fills or extends the adapter and closes the
 * layout's pending refresh or load-more. pageNum is shared between the listeners and the result
 * handling, so each result is read as belonging to the page most recently requested.
 */
package me.charity.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import mvp.BasePresenter
import mvp.BaseView

abstract class BaseMvpFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseBindingFragment<VB>(), BaseView {

    @Inject
    protected lateinit var mPresenter: P

    /**
     * One-based number of the last requested page. The result handlers read it to choose between
     * replacing and appending, so it must not change between a request and its result.
     */
    var pageNum = 1

    interface PagingCallback {
        fun onPageRequested(page: Int)
    }

    override fun viewContext(): Context = requireContext()

    override fun lifecycleOwner(): LifecycleOwner = this

    override fun showToast(message: String) {
        Toaster.show(message)
    }

    override fun showMessage(message: String) = Toaster.show(message)
    override fun showWarning(msg: String) {
        displayWarning(msg)
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mPresenter must be assigned before this runs, or reading the lateinit throws. The cast
        // is unchecked, so a subclass that doesn't implement V fails only when the presenter uses
        // the view. Attached before initViews (in super) so the first requests find their view.
        mPresenter.attachView(this as V)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Covers pull-to-refresh only: every pull restarts at page 1, and no load-more listener is set
     * here.
     */
    protected fun setupRefreshCallback(
        mSmartRefreshLayout: SmartRefreshLayout,
        mPagingCallback: PagingCallback,
    ) {
        mSmartRefreshLayout.setOnRefreshListener { refreshLayout ->
            pageNum = 1
            mPagingCallback.onPageRequested(pageNum)
        }
    }

    protected fun setupPagingListener(
        mSmartRefreshLayout: SmartRefreshLayout,
        mPagingCallback: PagingCallback,
    ) {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load more: request the next page
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                mPagingCallback.onPageRequested(pageNum)
            }

            // Refresh: start again from the first page
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mPagingCallback.onPageRequested(pageNum)
            }
        })
    }

    /**
     * For unpaged lists: replaces the items and ends the refresh without touching pageNum or the
     * no-more-data state.
     */
    fun <T> refreshAdapterData(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        list: List<T>?,
    ) {
        baseQuickAdapter.setList(list)
        mSmartRefreshLayout.finishRefresh()
    }

    private fun <T> onPagingData(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        data: BasePagingBean<T>?,
    ) {
        // A null bean does nothing here; handlePagingResult sends null to onPagingFailure instead.
        data?.let { pagingData ->
            if (pageNum == 1) {
                baseQuickAdapter.setList(pagingData.getData())
                // For example, if page 1 reports no next page, the list is replaced and the layout
                // is told no more data follows, so load-more stops.
                if (pagingData.hasNextPage()) {
                    mSmartRefreshLayout.finishRefresh()
                } else {
                    mSmartRefreshLayout.finishRefreshWithNoMoreData()
                }
            } else {
                // An empty later page appends nothing but still ends the load-more.
                if (!pagingData.getData().isNullOrEmpty()) {
                    baseQuickAdapter.addData(pagingData.getData()!!)
                }
                if (pagingData.hasNextPage()) {
                    mSmartRefreshLayout.finishLoadMore()
                } else {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    // Finishes the pending refresh/load and steps the page number back after a failed request
    private fun <T> onPagingFailure(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
    ) {
        // A failed first page also clears the list, so stale items are not left on screen.
        if (pageNum == 1) {
            baseQuickAdapter.setList(null)
            mSmartRefreshLayout.finishRefresh()
        } else {
            mSmartRefreshLayout.finishLoadMore()
        }
        // If a load-more of page 3 fails, pageNum drops back to 2 and the next load-more asks for
        // page 3 again; page 1 stays 1.
        pageNum = if (pageNum > 1) pageNum - 1 else 1
    }

    protected fun <T> handlePagingResult(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        data: BasePagingBean<T>?,
    ) {
        // Only null counts as failure. A non-null bean with no items is treated as a successful
        // page.
        if (data == null) {
            onPagingFailure(mSmartRefreshLayout, baseQuickAdapter)
        } else {
            onPagingData(mSmartRefreshLayout, baseQuickAdapter, data)
        }
    }
}
