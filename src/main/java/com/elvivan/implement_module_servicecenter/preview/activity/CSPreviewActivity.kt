/*
 * Hosts a vertically paged preview of materials in a ViewPager2, whose pages are fragments chosen
 * by each item's data type, and grows the list in both directions as the user nears either end.
 * Pager callbacks call loadPrevious or loadNext, which call the presenter; results come back
 * through onDataLoaded, which prepends or appends items and then loads draw ads for ad
 * placeholders. loadState, refreshState and loadMode are shared between these paths and keep one
 * paging request in flight at a time. initView must run before anything touches the adapter, and
 * onDestroy releases the ads held by ad items.
 */
package com.elvivan.implement_module_servicecenter.preview.activity

import com.lxj.xpopup.XPopup

import app.ads.adapter.NativeAd
import adloader.Injected
import com.lxj.xpopup.enums.PopupAnimation
import android.os.Bundle
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.CsActivityPreviewBinding
import com.elvivan.implement_module_servicecenter.widget.dialog.CSChangeFaceCourseXPopup
import com.elvivan.implement_module_servicecenter.widget.dialog.CSImmersivePreviewGuideXPopup
import com.elvivan.lib_common_new.bean.PreviewInfoBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import ZenveRex.SwitchConfigManager
import contract.PreviewContract
import app.ui.contextColor as getColorCompat
import dagger.hilt.android.AndroidEntryPoint
import listener.NativeAdListener
import adconfig.AdConfigManager
import manager.ConfigManager
import me.charity.core.adapter.InnerMultipleFragmentAdapterEx
import dialog.DialogUtils
import presenter.PreviewPresenter
import app.realm.ToastHelper as ToastUtils2
/**
 * 预览页
 */
