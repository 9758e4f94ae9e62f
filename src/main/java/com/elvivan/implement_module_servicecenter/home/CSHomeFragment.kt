/*
 * Drives a service-center home screen made of a looping banner carousel and a grid of function
 * entries, with a skeleton placeholder shown until data arrives. initViews builds the skeleton,
 * the banner and the recycler, and runs any pending function jump. onFragmentResume asks the
 * presenter for home data, and for the function list only while the adapter is empty. The view
 * callbacks onBannerDataLoaded and onFunctionListLoaded hide the skeleton and drop face-related
 * items when the switch is off. Banner and function clicks record a track node and an event, then
 * navigate through the bean itself.
 */
package com.elvivan.implement_module_servicecenter.home

import com.lxj.xpopup.XPopup

import AspectSupport.ClickThrottle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ui.fragmentColor
import app.ui.fragmentDimenPixelSize as fragmentDimenPx
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.updateThreadTrackNode
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.CsFragmentHomeBinding
import com.elvivan.implement_module_servicecenter.home.adapter.CSHomeBannerAdapter
import com.elvivan.implement_module_servicecenter.home.adapter.CSHomeFunctionMultiItemAdapter
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.CustomTrackNode
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.track.MainActivityTrack
import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup
import com.elvivan.module.auth.constant.AuthConstant
import com.zhpan.bannerview.BannerViewPager
import ZenveRex.SwitchConfigManager
import contract.CSHomeContract.CSHomeView
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogUtils
import helpers.PendingAction
import javax.inject.Inject
import presenter.CSHomePresenter
import me.charity.core.frame.skeleton.SkeletonFactory as Shimmer
import me.charity.core.frame.skeleton.SkeletonScreenView as ShimmerView

@AndroidEntryPoint
@Route(path = "/servicecenter/home/HomeFragment")
class CSHomeFragment : Hilt_CSHomeFragment<CsFragmentHomeBinding, CSHomeView, CSHomePresenter>(), CSHomeView{

    /**
     * The injected adapter's data is checked on each resume to decide whether the function list
     * must be requested again.
     */
    @Inject
    lateinit var functionAdapter: CSHomeFunctionMultiItemAdapter
    /**
     * Set by onFragmentReady. Together with needsRefresh it gates refreshOnResume, and both flags
     * are cleared when it runs, so it fires once per pairing.
     */
    private var isReadyToRefresh = false
    override fun onFragmentReady() {
        isReadyToRefresh = true
    }
    private var needsRefresh = false
    fun onPreloadHook() {}

    fun refreshOnResume() {}
    private lateinit var bannerViewPager: BannerViewPager<ReloadingBean>

    var isFirstVisit = true
    /**
     * Holds the latest function list. Its item objects get their type rewritten in
     * onFunctionListLoaded before they reach the adapter.
     */
    var functionItems = mutableListOf<ReloadingBean>()
    private lateinit var skeleton: ShimmerView

    fun onDestroyHook() {}
    // 为 false 时过滤掉人脸相关的条目
    private var showFaceItems = true

    /**
     * The type comes from the first item's styleType. initViews passes 1, which falls into the
     * plain two-column grid.
     */
    private fun switchFunctionStyle(type: Int) {
        binding.functionRecyclerView.layoutManager = when (type) {
            // Six spans: positions 0 and 1 take 3 each, giving two per row, and the rest take 2,
            // giving three per row. For example, 5 items lay out as a row of 2 then a row of 3.
            2 -> GridLayoutManager(requireContext(), 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int = when (position) {
                        0, 1 -> 3
                        else -> 2
                    }
                }
            }

            3 -> StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Four spans: the first four positions take 1 span each and fill one row, and every
            // later item takes all 4, so it is full width.
            4 -> GridLayoutManager(requireContext(), 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int = if (position < 4) 1 else 4
                }
            }

