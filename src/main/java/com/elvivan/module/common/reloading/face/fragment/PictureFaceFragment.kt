/*
 * Shows a horizontal row of special banners and a tab bar driving a pager of list fragments. Each
 * resume calls loadData, which asks the presenter only for what is still missing; the presenter
 * answers through showSpecials and showTabs. showTabs builds one pager page per tab and then
 * schedules selection of the tab whose id is stored in AppPrefs.mReloadingTabId, clearing that id
 * once applied. With more than four tabs an extra button opens a popup for picking any tab.
 */
package com.elvivan.module.common.reloading.face.fragment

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
import com.elvivan.module.common.databinding.FragmentPictureFaceBinding
import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter
import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType3
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.widget.dialog.MoreTabSelectXPopup
import dagger.hilt.android.AndroidEntryPoint
import contract.ReloadingContractType3
import javax.inject.Inject
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.aop.SingleClick
import me.charity.core.base.fragment.BaseMvpFragment
import me.charity.core.ext.navigateAndFinish
import me.charity.core.frame.decoration.SpacesItemDecoration

@Route(path = "/common/reloading/face/PictureFaceFragment")
@AndroidEntryPoint
class PictureFaceFragment :
    Hilt_PictureFaceFragment<FragmentPictureFaceBinding, ReloadingContractType3.ReloadingFaceView, ReloadingPresenterType3>(),
    ReloadingContractType3.ReloadingFaceView {

    /**
     * Its data doubles as the "banners loaded" flag checked in loadData.
     */
    @Inject
    lateinit var reloadingSpecialAdapter: ReloadingSpecialAdapter

    /**
     * Created on the first popup open and reused on later opens.
     */
    private var moreTabPopup: MoreTabSelectXPopup? = null
    /**
     * Null until showTabs runs; used to turn the stored tab id into a tab index.
     */
    private var reloadingTabList: List<ReloadingTabBean>? = null

    // Runs on every return to the page; loadData itself skips what is already loaded.
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun loadData() {
        // An empty server result also leaves the adapter empty, so banners are requested again on
        // every resume until some arrive.
        if (reloadingSpecialAdapter.data.isEmpty()) {
            mPresenter.loadBanners()
        }
        // Once tabs exist they are not reloaded; only the pending tab selection is retried.
        if (mBinding.slidingTabLayout.tabCount == 0) {
            mPresenter.loadTabs()
        } else {
            scheduleTabSelection()
        }
    }

    override fun showSpecials(reloadingSpecialBeanList: MutableList<ReloadingSpecialBean>) {
        mBinding.specialRecyclerView.visibility =
            if (reloadingSpecialBeanList.isEmpty()) View.GONE else View.VISIBLE
        reloadingSpecialAdapter.setList(reloadingSpecialBeanList)
    }

    override fun showTabs(slidingTabBeanList: MutableList<ReloadingTabBean>) {
        reloadingTabList = slidingTabBeanList
        mBinding.tabMoreImage.visibility =
            if (slidingTabBeanList.isNotEmpty() && slidingTabBeanList.size > 4) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The pager and tabs are built before the selection is scheduled, so the delayed selection
        // finds the tabs in place.
        setupTabPager(slidingTabBeanList)
        scheduleTabSelection()
    }

    @SingleClick
    override fun onClick(view: View) {
        showMoreTabPopup()
    }

    override fun initViews() {
        setClickListeners(mBinding.tabMoreImage)
        reloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
            startSpecialDetailsActivity(reloadingSpecialAdapter.getItem(position))
        }
        mBinding.specialRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = reloadingSpecialAdapter
            val itemDecoration = SpacesItemDecoration(requireContext(), 0)
            itemDecoration.setParam(
                R.color.transparent,
                me.charity.core.R.dimen.dp_12,
                me.charity.core.R.dimen.dp_12,
                me.charity.core.R.dimen.dp_12
            )
            addItemDecoration(itemDecoration)
        }
    }

    private fun setupTabPager(slidingTabBeanList: MutableList<ReloadingTabBean>) {
        // Id -1 gets the recommend fragment with tabType 3. Every other id gets a list fragment
        // with reloadingType 3 and its tabId, and tabType 3 for id -2 or the bean's own type
        // otherwise. For example, id 7 with type 2 yields tabType 2 and tabId 7.
        val fragments = slidingTabBeanList.map { reloadingTabBean ->
            when {
                // id -1 is the recommend tab
                reloadingTabBean.id == -1L -> getFragment(
                    "/common/reloading/ReloadingRecommendListFragment",
                    bundleOf("tabType" to 3)
                )

                else -> getFragment(
                    "/common/reloading/ReloadingListFragment",
                    bundleOf(
                        "reloadingType" to 3,
                        "tabType" to when (reloadingTabBean.id) {
                            -2L -> 3
                            else -> reloadingTabBean.type
                        },
                        "tabId" to reloadingTabBean.id
                    )
                )
            }
        }

        val viewPagerAdapter = InnerPagerState2Adapter(this).apply { setFragments(fragments) }
        mBinding.viewPager.apply {
            adapter = viewPagerAdapter
            // Keeps all pages alive; 6 tabs give a limit of 6, and an empty list still gives 1.
            offscreenPageLimit = viewPagerAdapter.itemCount.coerceAtLeast(1)
        }
        mBinding.slidingTabLayout.setupWithViewPager(mBinding.viewPager, slidingTabBeanList.toList())
    }

    private fun showMoreTabPopup() {
        when (moreTabPopup) {
            null -> {
                // Tab data is read only here, when the popup is first built, so later tab changes
                // do not reach an existing popup.
                moreTabPopup = MoreTabSelectXPopup(requireActivity()).apply {
                    setTabData(mBinding.slidingTabLayout.tabList)
                    setOnTabSelectedChangedListener {
                        mBinding.slidingTabLayout.selectTab(it, false)
                    }
                }
            }
        }
        // Syncs the popup's highlighted tab with the current tab on each open.
        moreTabPopup!!.setSelectedTab(mBinding.slidingTabLayout.currentTab)
        com.lxj.xpopup.XPopup.Builder(requireActivity())
            .popupPosition(com.lxj.xpopup.enums.PopupPosition.Bottom)
            .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScrollAlphaFromTop)
            .atView(mBinding.slidingTabLayout)
            .asCustom(moreTabPopup)
            .show()
    }

    @SingleClick
    private fun startSpecialDetailsActivity(reloadingSpecialBean: ReloadingSpecialBean?) {
        when (reloadingSpecialBean) {
            // A null item, from a position getItem cannot resolve, shows a toast instead of
            // navigating.
            null -> Toaster.show("数据异常，请稍后再试")
            else -> navigateAndFinish(
                "/common/reloading/ReloadingSpecialDetailsActivity",
                bundleOf("specialId" to reloadingSpecialBean.id)
            )
        }
    }

    // Delayed so the tab layout has been filled before a tab is selected
    private fun scheduleTabSelection() {
        // Runs on the main thread 200 ms later; each call posts its own selection.
        Handler(Looper.getMainLooper()).postDelayed({
            restoreSelectedTab()
        }, 200)
    }

    // Selects the tab whose id was stored for later selection, then clears the stored id
    private fun restoreSelectedTab() {
        // Zero means no selection is pending.
        if (AppPrefs.mReloadingTabId == 0L || reloadingTabList.isNullOrEmpty()) {
            return
        }
        val index = reloadingTabList!!.indexOfFirst { it.id == AppPrefs.mReloadingTabId }
        // An id not among the tabs stays stored, so later resumes try again.
        if (index == -1) {
            return
        }
        mBinding.slidingTabLayout.setCurrentTab(index)
        // Cleared only after a match. For example, stored id 12 with tab ids [-1, 5, 12] selects
        // index 2 and resets the id to 0.
        AppPrefs.mReloadingTabId = 0L
    }
}
