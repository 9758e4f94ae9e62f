/*
 * Abstract activity that pages a list with pull-to-refresh, load-more and scroll-triggered
 * preloading, all funnelled through requestPage, which advances the page counter and calls the
 * subclass's fetchPage. The subclass hands each result back through loadPagingResult: null rolls
 * the page back, and otherwise the adapter list is replaced on page 1 or appended on later pages.
 * mPageNum and mLastPageNum are shared by every path and together block duplicate load-more
 * requests. The presenter must already be injected when onCreate runs, since it is attached there
 * and detached in onDestroy.
 */
package me.charity.core.base.activity

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import javax.inject.Inject

import mvp.BasePresenter
import mvp.BaseView


import me.charity.core.base.mvp.BasePagingBean

/**
 * @desc : 带预加载的 Activity
 */
abstract class BasePreloadActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>, T> :
    BaseBindingActivity<VB>(), BaseView {

    @Inject
    protected lateinit var mPresenter: P

    protected abstract fun getRefreshLayout(): SmartRefreshLayout
    protected abstract fun getAdapter(): BaseQuickAdapter<T, *>
    protected abstract fun getRecyclerView(): RecyclerView

    /**
     * 分页状态
     */
    private var mLastPageNum = 0
    /**
     * Last visible adapter position seen by the scroll listener, so a preload check runs only when
     * that position changes.
     */
    private var mLastVisibleItemPosition = 0
    /**
     * Set when the latest page reports no next page; it stops scroll preloads until a refresh or
     * rollback clears it.
     */
    private var mIsNoMoreData = false
    private var mPageNum = 1

    /**
     * 剩余多少条数据时进行预加载，可自行重写进行修改，默认是 10.
     */
    protected open fun getPreloadCount(): Int {
        return 10
    }

    /**
     * Preloads when fewer than getPreloadCount items remain past the last visible one, e.g. 30
     * items with position 21 visible gives 9 < 10, so the next page is requested.
     */
    private val preloadScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            when (layoutManager) {
                is LinearLayoutManager -> {
                    if (mLastVisibleItemPosition != layoutManager.findLastVisibleItemPosition()
                        && !mIsNoMoreData
                    ) {
                        mLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        if (getAdapter().itemCount - mLastVisibleItemPosition < getPreloadCount()) {
                            requestPage(false)
                        }
                    }
                }
                is GridLayoutManager -> {
                    if (mLastVisibleItemPosition != layoutManager.findLastVisibleItemPosition()) {
                        mLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        if (getAdapter().itemCount - mLastVisibleItemPosition < getPreloadCount() && !mIsNoMoreData) {
                            requestPage(false)
                        }
                    }
                }
                is StaggeredGridLayoutManager -> {
                    // Staggered grids report one position per span, so the largest is taken as the
                    // last visible item.
                    val lastVisiblePositions = layoutManager.findLastCompletelyVisibleItemPositions(null)
                    val lastVisibleItemPosition = lastVisiblePositions.maxOrNull()
                    if (lastVisibleItemPosition != null && mLastVisibleItemPosition != lastVisibleItemPosition && !mIsNoMoreData) {
                        mLastVisibleItemPosition = lastVisibleItemPosition
                        if (getAdapter().itemCount - mLastVisibleItemPosition < getPreloadCount()) {
                            requestPage(false)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached after super.onCreate so the injected presenter is available.
        mPresenter.attachView(this as V)
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        // Removes the listener added in initListeners so it no longer calls back into this
        // activity.
        getRecyclerView().removeOnScrollListener(preloadScrollListener)
    }

    override fun onPause() {
        super.onPause()
        // Stops any running header or footer animation when the screen leaves the foreground.
        getRefreshLayout().closeHeaderOrFooter()
    }

    private fun initListeners() {
        getRefreshLayout().setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // 加载
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestPage(false)
            }

            // 刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestPage(true)
            }
        })
        getRecyclerView().addOnScrollListener(preloadScrollListener)
    }

    /**
     * Trace: page 1 loaded leaves mPageNum 1 and mLastPageNum 0; a load-more sets both to 2 and
     * fetches page 2; further calls see 2 == 2 and return until a result resets mLastPageNum to 1.
     */
    private fun requestPage(isRefresh: Boolean) {
        LogUtils.d(mPageNum, mLastPageNum)
        // 同一页正在请求时不再重复请求
        if (!isRefresh && mPageNum == mLastPageNum) {
            return
        }
        // A refresh always proceeds and sets both counters to 1, so load-more calls are ignored
        // until page 1 arrives.
        if (isRefresh) {
            mPageNum = 1
            mLastPageNum = 1
        } else {
            ++mPageNum
            mLastPageNum = mPageNum
        }
        fetchPage(mPageNum)
    }

    /**
     * 通知页码
     */
    fun setPageNum(pageNum: Int) {
        // Setting the guard one below the page reopens load-more for the next page.
        mPageNum = pageNum
        mLastPageNum = mPageNum - 1
    }

    fun getPageNum(): Int {
        return mPageNum
    }

    /**
     * 拉取新数据
     */
    protected abstract fun fetchPage(pageNum: Int)

    /**
     * 接口数据出错，本次请求无效，页码回滚，View 状态复位
     */
    private fun rollbackPage() {
        mIsNoMoreData = false
        // Drops the failed page, never below 1; e.g. a failed page 3 returns to 2 with the guard
        // at 1.
        mPageNum = if (mPageNum > 1) mPageNum - 1 else 1
        mLastPageNum = mPageNum - 1
        getRefreshLayout().closeHeaderOrFooter()
    }

    /**
     * 新数据到了
     */
    private fun handlePagingData(bean: BasePagingBean<T>?) {
        // Reopens the guard so the next load-more can request mPageNum + 1.
        mLastPageNum = mPageNum - 1
        if (bean == null) {
            return
        }

        // Page 1 replaces the whole list; later pages append only non-empty data, and hasNextPage
        // picks the refresh or load-more finish call and sets mIsNoMoreData.
        if (mPageNum == 1) {
            getAdapter().setList(bean.data)
            if (bean.hasNextPage()) {
                mIsNoMoreData = false
                getRefreshLayout().finishRefresh()
            } else {
                mIsNoMoreData = true
                getRefreshLayout().finishRefreshWithNoMoreData()
            }
        } else {
            val data = bean.data
            if (!data.isNullOrEmpty()) {
                getAdapter().addData(data)
            }
            if (bean.hasNextPage()) {
                mIsNoMoreData = false
                getRefreshLayout().finishLoadMore()
            } else {
                mIsNoMoreData = true
                getRefreshLayout().finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * 从接口中获取到数据，开始进行逻辑处理
     */
    protected fun loadPagingResult(bean: BasePagingBean<T>?) {
        // Null marks a failed request: the page number is rolled back and the refresh header or
        // footer is closed.
        if (bean == null) {
            rollbackPage()
        } else {
            handlePagingData(bean)
        }
    }

    // 提示信息
    override fun showToast(message: String) {
        Toaster.show(message)
    }

    override fun showMessage(message: String) {
        Toaster.show(message)
    }

    // 进度条
    override fun showProgress(msg: String) {
        showLoading(msg)
    }

    override fun hideProgress() {
        dismissLoading()
    }

    override fun getContext(): Context {
        return this
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }
}
