/*
 * Shows one special's items in a two-column staggered grid, which is paged through the presenter
 * and mixed with native feed ads. onCreate takes the special's id, title and cover from whichever
 * routed bean is present, and closes the screen if no id results. onResume requests page 1
 * whenever the adapter is empty. Results come back through onDataLoaded, which requests an ad for
 * each ad slot that has none. The title bar switches between opaque and transparent styles as the
 * header scrim changes. Ads attached to items are destroyed in onDestroy.
 */
package com.elvivan.implement_module_servicecenter.tab.activity

import AspectSupport.ClickThrottle
import app.realm.ToastHelper as ToastUtils2
import adconfig.MainConfig
import adfactory.AdFactory
import adlistener.AdListener
import app.ads.adapter.AdAdapter
import adslot.AdSize
import adslot.AdSlot
import adslot.AdType
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.CSReloadingMultitypeBean
import com.elvivan.implement_module_servicecenter.databinding.CsActivityReloadingSpecialDetailsBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingAdapter
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contract.ReloadingSpecialDetailsContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import presenter.ReloadingSpecialDetailsPresenter
import ZenveRex.SwitchConfigManager
import app.ui.contextDimenPixelSize
import app.ui.loadImage
import app.ui.viewColor

@AndroidEntryPoint
@Route(path = "/servicecenter/tab/ReloadingSpecialDetailsActivity")
class CSReloadingSpecialDetailsActivity :
    Hilt_CSReloadingSpecialDetailsActivity<CsActivityReloadingSpecialDetailsBinding, ReloadingSpecialDetailsContract.View, ReloadingSpecialDetailsPresenter, CSReloadingMultitypeBean>(),
    ReloadingSpecialDetailsContract.View {

    /**
     * Title shown in the bar, taken from whichever routed bean is present.
     */
    var name: String? = null

    /**
     * Key passed to the presenter for every page load. An empty or null value makes onCreate close
     * the screen.
     */
    var specialId: String? = null

    /**
     * Filled from the "data" intent extra before onCreate reads it.
     */
    @Autowired(name = "data")
    @JvmField var mReloadingBean: ReloadingBean? = null

    /**
     * Filled from the "sp_data" extra. When both extras are present, this one wins, because
     * onCreate applies it second.
     */
    @Autowired(name = "sp_data")
    @JvmField var mReloadingSpecialBean: SenceCategroyBean? = null

    @Inject
    lateinit var mCSReloadingAdapter: CSReloadingAdapter

    var showImage: String? = null

    override fun getListRefreshLayout(): SmartRefreshLayout {
        return mBinding.smartRefreshLayout
    }

    override fun isCreateBaseTitleBar(): Boolean {
        // Inverts the base class default, so this screen and the base class never both create a
        // title bar.
        return !super.isCreateBaseTitleBar()
    }

    override fun getListView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getPagingAdapter(): BaseQuickAdapter<CSReloadingMultitypeBean, *> {
        return mCSReloadingAdapter
    }

    override fun onDataLoaded(bean: BasePagingBean<CSReloadingMultitypeBean>?) {
        // Items are merged first, so the scan below sees the new rows.
        handlePagingData(bean)
        // Posting defers the scan until the list has handled the data change queued by
        // handlePagingData.
        mBinding.recyclerView.post {
            mCSReloadingAdapter.data.forEachIndexed { index, item ->
                // dataType 为 -2 的条目是信息流广告
                if (item.dataType == -2 && item.gmNativeAd == null) {
                    // Rows that already carry an ad are skipped, so reloading a page does not
                    // request duplicates.
                    loadAd(index)
                }
            }
        }
    }

    /**
     * Requests one native ad for the row at index, which must be valid when the call is made. A
     * missing config gives an empty unit id.
     */
    fun loadAd(index: Int) {
        val config = MainConfig.sAdsConfig.getAdsIdConfig("gromoreVerFeed",
            "collectionList")
        val adUnitId: String = config?.spaceId ?: ""
        // The item is captured here because rows can move or disappear while the request is
        // pending.
        val targetItem = mCSReloadingAdapter.getItem(index)

        val adAdapter = AdFactory.newAdapter(
            this,
            AdSlot(
                AdType.Injected,
                AdSize(
                    width = contextDimenPixelSize(me.charity.core.R.dimen.dp_170),
                    height = 0
                )
            )
        )
        adAdapter.apply {
            adListener = object : AdListener {
                override fun onAdShow() {
                }

                override fun onAdClicked() {
                }

                override fun onAdClosed() {
                }

                override fun onAdFailed(code: Int, errorMsg: String) {
                }

                override fun onNativeAdLoad(ad: AdAdapter?) {
                    // Stores the ad on the item captured when the request started, at its current
                    // position, and rebinds only that row.
                    val position = mCSReloadingAdapter.data.indexOfFirst { it === targetItem }
                    // The item is no longer in the list, for example after a refresh replaced the
                    // data. The ad has no row to go to, so it is destroyed.
                    if (position < 0) {
                        ad?.destroy()
                        return
                    }
                    // Replaces a different earlier ad on the same item, destroying it so it does
                    // not leak.
                    targetItem.gmNativeAd?.takeIf { it !== ad }?.destroy()
                    targetItem.gmNativeAd = ad
                    mCSReloadingAdapter.notifyItemChanged(position)
                }
            }
            unitId = adUnitId
        }
    }

    @ClickThrottle
    fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {
        if (reloadingBean == null) {
            ToastUtils2.show("数据异常，请稍后再试")
            return
        }
        reloadingBean.pageFrom = 2
        reloadingBean.specialId = specialId
        reloadingBean.jumpToAnyWhereWithRoute(this)
    }

    fun initView() {
        mBinding.canExit.setTitle(name ?: "")
        mBinding.specialCover.loadImage(showImage)
        // Scrim visibility drives the title bar styling in onScrimsStateChange.
        mBinding.skipSplash.setOnScrimsListener { _, shown ->
            onScrimsStateChange(shown)
        }
        mBinding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            adapter = mCSReloadingAdapter
            addItemDecoration(GridSpaceItemDecoration(
                this@CSReloadingSpecialDetailsActivity,
                me.charity.core.R.dimen.dp_11
            ))
        }
        mCSReloadingAdapter.setOnItemClickListener { _, _, position ->
            if(mCSReloadingAdapter.getItem(position).dataType == -2) return@setOnItemClickListener
            startFacePreviewActivity(mCSReloadingAdapter.getItem(position).reloadingBean)
        }
    }

    /**
     * When scrimmed, the bar is opaque dark with white text, and ImmersionBar pads
     * lastBackPressTime. Otherwise the bar and its title are transparent, and ImmersionBar pads
     * the bar itself.
     */
    fun onScrimsStateChange(isScrimmed: Boolean) {
        if (isScrimmed) {
            mBinding.canExit.apply {
                setBackgroundColor(viewColor(R.color.c_181818))
                setTitleColor(viewColor(R.color.white))
            }
            with(ImmersionBar.with(this, false)) {
                titleBar(mBinding.lastBackPressTime)
                statusBarDarkFont(false)
                init()
            }
        } else {
            mBinding.canExit.apply {
                setBackgroundColor(viewColor(R.color.transparent))
                setTitleColor(viewColor(R.color.transparent))
            }
            with(ImmersionBar.with(this, false)) {
                titleBar(mBinding.canExit)
                statusBarDarkFont(false)
                init()
            }
        }
    }

    override fun loadPage(page: Int) {
        presenter.loadData(specialId, page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshots and recording are blocked unless either recording switch is on.
        if(!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        ImmersionBar.setTitleBar(this, mBinding.canExit)
        with(ImmersionBar.with(this, false)) {
            statusBarDarkFont(false)
            init()
        }
        mReloadingBean?.let {
            specialId = it.routeParamId
            name = it.name
            showImage = it.showImage
        }
        mReloadingSpecialBean?.let {
            specialId = it.id.toString()
            name = it.name
            showImage = it.thumbnail
        }
        // Neither bean produced an id, so loading is impossible.
        if (specialId.isNullOrEmpty() == true) {
            // 弹出错误提示语
            ToastUtils2.show("数据异常，请稍后再试")
            // 关闭界面
            finish()
            return
        }
        // Registered only after the id check, so a screen that is closing early skips the view
        // setup.
        mBinding.canExit.setOnTitleBarListener(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list is still readable after super.onDestroy, so ads on ad rows can be released
        // here.
        destroyNativeAds()
    }

    fun destroyNativeAds() {
        mCSReloadingAdapter.data.forEach {
            if(it.dataType == -2) {
                it.gmNativeAd?.destroy()
            }
        }
    }

    override fun onLeftClick(bar: TitleBar?) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // The first load happens here, after onCreate. Returning to a screen that already has data
        // does not reload it.
        if (mCSReloadingAdapter.data.isEmpty()) {
            // Resets the page counter so later paging continues from page 1.
            setPageNum(1)
            presenter.loadData(specialId, 1)
        }

    }

}
