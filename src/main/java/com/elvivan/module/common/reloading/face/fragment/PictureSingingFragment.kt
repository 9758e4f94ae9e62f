/*
 * Shows a horizontal row of special items above a tab strip paired with a pager of list fragments,
 * with the data requested through the presenter. On resume, loadInitialData requests banners only
 * while the special adapter is empty and tabs only while the tab layout has none. The view
 * callbacks showSpecialList and onTabsLoaded receive the results and bind them. After the tabs are
 * bound, a delayed post switches to the tab whose id is stored in AppPrefs.mReloadingTabId and
 * resets that id to 0. A popup opened from the more image lets the user jump to any tab.
 */
package com.elvivan.module.common.reloading.face.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.Toaster
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.elvivan.module.common.databinding.FragmentPictureSingingBinding
import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter
import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType2
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.widget.dialog.MoreTabSelectXPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import contract.ReloadingContractType2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.aop.AdGate
import me.charity.core.ext.navigateAndFinish
import me.charity.core.frame.decoration.SpacesItemDecoration

@AndroidEntryPoint
@Route(path = "/common/reloading/face/PictureSingingFragment")
class PictureSingingFragment :
    Hilt_PictureSingingFragment<FragmentPictureSingingBinding, ReloadingContractType2.ReloadingFaceView, ReloadingPresenterType2>(),
    ReloadingContractType2.ReloadingFaceView {

    @Inject
    lateinit var reloadingSpecialAdapter: ReloadingSpecialAdapter


    /**
     * Created on the first tap and reused afterwards, so its tab data is set only once.
     */
    private var moreTabSelectXPopup: MoreTabSelectXPopup? = null

    /**
     * Null until onTabsLoaded runs, and kept so that selectPendingTab can turn a stored tab id
     * into a position.
     */
    private var reloadingTabList: List<ReloadingTabBean>? = null

    // Runs on every return to the page; loadInitialData itself skips what is already loaded.
    override fun onResume() {
        super.onResume()
        loadInitialData()
    }

    override fun loadInitialData() {
        // An empty adapter is treated as not yet loaded, so returning to the page does not refetch
        // banners that are already shown.
        if (reloadingSpecialAdapter.data.isEmpty()) {
            mPresenter.loadBanners()
        }
        // Once tabs exist, only the pending selection is retried, so an id stored while the user
        // was away is still applied on return.
        if (mBinding.slidingTabLayout.tabCount == 0) {
            mPresenter.loadTabs()
        } else {
            scheduleTabSelection()
        }
    }

    @AdGate
    override fun onClick(v: View) {
        showTabPopup()
    }

    override fun showSpecialList(reloadingSpecialBeanList: List<ReloadingSpecialBean>) {
        // The row is hidden when the list is empty, and shown again when a later call brings
        // items.
        mBinding.specialRecyclerView.isVisible = reloadingSpecialBeanList.isNotEmpty()
        reloadingSpecialAdapter.setList(reloadingSpecialBeanList)
    }

    override fun onTabsLoaded(slidingTabBeanList: List<ReloadingTabBean>) {
        reloadingTabList = slidingTabBeanList
        // With 4 tabs the more image stays hidden, and with 5 tabs it is shown.
        mBinding.tabMoreImage.isVisible = slidingTabBeanList.isNotEmpty() && slidingTabBeanList.size > 4
        bindTabsToPager(slidingTabBeanList)
        // Scheduled after binding so that the pending id can be matched against the new tab list.
        scheduleTabSelection()
    }

    override fun initViews() {
        setClickListeners(mBinding.tabMoreImage)
        reloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
            startSpecialDetailsActivity(reloadingSpecialAdapter.getItem(position))
        }
        mBinding.specialRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = reloadingSpecialAdapter
            val spacesItemDecoration = SpacesItemDecoration(requireContext(), 0)
            spacesItemDecoration.setParam(
                R.color.transparent,
                me.charity.core.R.dimen.dp_12, me.charity.core.R.dimen.dp_12, me.charity.core.R.dimen.dp_12
            )
            addItemDecoration(spacesItemDecoration)
        }
    }

    @AdGate
    private fun startSpecialDetailsActivity(reloadingSpecialBean: ReloadingSpecialBean?) {
        // A position with no item gives null here, so the user sees a toast and no navigation
        // happens.
        if (reloadingSpecialBean == null) {
            Toaster.show("数据异常，请稍后再试")
            return
        }
        navigateAndFinish(
            "/common/reloading/ReloadingSpecialDetailsActivity",
            bundleOf("specialId" to reloadingSpecialBean.id)
        )
    }

    private fun bindTabsToPager(slidingTabBeanList: List<ReloadingTabBean>) {
        // Builds one page per tab in the tab order. For example, ids -1, -2 and 7 with type 3 give
        // the recommend list, then a list with tabType 2, then a list with tabType 3 and tabId 7.
        val fragmentList = slidingTabBeanList.map { tab ->
            when (tab.id) {
                -1L -> getFragment(
                    "/common/reloading/ReloadingRecommendListFragment",
                    bundleOf("tabType" to 2)
                )
                else -> getFragment(
                    "/common/reloading/ReloadingListFragment", bundleOf(
                        "reloadingType" to 2,
                        "tabType" to if (tab.id == -2L) 2 else tab.type,
                        "tabId" to tab.id
                    )
                )
            }
        }

        val viewPagerAdapter = InnerPagerState2Adapter(this)
        viewPagerAdapter.setFragmentList(fragmentList)
        mBinding.viewPager.adapter = viewPagerAdapter
        // The limit equals the page count so that all pages stay alive, and it is kept at least 1
        // when there are no tabs.
        mBinding.viewPager.offscreenPageLimit = viewPagerAdapter.itemCount.coerceAtLeast(1)
        mBinding.slidingTabLayout.setUpWithViewPager(mBinding.viewPager, slidingTabBeanList.toMutableList())

    }

    private fun showTabPopup() {
        if (moreTabSelectXPopup == null) {
            moreTabSelectXPopup = MoreTabSelectXPopup(requireActivity()).apply {
                setTabData(mBinding.slidingTabLayout.tabList)
                setOnTabSelectedChangedListener(this@PictureSingingFragment::selectTab)
            }
        }
        // Refreshed on each opening so that the popup marks the tab that is current now.
        moreTabSelectXPopup!!.setSelectedTab(mBinding.slidingTabLayout.currentTab)
        XPopup.Builder(requireActivity())
            .popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .atView(mBinding.slidingTabLayout)
            .asCustom(moreTabSelectXPopup)
            .show()
    }

    /**
     * Called back by the popup with the position the user picked.
     */
    private fun selectTab(position: Int) {
        mBinding.slidingTabLayout.setCurrentTab(position, false)
    }

    /**
     * Switches to the tab whose id was stored for later selection, then clears the stored id.
     */
    private fun selectPendingTab() {
        // The stored value in AppPrefs.mReloadingTabId is matched against tab ids; 0 means no tab
        // is waiting to be selected.
        if (AppPrefs.mReloadingTabId == 0L) return
        // Without loaded tabs there is nothing to match, so the stored id stays for a later
        // attempt.
        if (reloadingTabList.isNullOrEmpty()) return
        val targetPosition = reloadingTabList!!.indexOfFirst { it.id == AppPrefs.mReloadingTabId }
        // An id that matches no tab is left stored rather than cleared.
        if (targetPosition == -1) return

        mBinding.slidingTabLayout.setCurrentTab(targetPosition)
        // Cleared only after a successful switch, so each stored id is applied once.
        AppPrefs.mReloadingTabId = 0L
    }

    private fun scheduleTabSelection() {
        // Runs the selection 200 ms later on the main thread, after the current binding call has
        // returned.
        Handler(Looper.getMainLooper()).postDelayed({
            selectPendingTab()
        }, 200)
    }

}
