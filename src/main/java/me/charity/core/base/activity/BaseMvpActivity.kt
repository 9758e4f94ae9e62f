/*
 * Gives an activity a presenter and a page-number-driven paged list. The injected presenter gets
 * the activity as its view in onCreate and lets go of it in onDestroy, and the view callbacks
 * become toasts or the loading dialog. For paging, the bind methods set or raise mPageNum and call
 * loadPage with it. finishLoad then reads the same counter to decide between replacing and
 * appending list data, and which SmartRefreshLayout state to end. So each loadPage should be
 * answered by one finishLoad call before the next gesture changes the counter.
 */
package me.charity.core.base.activity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import mvp.BasePresenter
import mvp.BaseView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * [BaseMvpActivity] MVP模式基类.
 *
 * @param VB [ViewBinding]绑定
 * @param V [BaseView] 各界面抽象出来的接口，一般该接口继承[BaseView]，实现[BaseView]中抽象的方法.
 * @param P 各界面的Presenter类，即业务逻辑处理类
 */
abstract class BaseMvpActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseBindingActivity<VB>(), BaseView {
    /**
     * inject数据源
     */
    @Inject
    protected lateinit var mPresenter: P

    /**
     * 当前分页页码
     */
    private var mPageNum = 1

    /**
     * 将当前界面绑定到[P]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // mPresenter is lateinit, so it must be injected by the time attachView runs below, or the
        // read throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        // [P]持有[V]有可能[V]为null的情况，但实际不可能,已实现接口的Activity就是[V]的实现类
        mPresenter.attachView(this as V)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate, so the presenter's view binding lasts for the
        // activity's lifetime.
        mPresenter.detachView()
    }

    override fun showError(message: String) {
        Toaster.show(message)
    }

    override fun showWarning(message: String) {
        Toaster.show(message)
    }

    /**
     * A message is shown through the loading dialog with msg as its text, not as a toast;
     * hideLoading closes it.
     */
    override fun showMessage(msg: String) {
        showLoading(msg)
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * 设置列表数据并结束刷新
     */
    fun <T> loadListAndFinish(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        list: List<T>?
    ) {
        // Replaces the whole list and always ends a refresh, never a load-more. Unlike finishLoad,
        // it neither reads nor changes mPageNum.
        baseQuickAdapter.setList(list)
        mSmartRefreshLayout.finishRefresh()
    }




    /*-----------------------------------分页增强----------------------------------*/

    /**
     * 分页回调
     */
    interface PagingCallback {
        /**
         * 通过传递[pageNum] 加载分页数据
         */
        fun loadPage(pageNum: Int)
    }

    /**
     * 获取当前页码
     */
    fun getPageNum(): Int {
        return mPageNum
    }

    /**
     * 设置当前页码
     */
    fun setPageNum(pageNum: Int) {
        mPageNum = pageNum
    }

    /**
     * 绑定下拉刷新
     */
    protected fun bindRefresh(
        mSmartRefreshLayout: SmartRefreshLayout,
        mPagingCallback: PagingCallback,
    ) {
        // Pull-to-refresh always restarts from page 1, so a later finishLoad takes its first-page
        // path and replaces the list.
        mSmartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            mPageNum = 1
            mPagingCallback.loadPage(mPageNum)
        }
    }

    /**
     * 绑定下拉刷新和加载更多
     */
    protected fun bindRefreshLoadMore(
        mSmartRefreshLayout: SmartRefreshLayout,
        mPagingCallback: PagingCallback,
    ) {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter rises before the request is made. If the request then ends with
                // finishLoad(null), finishEmptyPage lowers it back.
                mPageNum++
                mPagingCallback.loadPage(mPageNum)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageNum = 1
                mPagingCallback.loadPage(mPageNum)
            }
        })
    }

    /**
     * 加载完成，根据返回数据的大小自动包含[SmartRefreshLayout]的加载状态
     */
    protected fun <T> finishLoad(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        bean: BasePagingBean<T>?,
    ) {
        // A null bean counts as a failed load. A non-null bean with empty data still counts as
        // success.
        if (null == bean) {
            // 加载失败
            finishEmptyPage(mSmartRefreshLayout, baseQuickAdapter)
        } else {
            finishPage(mSmartRefreshLayout, baseQuickAdapter, bean)
        }
    }

    /**
     * 加载成功
     */
    private fun <T> finishPage(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        bean: BasePagingBean<T>?,
    ) {
        if (bean == null) return
        // The counter is read at finish time, not request time. Page 1 means the result came from
        // a refresh, so it replaces the adapter contents instead of appending.
        if (mPageNum == 1) {
            // 首页
            baseQuickAdapter.setList(bean.data)
            if (bean.hasNextPage()) {
                // 下一页有数据
                mSmartRefreshLayout.finishRefresh()
            } else {
                // 没数据
                mSmartRefreshLayout.finishRefreshWithNoMoreData()
            }
        } else {
            // 非首页
            if (bean.data?.isNotEmpty() == true) {
                // 新数据
                baseQuickAdapter.addData(bean.data!!)
            }
            // hasNextPage decides whether load-more stays available; with no next page the footer
            // switches to its no-more-data state.
            if (bean.hasNextPage()) {
                // 下一页有数据
                mSmartRefreshLayout.finishLoadMore()
            } else {
                // 没有数据
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * 加载失败，同时还原分页
     */
    private fun <T> finishEmptyPage(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
    ) {
        // On page 1 the list is cleared, so a failed refresh does not leave stale rows on screen.
        if (mPageNum == 1) {
            // 首页
            baseQuickAdapter.setList(null)
            mSmartRefreshLayout.finishRefresh()
        } else {
            // 非首页
            mSmartRefreshLayout.finishLoadMore()
        }
        // Undoes the increment from onLoadMore. For example, if loading page 3 fails, the counter
        // becomes 2, so the next load-more asks for page 3 again. On page 1 it stays 1.
        mPageNum = if (mPageNum > 1) mPageNum - 1 else 1
    }
}
