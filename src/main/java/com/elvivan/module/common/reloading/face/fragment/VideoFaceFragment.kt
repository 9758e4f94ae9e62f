/*
 * Shows a horizontal strip of special items above a swipeable set of tabbed list pages, with a
 * popup for picking a tab when there are many. Each resume asks the presenter for whatever is
 * still missing. The presenter answers through showSpecialList and showTabList. showTabList stores
 * the tab beans, builds one child fragment per tab and wires the tab layout to the pager. After
 * that, a delayed selectPendingTab jumps to the tab id saved in AppPrefs, so the stored id is
 * consumed only once the tabs exist.
 */
package com.elvivan.module.common.reloading.face.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.Toaster
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.elvivan.module.common.databinding.FragmentVideoFaceBinding
import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter
import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType1
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.widget.dialog.MoreTabSelectXPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import contract.ReloadingContractType1
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.aop.AdGate
import me.charity.core.ext.navigateAndFinish
import me.charity.core.frame.decoration.SpacesItemDecoration

@AndroidEntryPoint
@Route(path = "/common/reloading/face/VideoFaceFragment")
class VideoFaceFragment : Hilt_VideoFaceFragment<FragmentVideoFaceBinding, ReloadingContractType1.ReloadingFaceView, ReloadingPresenterType1>(), ReloadingContractType1.ReloadingFaceView {
    @Inject
    lateinit var mReloadingSpecialAdapter: ReloadingSpecialAdapter
    /**
     * Built on the first click and reused by every later click.
     */
    private var mMoreTabSelectXPopup: MoreTabSelectXPopup? = null
    /**
     * Null until showTabList runs; selectPendingTab uses it to turn the stored tab id into a
     * position.
     */
    private var mReloadingTabList: List<ReloadingTabBean>? = null

    // Runs on every return to the page; loadInitialData itself skips what is already loaded.
    override fun onResume() {
        super.onResume()
        loadInitialData()
    }

    override fun loadInitialData() {
        // An empty adapter means the banners are not loaded, so an empty result is requested again
        // on each resume.
        if (mReloadingSpecialAdapter.data.isEmpty()) {
            mPresenter.loadBanners()
        }
        // Once tabs exist only the pending-tab selection runs again, so a tab id stored while away
        // is applied on return.
        if (binding.slidingTabLayout.tabCount == 0) {
            mPresenter.loadTabs()
        } else {
            scheduleSelectPendingTab()
        }
    }

    @AdGate
    override fun onClick(v: View) {
        showTabPopup()
    }

    override fun showSpecialList(reloadingSpecialBeanList: List<ReloadingSpecialBean>) {
        // Hides the strip entirely when there is nothing to show.
        binding.specialRecyclerView.visibility = if (reloadingSpecialBeanList.isEmpty()) View.GONE else View.VISIBLE
        mReloadingSpecialAdapter.setList(reloadingSpecialBeanList)
    }

    override fun showTabList(slidingTabBeanList: List<ReloadingTabBean>) {
        this.mReloadingTabList = slidingTabBeanList
        // The more button appears only past four tabs; with five tabs it is visible, with four it
        // is hidden.
        binding.tabMoreImage.visibility = if (slidingTabBeanList.isNotEmpty() && slidingTabBeanList.size > 4) View.VISIBLE else View.GONE
        bindTabPager(slidingTabBeanList)
        scheduleSelectPendingTab()
    }