@AndroidEntryPoint
@Route(path = "/servicecenter/preview/PreviewActivity")
class CSPreviewActivity :
    PreviewBaseActivity<CsActivityPreviewBinding, PreviewContract.View, PreviewPresenter>(),
    PreviewContract.View {
    /**
     * Copied from mData in initView; value 3 sends every request through loadMaterialPreview, any
     * other value through loadCategoryPreview.
     */
    private var pageFrom: Int = 0
    private var categoryId: Long = 0
    private var specialId: String? = null
    /**
     * Created in initPager and read by every paging, ad and cleanup path, so those paths depend on
     * initView having reached initPager.
     */
    private lateinit var mReloadingPreviewAdapter: InnerMultipleFragmentAdapterEx<PreviewInfoBean>

    /**
     * Returns the inverse of the base class default.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is added only when both screen-recording switches are off, so the preview
        // stays capturable if either switch is on.
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) window.addFlags(
            WindowManager.LayoutParams.FLAG_SECURE
        )
        initView()
    }

    /**
     * Shown only when ConfigManager allows it; back press and outside taps do not dismiss it.
     */
    private fun showChangeFaceCoursePopup() {
        if (ConfigManager.isShowChangeFaceCourse()) {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(CSChangeFaceCourseXPopup(this))
                .show()
        }

    }

    /**
     * The item is captured before the async load, so the callbacks act on that exact object even
     * if prepends have since shifted its index.
     */
    private fun loadAdAt(position: Int) {
        val item = mReloadingPreviewAdapter.getItem(position)
        // An empty space id is passed on when no ad scene config exists.
        val spaceId = AdConfigManager.getAdSenceConfig("gromoreDraw", "previewList")?.spaceId ?: ""
        Injected.getDrawAdLoader(this)?.apply {
            setAdListener(object : NativeAdListener {
                override fun onAdLoaded(ad: NativeAd?) {
                    // Index is found again by identity at callback time; if the item left the list
                    // or already holds an ad, the new ad is destroyed instead of leaked or
                    // overwriting the old one.
                    val index = mReloadingPreviewAdapter.data.indexOfFirst { it === item }
                    if (index == -1 || item.gmDrawAd != null) {
                        ad?.destroy()
                        return
                    }
                    item.apply {
                        gmDrawAd = ad
                    }
                    mReloadingPreviewAdapter.notifyItemChanged(index)
                }

                // The failed item is marked isRemove so onPageSelected drops it later; it is
                // removed at once only if it is still listed and its id matches the page now on
                // screen.
                override fun onAdFailed(code: Int, errorMsg: String) {
                    item.apply {
                        isRemove = true
                    }
                    if (mReloadingPreviewAdapter.data.any { it === item } && item.id ==
                        mReloadingPreviewAdapter.getItem(mBinding.skipSplash.currentItem).id
                    ) {
                        mReloadingPreviewAdapter.removeAt(mBinding.skipSplash.currentItem)
                    }

                }
            })
            loadAd(spaceId)
        }
    }

    /**
     * Injected by ARouter under the key "data"; initView finishes the activity when it is null.
     */
    @JvmField
    @Autowired(name = "data")
    var mData: ReloadingBean? = null
    /**
     * Page index recorded when a drag starts; onPageScrolled and onPageSelected compare against it
     * to tell direction and to ignore reselection of the same page.
     */
    private var currentPosition: Int = 0
    /**
     * Holds the last hasMore flag from the presenter, which drives refreshState, the
     * backward-paging state.
     */
    private var hasMore: Boolean = false

    /**
     * 向后加载状态：1 加载中，2 可继续加载，3 没有更多
     */
    private var loadState = 2

    /**
     * 向前加载状态：1 加载中，4 可继续加载，5 没有更多
     */
    private var refreshState = 4

    /**
     * 1 首次加载，2 向前加载，3 向后加载
     */
    private var loadMode: Int = 1

    /**
     * 是否首次加载
     */
    private var isFirstLoad: Boolean = true
    /**
     * Holds the last isRetain flag, which drives loadState, the forward-paging state.
     */
    private var isRetainShown: Boolean = false

    private fun initPager() {

        mBinding.skipSplash.apply {
            // State saving is off, so the pager does not restore a saved page position over the
            // one set after the first load.
            isSaveEnabled = false
            // Keeps three pages alive on each side of the current one.
            offscreenPageLimit = 3
            mReloadingPreviewAdapter =
                InnerMultipleFragmentAdapterEx<PreviewInfoBean>(this@CSPreviewActivity).apply {
                    // Item types: -4 video preview, -5 picture preview and -2 ad page, each mapped
                    // to a fragment route.
                    addItemType(
                        -4,
                        "/changeFace/preview/VideoPreviewFragment"
                    )
                    addItemType(
                        -5,
                        "/changeFace/preview/PicPreviewFragment"
                    )
                    addItemType(
                        -2,
                        "/servicecenter/preview/ADPreviewFragment"
                    )
                }

            adapter = mReloadingPreviewAdapter
            // Triggers paging when a newly selected page lies within 10 items of either end.
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // 是否往前翻页（翻向更靠前的位置）
                    private var scrollingForward = false

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        //当页面开始已经发生滑动的时候
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                            currentPosition = (mBinding.skipSplash.currentItem)
                        }
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                        //处于未滚动
                        if (position == currentPosition) {
                            return
                        }
                        // True when the pager moves toward a lower index than the page where the
                        // drag began.
                        scrollingForward = position < currentPosition
                    }

                    override fun onPageSelected(position: Int) {

                        //处于未滚动
                        if (position == currentPosition) {
                            return
                        }
                        // Landing on an item flagged by a failed ad load removes it instead of
                        // showing it.
                        if (mReloadingPreviewAdapter.getItem(position).isRemove) {
                            mReloadingPreviewAdapter.removeAt(position)
                            return
                        }
                        LogUtils.d("registerOnPageChangeCallback position:$position mCurrentPosition:$currentPosition")
                        // Backward loads use the first item's reloadingBean and forward loads use
                        // the last item's; e.g. with 30 items, selecting position 21 or later
                        // while not moving backward calls loadNext.
                        if (scrollingForward && position <= 10) {
                            val bean = mReloadingPreviewAdapter.data.firstOrNull() ?: return

                            bean.reloadingBean?.run {
                                loadPrevious(bean.reloadingBean!!)
                            }
                        } else if (position >= (mReloadingPreviewAdapter.data.size - 10)) {
                            val bean = mReloadingPreviewAdapter.data.lastOrNull() ?: return
                            bean.reloadingBean?.run {
                                loadNext(bean.reloadingBean!!)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Proceeds only when backward paging is idle (4) and no forward load is running (1), then
     * marks it loading so repeated page selections send one request.
     */
    private fun loadPrevious(bean: ReloadingBean) {
        if (refreshState == 4 && loadState != 1) {
            refreshState = 1
            loadMode = 2
            if (pageFrom == 3) {
                presenter().loadMaterialPreview(
                    bean.storeType,
                    bean.materialId,
                    loadMode
                )
            } else {
                presenter().loadCategoryPreview(
                    bean.categoryId,
                    loadMode,
                    bean.materialId
                )
            }
        }
    }

    private fun loadNext(bean: ReloadingBean) {
        // Mirror of loadPrevious: proceeds only when forward paging is open (2) and no backward
        // load is running.
        if (loadState == 2 && refreshState != 1) {
            loadState = 1
            loadMode = 3
            if (pageFrom == 3) {
                presenter().loadMaterialPreview(
                    bean.storeType,
                    bean.materialId,
                    loadMode
                )
            } else {
                presenter().loadCategoryPreview(
                    bean.categoryId,
                    loadMode,
                    bean.materialId
                )
            }
        }
    }

    /**
     * Requests a draw ad for every ad item (-2) that has none yet, across the whole list rather
     * than only the appended part.
     */
    private fun reloadAdsAfterAppend(activity: CSPreviewActivity) {
        activity.mReloadingPreviewAdapter.data.forEachIndexed { index, bean ->
            if (bean.dataType == -2 && bean.gmDrawAd == null) {
                loadAdAt(index)
            }
        }
    }

    /**
     * Same scan as reloadAdsAfterAppend; after a prepend all indices have shifted, and loadAdAt
     * re-finds its item by identity when the ad arrives.
     */
    private fun reloadAdsAfterPrepend(activity: CSPreviewActivity) {
        activity.mReloadingPreviewAdapter.data.forEachIndexed { index, bean ->
            if (bean.dataType == -2 && bean.gmDrawAd == null) {
                loadAdAt(index)
            }
        }
    }

    /**
     * Jumps without animation so the jump does not trigger edge paging, then requests ads for all
     * empty ad items.
     */
    private fun scrollToStartPosition(activity: CSPreviewActivity, startPosition: Int) {
        activity.mBinding.skipSplash.setCurrentItem(
            startPosition,
            false
        )
        activity.mReloadingPreviewAdapter.data.forEachIndexed { index, bean ->
            if (bean.dataType == -2 && bean.gmDrawAd == null) {
                loadAdAt(index)
            }
        }

    }

    /**
     * Handles results for all three load modes; a null or empty first result skips the first-load
     * block and, since loadMode is still 1, takes the prepend branch below.
     */
    override fun onDataLoaded(
        list: MutableList<PreviewInfoBean>?,
        hasMore: Boolean,
        isRetain: Boolean
    ) {
        this.hasMore = hasMore
        isRetainShown = isRetain
        if (!list.isNullOrEmpty()) {

            list.forEach {
                // Copies the page source and its matching key into each item so later loadPrevious
                // or loadNext calls query the same source.
                it.reloadingBean?.pageFrom = pageFrom
                when (pageFrom) {
                    2 -> {
                        it.reloadingBean?.specialId = specialId
                    }

                    3 -> {
                        it.reloadingBean?.materialType = mData!!.storeType
                    }

                    5 -> {
                    }

                    else -> {
                        it.reloadingBean?.categoryId = categoryId
                    }
                }
            }
            //首次加载
            if (isFirstLoad) {
                isFirstLoad = false
                // Start page is the item whose materialId matches the opened material, or 0 when
                // none matches.
                val insertPosition =
                    list.indexOfFirst { it.reloadingBean != null && it.reloadingBean!!.materialId == mData!!.materialId }
                        .run {
                            if (this == -1) 0 else this
                        }
                // The scroll is posted so it runs after the pager has taken the new data.
                mReloadingPreviewAdapter.setData(list)
                //滚动到当前素材所在位置
                mBinding.skipSplash.post {
                    scrollToStartPosition(this, insertPosition)
                }
                // First load sets forward paging from isRetain and backward paging from hasMore,
                // e.g. isRetain false and hasMore true gives loadState 3 and refreshState 4.
                loadState = if (isRetain.not()) 3 else 2
                refreshState = if (hasMore.not()) 5 else 4
                return
            }
        }
        // Only mode 3 appends; modes 1 and 2 both prepend.
        if (loadMode == 3) {
            //向后追加内容
            list?.let {
                mReloadingPreviewAdapter.addData(list)
            } ?: let {

                isRetainShown = false

                // A null append result closes forward paging for good; an empty list is still
                // added and reopens it when isRetain is true.
                loadState = 3
                return
            }

            loadState = if (isRetain.not()) 3 else 2
            mBinding.skipSplash.post {
                reloadAdsAfterAppend(this)
            }


        } else {

            // Prepends at index 0, which moves the current page's item to a higher index.
            list?.let {
                mReloadingPreviewAdapter.addData(0, list)

            } ?: let {
                // A null backward result closes backward paging.
                this.hasMore = false
                refreshState = 5
                return
            }

            refreshState = if (hasMore.not()) 5 else 4

            mBinding.skipSplash.post {
                reloadAdsAfterPrepend(this)
            }

        }
    }

    /**
     * Leaves early with a toast when no data was passed; onDestroy then skips cleanup because the
     * adapter was never created.
     */
    private fun initView() {
        if (mData == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            finish()
            return
        }
        mData?.run {
            this@CSPreviewActivity.pageFrom = this.pageFrom
            this@CSPreviewActivity.categoryId = this.categoryId
            this@CSPreviewActivity.specialId = this.specialId
        }
        initPager()

        // The guide flag is cleared before showing, so the immersive guide appears at most once
        // across launches.
        if (ConfigManager.isShowImmersivePreviewGuide()) {
            ConfigManager.setShowImmersivePreviewGuide(false)
            showImmersiveGuide()
        }
        showChangeFaceCoursePopup()
        // Mode 1 marks the next result as the first load.
        loadMode = 1

        fetchMaterial(mData!!)
    }

    fun showImmersiveGuide() {
        XPopup.Builder(this)
            .popupAnimation(
                PopupAnimation.ScaleAlphaFromCenter
            )
            .shadowBgColor(getColorCompat(R.color.black_50))
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(CSImmersivePreviewGuideXPopup(this))
            .show()
    }


    /**
     * Same source choice as loadPrevious and loadNext, but with no state gate, so callers must set
     * loadMode first.
     */
    fun fetchMaterial(bean: ReloadingBean) {
        if (pageFrom == 3) {
            presenter().loadMaterialPreview(
                bean.storeType,
                bean.materialId,
                loadMode
            )
        } else {
            presenter().loadCategoryPreview(
                bean.categoryId,
                loadMode,
                bean.materialId
            )
        }
    }

    /**
     * Native and draw ads on ad items are destroyed, since the adapter keeps them for the
     * activity's lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 数据异常提前关闭时适配器尚未创建
        if (!::mReloadingPreviewAdapter.isInitialized) {
            return
        }
        this.mReloadingPreviewAdapter.data.forEach {
            if (it.dataType == -2) {
                it.gmDrawAd?.destroy()
                it.gmNativeAd?.destroy()
            }
        }
    }

}
