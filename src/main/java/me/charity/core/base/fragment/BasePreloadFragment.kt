/*
 * Loads a list page by page into a BaseQuickAdapter, starting a request on pull-to-refresh, on
 * footer load-more, and from a scroll listener that preloads before the end of the list is
 * reached. loadPage moves pageNum forward and marks that page as pending in lastPageNum, then
 * calls loadData. The subclass returns the result through onPagingData: a null result rolls the
 * page back, and any other result fills the adapter and closes the refresh layout. noMoreData
 * comes from hasNextPage and stops the scroll preload. The presenter is attached in onViewCreated
 * and detached in onDestroyView, where the scroll listener added in initListener is also removed.
 */
package me.charity.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import mvp.BasePresenter
import mvp.BaseView

abstract class BasePreloadFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>, T> : BaseBindingFragment<VB>(),
    BaseView {
    /**
     * Paging state: lastPageNum equal to pageNum means a request for pageNum (a load-more or a
     * refresh) is still pending. Any other value means the loader is idle.
     */
    private var lastPageNum = 0
    /**
     * Pages are 1-based, and the starting lastPageNum of 0 leaves the loader idle.
     */
    private var pageNum = 1
    /**
     * Set when a response reports no next page and cleared when a load fails, so a failed page can
     * be requested again.
     */
    private var noMoreData = false
    /**
     * Holds the last visible position the scroll listener acted on, so scroll events that leave it
     * unchanged do not trigger again.
     */
    private var lastVisibleItemPosition = 0

    /**
     * The response is fed back through onPagingData, which reads pageNum to choose between
     * replacing and appending.
     */
    protected abstract fun loadData(pageNum: Int)

    protected abstract fun getRefreshLayout(): SmartRefreshLayout
    protected abstract fun getRecyclerView(): RecyclerView

    protected abstract fun getAdapter(): BaseQuickAdapter<T, *>

    // The next page is preloaded once fewer than this many items remain below the last visible one
    protected open fun preloadThreshold(): Int = 10

    @Inject
    protected lateinit var mPresenter: P

    fun getCurrentPageNum(): Int = pageNum

    /**
     * Marks the loader idle at the given page: setting 3 gives lastPageNum 2, so the next
     * load-more requests page 4.
     */
    fun setCurrentPageNum(pageNum: Int) {
        this.pageNum = pageNum
        lastPageNum = pageNum - 1
    }

    /**
     * Example: idle at page 2 with lastPageNum 1, a load-more sets both to 3 and calls
     * loadData(3). Another trigger that arrives before the response sees 3 == 3 and is dropped.
     */
    private fun loadPage(isRefresh: Boolean) {
        // A request for the current page is still pending; a refresh always proceeds
        if (!isRefresh && pageNum == lastPageNum) return
        if (isRefresh) {
            lastPageNum = 1
            pageNum = 1
        } else {
            pageNum += 1
            lastPageNum = pageNum
        }
        loadData(pageNum)
    }

    /**
     * Steps back so the next load-more retries the same page: a failed page 3 leaves pageNum 2 and
     * lastPageNum 1, so page 3 is requested again. A failed page 1 stays at 1.
     */
    private fun onPageLoadFailed() {
        noMoreData = false
        pageNum = if (pageNum > 1) pageNum - 1 else 1
        lastPageNum = pageNum - 1
        getRefreshLayout().closeHeaderOrFooter()
    }

    private fun onPageLoaded(response: BasePagingBean<T>?) {
        // The pending mark is cleared before anything else, so the next page can be requested.
        lastPageNum = pageNum - 1
        if (response == null) return

        // 网络请求返回数据 , 设置数据到控件
        if (pageNum == 1) {
            getAdapter().setList(response.data)
            if (response.hasNextPage()) {
                noMoreData = false
                getRefreshLayout().finishRefresh()
            } else {
                noMoreData = true
                getRefreshLayout().finishRefreshWithNoMoreData()
            }
        } else {
            // A null or empty page appends nothing, but the footer is still finished below.
            response.data?.apply { if (isNotEmpty()) getAdapter().addData(response.data!!) }
            val hasNextPage = response.hasNextPage()
            if (hasNextPage) {
                noMoreData = false
                getRefreshLayout().finishLoadMore()
            } else {
                noMoreData = true
                getRefreshLayout().finishLoadMoreWithNoMoreData()
            }
        }
    }

    protected fun onPagingData(response: BasePagingBean<T>?) {
        when (response) {
            null -> onPageLoadFailed()
            else -> onPageLoaded(response)
        }
    }

    private val preloadScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            when (layoutManager) {
                is LinearLayoutManager -> {
                    // Example with the default threshold: 30 items with the last visible at 21
                    // leaves 9, which is below 10, so the next page is loaded.
                    if (lastVisibleItemPosition == layoutManager.findLastVisibleItemPosition()) return
                    if (!noMoreData) {
                        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        if (getAdapter().itemCount - lastVisibleItemPosition < preloadThreshold()) {
                            loadPage(false)
                        }
                    }
                }
                is GridLayoutManager -> {
                    if (lastVisibleItemPosition == layoutManager.findLastVisibleItemPosition()) return
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (getAdapter().itemCount - lastVisibleItemPosition < preloadThreshold()) {
                        if (noMoreData) return
                        loadPage(false)
                    }
                }
                is StaggeredGridLayoutManager -> {
                    // Uses the last entry of the per-span completely visible positions and stops
                    // when the array is empty.
                    val findLastCompletelyVisibleItemPositions =
                        layoutManager.findLastCompletelyVisibleItemPositions(null)
                    val findLastVisibleItemPosition =
                        findLastCompletelyVisibleItemPositions.lastOrNull()
                    if (findLastVisibleItemPosition == null || lastVisibleItemPosition == findLastVisibleItemPosition) return
                    if (noMoreData) return
                    lastVisibleItemPosition = findLastVisibleItemPosition
                    if (getAdapter().itemCount - lastVisibleItemPosition < preloadThreshold()) {
                        loadPage(false)
                    }
                }
            }

        }
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showToast(message: String) {
        Toaster.show(message)
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        // Uses the view's lifecycle so that observers stop when the view is destroyed, even if the
        // fragment itself lives on.
        return viewLifecycleOwner
    }

    override fun getViewContext(): Context {
        return requireContext()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the attach in onViewCreated, so the presenter is tied to the view lifecycle.
        mPresenter.detachView()
        getRecyclerView().removeOnScrollListener(preloadScrollListener)
    }

    override fun showMessage(message: String) {
        Toaster.show(message)
    }


    override fun initListener() {
        // Refresh restarts at page 1, and footer load-more passes through the same pending check
        // as the scroll preload.
        getRefreshLayout().setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadPage(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadPage(false)
            }
        })
        getRecyclerView().addOnScrollListener(preloadScrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this as V)
    }

    override fun initData() {
        super.initData()
        getRefreshLayout().closeHeaderOrFooter()
    }

    override fun showLoading(msg: String) {
        showLoadingDialog(msg)
    }
}