    override fun initView() {
        setOnClickListener(binding.tabMoreImage)
        mReloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
            startSpecialDetailsActivity(mReloadingSpecialAdapter.getItem(position))
        }
        binding.specialRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            setAdapter(mReloadingSpecialAdapter)
            addItemDecoration(SpacesItemDecoration(requireContext(), 0).apply {
                setParam(R.color.transparent, me.charity.core.R.dimen.dp_12, me.charity.core.R.dimen.dp_12, me.charity.core.R.dimen.dp_12)
            })
        }
    }

    private fun bindTabPager(slidingTabBeanList: List<ReloadingTabBean>) {
        val fragments = mutableListOf<Fragment>()
        slidingTabBeanList.forEach { tabBean: ReloadingTabBean ->
            // Tab id -1 is the recommend tab, -2 uses tab type 1
            if (tabBean.id == -1L) {
                fragments.add(getFragment("/common/reloading/ReloadingRecommendListFragment", bundleOf("tabType" to 1)))
            } else {
                // Every other tab gets a list page with reloadingType 1 and its own id as tabId.
                fragments.add(getFragment("/common/reloading/ReloadingListFragment", bundleOf("reloadingType" to 1, "tabType" to if (tabBean.id == -2L) 1 else tabBean.type, "tabId" to tabBean.id)))
            }
        }
        val adapter = InnerPagerState2Adapter(this)
        adapter.setFragments(fragments)
        binding.viewPager.also { vp ->
            vp.adapter = adapter
            // Keeps every tab page alive off screen, e.g. six tabs give a limit of six; the floor
            // of 1 covers an empty tab list.
            vp.offscreenPageLimit = adapter.itemCount.coerceAtLeast(1)
        }
        // The tab layout receives a mutable copy of the beans as its tab data.
        binding.slidingTabLayout.setViewPager(binding.viewPager, slidingTabBeanList.toMutableList())
    }

    private fun showTabPopup() {
        if (mMoreTabSelectXPopup == null) {
            mMoreTabSelectXPopup = MoreTabSelectXPopup(requireActivity()).apply {
                // Tab data is read from the tab layout only here, when the popup is first built.
                setTabData(binding.slidingTabLayout.tabList)
                setOnTabSelectedChangedListener { position: Int ->
                    binding.slidingTabLayout.setCurrentTab(position, false)
                }
            }
        }
        // Re-syncs the highlighted entry with the current tab before each show.
        mMoreTabSelectXPopup!!.setSelectedTab(binding.slidingTabLayout.currentTab)
        // Anchors the popup to the tab layout and opens it below it.
        XPopup.Builder(requireActivity()).popupPosition(PopupPosition.Bottom).popupAnimation(PopupAnimation.ScrollAlphaFromTop).atView(binding.slidingTabLayout).asCustom(mMoreTabSelectXPopup).show()
    }

    private fun scheduleSelectPendingTab() {
        // Each call posts a separate runnable; extra ones find the id already cleared and return.
        Handler(Looper.getMainLooper()).postDelayed({ selectPendingTab() }, 200)
    }

    // Selects the tab whose id is stored in the prefs, then clears the stored id
    private fun selectPendingTab() {
        // Zero means no tab is waiting to be selected.
        if (AppPrefs.mReloadingTabId == 0L) {
            return
        }
        val currentTabList = mReloadingTabList
        if (currentTabList.isNullOrEmpty()) {
            return
        }
        // firstOrNull only stops the loop early; the match is recorded in tabIndex. For example,
        // stored id 7 with tab ids [-1, 3, 7] gives tabIndex 2.
        var tabIndex = -1
        currentTabList.indices.firstOrNull { position ->
            val tabBean = currentTabList[position]
            if (tabBean.id == AppPrefs.mReloadingTabId) {
                tabIndex = position
                true
            } else {
                false
            }
        }
        // An unknown id stays stored, so a later call can still match it.
        if (tabIndex == -1) {
            return
        }
        binding.slidingTabLayout.setCurrentTab(tabIndex)
        // Cleared only after a successful selection, so the jump happens once.
        AppPrefs.mReloadingTabId = 0L
    }

    @AdGate
    private fun startSpecialDetailsActivity(reloadingSpecialBean: ReloadingSpecialBean?) {
        // A null item shows a toast and stops without navigating.
        if (reloadingSpecialBean == null) {
            Toaster.show("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
            return
        }
        // Passes the special's id under the key specialId.
        navigateAndFinish("/common/reloading/ReloadingSpecialDetailsActivity", bundleOf("specialId" to reloadingSpecialBean.id))
    }
}
