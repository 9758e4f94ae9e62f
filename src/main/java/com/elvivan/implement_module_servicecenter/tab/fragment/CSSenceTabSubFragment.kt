/*
 * Shows one scene's category tabs, each backed by a list page in a ViewPager2, plus a horizontal
 * row of collection items and a vertically scrolling hot-search banner. The routed arguments may
 * already carry the tab list. Otherwise initData asks the presenter for the categories of the
 * scene id and of the collection id, and showSenceCategroyList sorts each reply by the message it
 * comes back with. Building the pager and choosing a tab meet in pendingTabId: a sticky event
 * stores a tab id, and scrollToSelectedTab applies it once the tab list exists, whichever of the
 * two arrives first.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import AspectSupport.ClickThrottle
import ArouterHost.fragmentColor
import ArouterHost.navigationActivity
import ArouterHost.navigationFragment
import ArouterHost.setGone
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.CSHotSearchBean
import com.elvivan.implement_module_servicecenter.databinding.CsFragmentSenceTabSubBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.CSHotSearchBannerAdapter
import com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingSpecialAdapter
import com.elvivan.module.common.widget.dialog.MoreTabSelectXPopup as CSMoreTabSelectXPopup
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.zhpan.bannerview.BannerViewPager
import contract.SenceTabSubContract
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent
import javax.inject.Inject
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.frame.decoration.SpacesItemDecoration
import presenter.SenceTabSubPresenter
import toast.showToast

@AndroidEntryPoint
@Route(path = "/servicecenter/tab/SenceTabSubFragment")
class CSSenceTabSubFragment :
    BaseDetailFragment<CsFragmentSenceTabSubBinding, SenceTabSubContract.IView, SenceTabSubPresenter>(),
    SenceTabSubContract.IView {

    @JvmField
    @Autowired(name = "tabList")
    var mReloadingTabList: ArrayList<SenceCategroyBean>? = null
    @JvmField
    @Autowired(name = "sence_id")
    var mSenceID: String? = null
    @JvmField
    @Autowired(name = "collectionSence_id")
    var mCollectionSenceId: String? = null
    @Inject
    lateinit var mCSReloadingSpecialAdapter: CSReloadingSpecialAdapter
    private var moreTabPopup: CSMoreTabSelectXPopup? = null
    lateinit var mBannerViewPager: BannerViewPager<CSHotSearchBean>
    /**
     * Builds one list fragment per category, passing the category id and scene id, then binds the
     * pages to the tab strip with the category names as titles.
     */
    private fun initPager(list: MutableList<SenceCategroyBean>) {
        val fragments = mutableListOf<Fragment>()
        list.forEach { bean ->
            fragments.add(
                navigationFragment(
                    "/servicecenter/tab/SenceListFragment",
                    bundleOf("tabId" to bean.id, "sence_id" to mSenceID)
                )
            )
        }
        val adapter = InnerPagerState2Adapter(this)
        adapter.setFragmentList(fragments)
        with(mBinding) {
            viewPager2.setAdapter(adapter)
            // The limit equals the page count, so every tab page stays created instead of being
            // recreated on swipe.
            viewPager2.setOffscreenPageLimit(adapter.itemCount)
            backPressEnabled.setTextSelectGradientColor(
                R.color.c_tab_select_text_start_color,
                R.color.c_tab_select_text_end_color
            )
            backPressEnabled.setTextUnSelectColor(R.color.c_tab_unselect_text_color)
            // A category with no name gets an empty title, so the title list stays the same length
            // as the page list.
            backPressEnabled.setViewPager2(viewPager2, list.map { it.name ?: "" })
        }
    }

    private fun showMoreTabPopup() {
        // The popup is created once and reused for later clicks
        if (moreTabPopup == null) {
            // Tab data is copied from the strip only here, when the popup is first built; picking
            // a tab in the popup switches the strip without animation.
            moreTabPopup = CSMoreTabSelectXPopup(requireActivity()).apply {
                setTabData(mBinding.backPressEnabled.getTabList())
                setOnTabSelectedChangedListener { tabIndex ->
                    mBinding.backPressEnabled.switchTab(tabIndex, false)
                }
            }
        }
        // Marks the strip's current tab each time the popup opens, since the user may have swiped
        // since it was last shown.
        moreTabPopup!!.setSelectedTab(mBinding.backPressEnabled.getCurrentTab())
        XPopup.Builder(requireActivity())
            .popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .atView(mBinding.backPressEnabled)
            .asCustom(moreTabPopup)
            .show()
    }

    /**
     * Both category requests land here; the message is compared with each id to tell a tab reply
     * from a collection reply, and a message matching neither is dropped.
     */
    override fun showSenceCategroyList(list: MutableList<SenceCategroyBean>, message: String?) {
        if (message == mSenceID) {
            // An empty tab reply leaves the current pager as it is.
            if (list.isNotEmpty()) {
                mReloadingTabList = ArrayList(list)
                // The more-tabs button shows only with five or more tabs; with four or fewer it is
                // hidden.
                mBinding.tabMore.setGone(
                    mReloadingTabList.isNullOrEmpty() || mReloadingTabList!!.size <= 4
                )
                initPager(mReloadingTabList!!)
                scrollToSelectedTab()
            }
        } else if (message == mCollectionSenceId) {
            with(mBinding) {
                // Hides the whole collection section when the reply has no items.
                layoutCollection.setVisibility(
                    if (list.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                )
                mCSReloadingSpecialAdapter.setList(list)
            }
        }
    }

    /**
     * Id of a tab still waiting to be selected; 0 means none.
     */
    private var pendingTabId = 0L

    override fun isRegisterEventBus(): Boolean {
        return super.isRegisterEventBus().not()
    }

    @ClickThrottle
    private fun startSpecialDetailsActivity(reloadingSpecialBean: SenceCategroyBean?) {
        // A null item from the adapter shows an error toast instead of opening the details screen.
        if (reloadingSpecialBean == null) {
            "数据异常，请稍后再试".showToast()
            return
        }
        navigationActivity(
            "/servicecenter/tab/ReloadingSpecialDetailsActivity",
            bundleOf("sp_data" to reloadingSpecialBean)
        )
    }

    @ClickThrottle
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tab_more -> {
                showMoreTabPopup()
            }
            R.id.collection_more -> {
                // Hands the current collection items to the list screen as one JSON string.
                navigationActivity(
                    "/servicecenter/tab/ReloadingSpecialListActivity",
                    bundleOf("beanList" to com.blankj.utilcode.util.GsonUtils.toJson(mCSReloadingSpecialAdapter.data))
                )
            }
        }
    }

    override fun initView() {
        with(mBinding) {
            ivSearchClicked.setImageTintList(
                ColorStateList.valueOf(fragmentColor(R.color.c_reloading_search_icon_color))
            )
            setClickListeners(tabMore, collectionMore, searchView)
            // Throws if the layout has no banner view with this id.
            mBannerViewPager = root.findViewById(R.id.banner_view_pager)!!
            // The banner scrolls vertically and loops on its own, switching every 2000 ms with a
            // 1000 ms scroll, with touch disabled and playback tied to this fragment's lifecycle.
            mBannerViewPager.setAutoPlay(true).setCanLoop(true)
                .setOrientation(ViewPager2.ORIENTATION_VERTICAL).setUserInputEnabled(false)
                .setInterval(2000).setScrollDuration(1000).setIndicatorVisibility(View.GONE)
                .setPageMargin(0)
                .setRevealWidth(0)
                .setLifecycleRegistry(lifecycle)
                .setAdapter(CSHotSearchBannerAdapter()).create()
            mCSReloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
                startSpecialDetailsActivity(mCSReloadingSpecialAdapter.getItem(position))
            }
            with(rvCollection) {
                layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = mCSReloadingSpecialAdapter
                addItemDecoration(SpacesItemDecoration(requireContext(), 0).apply {
                    setSpaceParams(
                        R.color.transparent,
                        me.charity.core.R.dimen.dp_12,
                        me.charity.core.R.dimen.dp_12,
                        me.charity.core.R.dimen.dp_12
                    )
                })
            }
            // When the tabs came in through the arguments, the pager is built right away and no
            // request is needed.
            if (mReloadingTabList.isNullOrEmpty().not()) {
                mBinding.tabMore.setGone(
                    mReloadingTabList.isNullOrEmpty() || mReloadingTabList!!.size <= 4
                )
                initPager(mReloadingTabList!!)
                scrollToSelectedTab()
            }

        }
    }

    override fun initData() {
        // The scene's categories are fetched only when an id is set and no tab list was passed in.
        if (mSenceID.isNullOrEmpty().not() && mReloadingTabList.isNullOrEmpty()) {
            mPresenter.getSenceCategroyList(mSenceID)
        }
        // A collection adapter that already holds items is not fetched again.
        if (mCollectionSenceId.isNullOrEmpty().not() && mCSReloadingSpecialAdapter.data.isEmpty()) {
            mPresenter.getSenceCategroyList(mCollectionSenceId)
        }
    }

    // Selects the tab whose id arrived through the sticky event, once the tabs are available
    private fun scrollToSelectedTab() {
        // The 200 ms delay gives the pager time to be set up before the tab is selected.
        Handler(Looper.getMainLooper()).postDelayed({
            // Keeps pendingTabId when there are no tabs yet, so the call made after the tabs load
            // can still use it.
            if (pendingTabId == 0L || mReloadingTabList.isNullOrEmpty()) return@postDelayed
            val position = mReloadingTabList!!.indexOfFirst { it.id == pendingTabId }
            // An id not found in the list leaves pendingTabId set, so a later tab reply can still
            // match it.
            if (position == -1) return@postDelayed
            mBinding.backPressEnabled.setCurrentTab(position)
            // Clearing the id stops later tab loads from jumping back to this tab.
            pendingTabId = 0
        }, 200)
    }

    override fun stickyMessageEventBusMain(messageEvent: MessageEvent) {
        // Only events with code CS_4 carrying a Long are taken as a tab id; for example, data 12L
        // selects the tab whose category id is 12.
        if (messageEvent.code == "CS_4" && messageEvent.data is Long) {
            pendingTabId = messageEvent.data
            scrollToSelectedTab()
        }
    }
}
