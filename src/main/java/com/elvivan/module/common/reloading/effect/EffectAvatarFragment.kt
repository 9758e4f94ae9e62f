/*
 * Shows a horizontal strip of specials and a tab strip with one list page per tab, both filled by
 * the presenter through the view contract callbacks. Each resume, loadData asks for specials and
 * tabs only while they are still empty, and the presenter answers through showSpecials and
 * showTabs. showTabs keeps the tab list, builds the pager and queues a delayed selection of the
 * tab id stored in AppPrefs. A popup lists every tab when there are more than four, and tapping a
 * special calls navigateAndFinish with the special's id.
 */
package com.elvivan.module.common.reloading.effect

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.Toaster
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.elvivan.module.common.databinding.FragmentEffectAvatarBinding
import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter
import com.elvivan.module.common.reloading.effect.presenter.ReloadingEffectPresenter
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.widget.dialog.MoreTabSelectXPopup
import com.lxj.xpopup.XPopup
import contract.ReloadingEffectContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.aop.AdGate
import me.charity.core.ext.navigateAndFinish
import me.charity.core.frame.decoration.SpacesItemDecoration
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

@AndroidEntryPoint
@Route(path = "/common/reloading/effect/EffectAvatarFragment")
class EffectAvatarFragment :
    Hilt_EffectAvatarFragment<FragmentEffectAvatarBinding, ReloadingEffectContract.View, ReloadingEffectPresenter>(),
    ReloadingEffectContract.View {

    @Inject
    lateinit var mReloadingSpecialAdapter: ReloadingSpecialAdapter

    /**
     * Kept from showTabs so selectPendingTabById can turn a stored tab id into an index; while it
     * is still null, that selection is skipped.
     */
    private var mChangeFaceTabList: MutableList<ReloadingTabBean>? = null
    /**
     * Built on the first more-tab click and then reused, so its tab data is the tab list as it
     * stood at that first click.
     */
    private var mMoreTabSelectXPopup: MoreTabSelectXPopup? = null

    override fun initView() {
        setOnClickListener(mBinding.tabMoreImage)
        // The clicked item is looked up by position, and a null item is handled in
        // startSpecialDetailsActivity.
        mReloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
            startSpecialDetailsActivity(mReloadingSpecialAdapter.getItem(position))
        }
        mBinding.specialRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            this.adapter = mReloadingSpecialAdapter
            addItemDecoration(
                SpacesItemDecoration(requireContext(), 0).apply {
                    setParam(
                        R.color.transparent,
                        me.charity.core.R.dimen.dp_12,
                        me.charity.core.R.dimen.dp_12,
                        me.charity.core.R.dimen.dp_12
                    )
                }
            )
        }
    }

    // Runs on every return to the page; loadData itself skips what is already loaded.
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * On the first visit both loads start and the method returns early, so tab selection waits for
     * showTabs; on a later resume with tabs present it only schedules the selection again.
     */
    fun loadData() {
        if (mReloadingSpecialAdapter.data.isEmpty()) {
            mPresenter.loadSpecials()
        }
        if (mBinding.slidingTabLayout.tabCount == 0) {
            mPresenter.loadTabs()
            return
        }
        scheduleSelectDefaultTab()
    }

    override fun showSpecials(reloadingSpecialBeanList: List<ReloadingSpecialBean>) {
        // An empty list hides the strip entirely instead of leaving an empty row.
        mBinding.specialRecyclerView.visibility =
            if (reloadingSpecialBeanList.isEmpty()) View.GONE else View.VISIBLE
        mReloadingSpecialAdapter.setList(reloadingSpecialBeanList)
    }

    override fun showTabs(slidingTabBeanList: MutableList<ReloadingTabBean>) {
        mChangeFaceTabList = slidingTabBeanList
        // The more button appears only from five tabs up: with four tabs it stays hidden, with
        // five it shows.
        mBinding.tabMoreImage.visibility =
            if (slidingTabBeanList.isNotEmpty() && slidingTabBeanList.size > 4) View.VISIBLE else View.GONE
        setupTabPager(slidingTabBeanList)
        scheduleSelectDefaultTab()
    }

    @AdGate
    override fun onClick(v: View) {
        showMoreTabPopup()
    }

    private fun setupTabPager(slidingTabBeanList: MutableList<ReloadingTabBean>) {
        // One fragment per tab in the same order, so a tab index is also its page index.
        val fragments = slidingTabBeanList.map { tab ->
            when (tab.id) {
                // Tab id -1 shows the recommend list
                -1L -> getFragment("/common/reloading/ReloadingRecommendListFragment", bundleOf("tabType" to 4))
                // Tab id -2 uses tab type 4 instead of the bean's own type
                -2L -> getFragment(
                    "/common/reloading/ReloadingListFragment",
                    bundleOf("reloadingType" to 4, "tabType" to 4, "tabId" to tab.id)
                )
                else -> getFragment(
                    "/common/reloading/ReloadingListFragment",
                    bundleOf("reloadingType" to 4, "tabType" to tab.type, "tabId" to tab.id)
                )
            }
        }

        val pagerAdapter = InnerPagerState2Adapter(this).apply { setFragments(fragments) }
        mBinding.viewPager.apply {
            adapter = pagerAdapter
            // Keeps every page alive; with no tabs itemCount is 0 and the limit becomes 1, with
            // six tabs it is 6.
            offscreenPageLimit = pagerAdapter.itemCount.coerceAtLeast(1)
        }
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager, slidingTabBeanList.toMutableList())
    }

    private fun showMoreTabPopup() {
        if (mMoreTabSelectXPopup == null) {
            mMoreTabSelectXPopup = MoreTabSelectXPopup(requireActivity()).apply {
                setTabData(mBinding.slidingTabLayout.tabList)
                setOnTabSelectedChangedListener { index -> selectTab(index) }
            }
        }
        // The popup is reused, so the current tab is pushed into it again before every show.
        mMoreTabSelectXPopup!!.setSelectedTab(mBinding.slidingTabLayout.currentTab)
        XPopup.Builder(requireActivity())
            .popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .atView(mBinding.slidingTabLayout)
            .asCustom(mMoreTabSelectXPopup)
            .show()
    }

    @AdGate
    private fun startSpecialDetailsActivity(reloadingSpecialBean: ReloadingSpecialBean?) {
        // With no item, the user gets a toast and the page stays open.
        if (reloadingSpecialBean == null) {
            Toaster.show("数据异常，请稍后再试")
            return
        }
        navigateAndFinish(
            "/common/reloading/ReloadingSpecialDetailsActivity",
            bundleOf("specialId" to reloadingSpecialBean.id)
        )
    }

    private fun scheduleSelectDefaultTab() {
        // Each call posts its own runnable after 200 ms, so repeated resumes can queue several
        // selections; after a successful match, the later ones return at once because the id was
        // reset.
        Handler(Looper.getMainLooper()).postDelayed({ selectPendingTabById() }, 200L)
    }

    // Selects the tab whose id was stored in the prefs, then clears the stored id
    private fun selectPendingTabById() {
        if (AppPrefs.mReloadingTabId == 0L) return
        // Example: stored id 7 at list index 2 selects tab 2 and resets the id; an id not in the
        // list returns without resetting it, so it is tried again on the next resume.
        val index = mChangeFaceTabList?.indexOfFirst { it.id == AppPrefs.mReloadingTabId } ?: return
        if (index == -1) return
        mBinding.slidingTabLayout.currentTab = index
        AppPrefs.mReloadingTabId = 0L
    }

    private fun selectTab(index: Int) {
        // Receives the index reported by the popup, which matches the pager page because tabs and
        // pages share order.
        mBinding.slidingTabLayout.setCurrentTab(index, false)
    }
}
