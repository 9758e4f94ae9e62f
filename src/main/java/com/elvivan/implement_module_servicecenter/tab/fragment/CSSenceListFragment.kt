/*
 * Shows one tab's scene items in a two-column staggered list that is loaded page by page through
 * the presenter, and puts feed ads into items whose dataType is -2. Loads start from loadPage or
 * onLoadFirst and go to presenter().loadSenceList. Results come back through onLoadSuccess, which
 * hands them to handlePagingData and then starts one ad load for each -2 item. Each ad is stored
 * on its item as gmNativeAd and released in onDestroyView. A click on any other item stamps tabId
 * and mPageFrom onto its bean and routes with it.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import AspectSupport.ClickThrottle
import app.realm.ToastHelper as ToastUtils2
import app.presenter.SenceListPresenter
import app.contract.SenceListContract
import app.ads.adapter.NativeAd
import app.ads.channel.ChannelManager
import app.ads.config.AdConfig
import app.ads.config.AdSize
import app.ads.config.AdType
import app.ads.factory.AdFactory
import app.ui.postEvent
import app.ui.contextDimenPixelSize
import app.ui.viewColor
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.implement_module_servicecenter.bean.CSReloadingMultitypeBean
import com.elvivan.implement_module_servicecenter.databinding.CsFragmentSenceListBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingAdapter
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import app.event.ScrollEvent
import app.ads.listener.AdListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/servicecenter/tab/SenceListFragment")
class CSSenceListFragment :
    BaseReloadingListFragment<CsFragmentSenceListBinding, SenceListContract.View, SenceListPresenter, CSReloadingMultitypeBean>(),
    SenceListContract.View {


    /**
     * 分类ID
     */
    @JvmField
    @Autowired(name = "tabId")
    var tabId: Long = 0

    /**
     * Read from "sence_id"; it can stay null and is passed to the presenter unchanged.
     */
    @JvmField
    @Autowired(name = "sence_id")
    var mSenceId: String? = null

    /**
     * Hilt supplies this adapter; its data list is where ads are attached, looked up and
     * destroyed.
     */
    @Inject
    lateinit var mCSReloadingAdapter: CSReloadingAdapter

    /**
     * Read from "pagefrom" and 1 if it is absent; it is copied onto the clicked bean's pageFrom.
     */
    @JvmField
    @Autowired(name = "pagefrom")
    var mPageFrom: Int = 1

    override fun getQuickAdapter(): BaseQuickAdapter<CSReloadingMultitypeBean, *> = mCSReloadingAdapter

    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.smartRefreshLayout

    override fun loadPage(page: Int) {
        presenter().loadSenceList(tabId, page,mSenceId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyAds()
    }

    /**
     * Loads only when the adapter has no data, so a list that already has items is not reloaded;
     * page is reset to 1 to match this first request.
     */
    override fun onLoadFirst() {
        if (mCSReloadingAdapter.data.isEmpty()) {
            page = 1
            presenter().loadSenceList(tabId, 1, mSenceId)
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        mBinding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(this.requireContext()).apply {
            setPrimaryColor(viewColor(this, com.elvivan.implement_module_servicecenter.R.color.c_refresh_foot_layout_bg))
            setAccentColorId(com.elvivan.implement_module_servicecenter.R.color.c_refresh_foot_layout_text_color)
        })
        mBinding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = mCSReloadingAdapter
            addItemDecoration(
                GridSpaceItemDecoration(
                    this@CSSenceListFragment.requireContext(),
                    R.dimen.dp_11
                )
            )
            // Posts a ScrollEvent tagged "CS_3" with true while the list is dragged or settling,
            // and false once it is idle.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            postEvent(ScrollEvent("CS_3", false))
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                            postEvent(ScrollEvent("CS_3", true))
                        }
                    }
                }
            })
        }
        mCSReloadingAdapter.setOnItemClickListener { _, _, position ->
            // ad placeholders are not clickable
            if (mCSReloadingAdapter.getItem(position).dataType == -2) return@setOnItemClickListener
            startFacePreviewActivity(mCSReloadingAdapter.getItem(position).reloadingBean)
        }
    }

    override fun onLoadSuccess(bannerBean: BasePagingBean<CSReloadingMultitypeBean>?) {
        handlePagingData(bannerBean)
        // Posting delays the ad scan to a later pass of the message loop, so it runs after
        // handlePagingData has updated the adapter.
        mBinding.recyclerView.post {
            removeAdItems()
        }
    }

    /**
     * Scans the whole data list, not only the new page, so every -2 item starts a new load on each
     * success, including items that already hold an ad; onAdLoaded releases the older one.
     */
    private fun removeAdItems() {
        mCSReloadingAdapter.data.forEachIndexed { index, item ->
            if (item.dataType == -2) {
                loadFeedAd(index)
            }
        }
    }

    fun loadFeedAd(position: Int) {
        val  bean = ChannelManager.getFirstSuitableBean("gromoreVerFeed","faceList")
        // A detached fragment has no activity, so no ad is requested.
        val activity = activity ?: return
        // Keeping the item object rather than the index lets onAdLoaded find it by identity after
        // the list has shifted.
        val item = mCSReloadingAdapter.getItem(position)
        AdFactory.create(activity,
            AdConfig(AdType.Feed, AdSize(activity.contextDimenPixelSize(R.dimen.dp_170),0))).apply {
            adListener = object : AdListener {
                override fun onAdLoaded(ad: NativeAd?) {
                    // The ad goes to the item that was at position when the load started, at
                    // wherever that item sits now; an ad it already holds is released first.
                    val index = mCSReloadingAdapter.data.indexOfFirst { it === item }
                    // The item is no longer in the list, for example after a refresh, so the new
                    // ad is destroyed and not attached.
                    if (index < 0) {
                        ad?.destroy()
                        return
                    }
                    item.gmNativeAd?.destroy()
                    item.gmNativeAd = ad
                    mCSReloadingAdapter.notifyItemChanged(index)
                }

                override fun onAdExposure() {
                }

                override fun onAdClosed() {
                }

                override fun onAdClicked() {
                }

                // A failed load leaves the item's gmNativeAd unchanged.
                override fun onAdFailed(code: Int, errorMsg: String) {
                }
            }
        }.setAdUnitId(bean?.spaceId?:"")
    }

    /**
     * Only ads on -2 items are destroyed; the gmNativeAd fields still point to them afterwards.
     */
    fun destroyAds() {
        for (item in mCSReloadingAdapter.data) {
            if (item.dataType == -2) {
                item.gmNativeAd?.destroy()
            }
        }
    }

    @ClickThrottle
    fun startFacePreviewActivity(bean: ReloadingBean?) {
        if (null == bean) {
            ToastUtils2.showShort("数据异常，请稍后重试")
            return
        }
        // This changes the bean held in the adapter data before routing.
        bean.categoryId = tabId
        bean.pageFrom = mPageFrom
        bean.jumpToAnyWhereWithRoute(myContext)
    }

}