            else -> GridLayoutManager(requireContext(), 2)
        }
    }

    @ClickThrottle
    private fun startBannerDetailsActivity(bannerBean: ReloadingBean) {
        // The track node's paramsMap gets the banner id as a string before trackEvent runs, so the
        // event can carry it.
        updateThreadTrackNode(CustomTrackNode::class.java) {
            paramsMap = mutableMapOf("home_banner_id" to bannerBean.id.toString())
        }
        MainActivityTrack.trackEvent("home_banner_click", true)
        jumpToBannerTarget(bannerBean)
    }

    @ClickThrottle
    private fun startFunctionActivity(item: ReloadingBean) {
        updateThreadTrackNode(CustomTrackNode::class.java) {
            paramsMap = mutableMapOf("home_function_id" to item.id.toString())
        }
        MainActivityTrack.trackEvent("home_function_click", true)
        jumpToBannerTarget(item)
    }

    /**
     * Shared by banner and function clicks; the bean routes itself using myContext.
     */
    fun jumpToBannerTarget(bannerBean: ReloadingBean) { bannerBean.jumpToAnyWhereWithRoute(myContext) }

    override fun initViews() {

        // The overlay covers the root until the first non-empty banner or function list arrives,
        // since both callbacks hide it.
        skeleton = Shimmer.viewSkeleton(binding.root)
            .load(R.layout.cs_skeleton_fragment_home)
            .show()
        showFaceItems = SwitchConfigManager.isReloadingShow

        // This lateinit must be set here, before onBannerDataLoaded calls refreshData on it.
        bannerViewPager = binding.root.findViewById<BannerViewPager<ReloadingBean>>(R.id.banner_view_pager)!!

        // Settings take effect when create() is called at the end of the chain. The fragment
        // lifecycle is passed so the banner can follow it.
        bannerViewPager
            .setAutoPlay(true)
            .setCanLoop(true)
            .setIndicatorSlideMode(0)
            .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            .setUserInputEnabled(true)
            .setIndicatorStyle(4)
            .setIndicatorGravity(0)
            .setIndicatorSliderColor(fragmentColor(R.color.white_80), fragmentColor(R.color.white))
            .setIndicatorSliderWidth(
                fragmentDimenPx(me.charity.core.R.dimen.dp_7),
                fragmentDimenPx(me.charity.core.R.dimen.dp_7)
            )
            .setIndicatorSliderGap(fragmentDimenPx(me.charity.core.R.dimen.dp_7))
            .setIndicatorHeight(fragmentDimenPx(me.charity.core.R.dimen.dp_4))
            .setIndicatorMargin(
                0, 0,
                fragmentDimenPx(me.charity.core.R.dimen.dp_20),
                fragmentDimenPx(me.charity.core.R.dimen.dp_9)
            )
            .setPageMargin(
                0
            )
            .setRevealWidth(
                0
            )
            .setLifecycleRegistry(lifecycle)
            .setAdapter(CSHomeBannerAdapter())
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val currentBanner = bannerViewPager.data[position]
                }
            })
            .setOnPageClickListener { _, position ->
                startBannerDetailsActivity(bannerViewPager.data[position])
            }
            .create()

        binding.functionRecyclerView.apply {
            // Starts with the default two-column layout until the list's style is known.
            switchFunctionStyle(1)
            // The item is read from the adapter at the clicked position, so it matches the
            // possibly filtered list the adapter shows.
            functionAdapter.setOnItemClickListener { _, _, position ->
                startFunctionActivity(functionAdapter.getItem(position))
            }
            adapter = functionAdapter
        }

        // A pending function is consumed once: it is launched, then cleared so a later initViews
        // does not launch it again.
        PendingAction.pendingFunction?.let { pendingFunction ->
            startFunctionActivity(pendingFunction)
            PendingAction.pendingFunction = null
        }

    }

    override fun onFragmentResume() {
        isFirstVisit = false
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()

        // Home data is refreshed on every resume. The function list is requested only while the
        // adapter is empty, so a loaded list persists across resumes.
        presenter.refreshHomeData()
        if (functionAdapter.data.isEmpty()) presenter.requestFunctionList()
        onPreloadHook()

        if (needsRefresh && isReadyToRefresh) {
            needsRefresh = false
            isReadyToRefresh = false
            refreshOnResume()
        }
    }

    private fun resetSkeleton() {
        presenter.refreshHomeData()
    }

    override fun onBannerDataLoaded(bannerBeanList: List<ReloadingBean>) {
        // An empty list returns early, which leaves the skeleton and any earlier banner data in
        // place.
        if (bannerBeanList.isEmpty()) return

        skeleton.hide()
        bannerViewPager.refreshData(
            if (showFaceItems) bannerBeanList else bannerBeanList.filterNot { AuthConstant.isFace(it.functionId) }
        )
    }

    override fun showAppUpdateDialog(appVersionBean: AppVersionBean) {
        // Returns when isNewVersion is true. Otherwise it shows a popup that cannot be dismissed
        // by back press or an outside touch, and is destroyed on dismiss.
        if (appVersionBean.isNewVersion) return
        XPopup.Builder(requireActivity())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(AppUpdateXPopup(requireActivity()).apply { setUpdateInfo(appVersionBean) })
            .show()
    }

    override fun onFunctionListLoaded(list: List<ReloadingBean>) {
        // An empty list returns early, leaving the skeleton and the existing adapter data
        // untouched.
        if (list.isEmpty()) return

        skeleton.hide()
        val firstItem = list.first()
        // The first item's style decides both the layout manager and the item types for the whole
        // list.
        val groupType = firstItem.styleType // 拿第一个元素的类型

        switchFunctionStyle(groupType)
        // The list is replaced, not appended, so a repeated load does not duplicate entries.
        functionItems.clear()
        functionItems.addAll(list)

        // 按样式为各条目设置布局类型
        when (groupType) {
            // Style 2 matches the six-span grid. Items 0 and 1 get type 1 at half width. Items 2
            // to 4 get type 3 and the rest get type 4, both at a third of the width.
            2 -> {
                functionItems.forEachIndexed { index, item ->
                    item.type = when (index) {
                        0, 1 -> 1
                        2, 3, 4 -> 3
                        else -> 4
                    }
                }
            }

            // In the staggered style only the first item gets type 2, and every other item gets
            // type 4.
            3 -> {
                functionItems.forEachIndexed { index, item ->
                    item.type = when (index) {
                        0 -> 2
                        else -> 4
                    }
                }
            }

            // Style 4 matches the four-span grid: the first four get type 4 at one span each, and
            // later full-width items get type 6.
            4 -> {
                functionItems.forEachIndexed { index, item ->
                    item.type = when (index) {
                        0, 1, 2, 3 -> 4
                        else -> 6
                    }
                }
            }

            else -> {
                // Style 1 and any unknown style give every item type 5.
                functionItems.forEach { it.type = 5 }
            }
        }

        // Filtering happens after types are assigned, so each kept item keeps the type from its
        // position in the unfiltered list.
        functionAdapter.setList(if (showFaceItems) functionItems else functionItems.filterNot { AuthConstant.isFace(it.functionId) })
    }

    fun onRetryHook() {}

}
