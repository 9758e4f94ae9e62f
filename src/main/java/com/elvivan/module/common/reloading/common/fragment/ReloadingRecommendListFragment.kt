/*
 * Shows a paged, two-column staggered grid of recommended items for one tab and dispatches taps by
 * item type. The base class drives paging through loadData and showPagingData, and the presenter
 * loads by mTabType and page. The list is fetched again only when onResume finds the adapter
 * empty, which onDestroyView brings about by destroying native ads and clearing the data. Taps on
 * face, special and diversion items go through U1, W1 and S1, which wrap the call in a closure and
 * join point and hand it to AdGateAspect.aroundAdGate; proceeding runs the matching companion
 * method. Join point static parts and annotations are cached in the companion and shared by all
 * instances.
 */
package com.elvivan.module.common.reloading.common.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingDiversionBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.ReloadingRecommendMultitypeBean
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.databinding.FragmentReloadingListBinding
import com.elvivan.module.common.reloading.common.activity.ReloadingPreviewActivity
import com.elvivan.module.common.reloading.common.adapter.ReloadingRecommendAdapter
import com.elvivan.module.common.reloading.common.presenter.ReloadingRecommendPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contract.ReloadingRecommendContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import me.charity.core.base.fragment.BasePreloadFragment
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.ext.navigateAndFinish
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 推荐列表
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingRecommendListFragment")
class ReloadingRecommendListFragment :
    Hilt_ReloadingRecommendListFragment<FragmentReloadingListBinding, ReloadingRecommendContract.ReloadingView,
            ReloadingRecommendPresenter, ReloadingRecommendMultitypeBean>(),
    ReloadingRecommendContract.ReloadingView {
    @JvmField
    @Autowired(name = "tabType")
    var mTabType = 0

    /**
     * The same instance is returned by getAdapter, so the base paging code and this fragment share
     * one data list.
     */
    @Inject
    lateinit var mReloadingRecommendAdapter: ReloadingRecommendAdapter

    /**
     * The base paging logic finds its refresh layout, list and adapter through these three
     * overrides.
     */
    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    override fun getAdapter(): BaseQuickAdapter<ReloadingRecommendMultitypeBean, *> = mReloadingRecommendAdapter

    override fun initView() {
        super.initView()
        // Two columns in a vertical staggered grid; the decoration below spaces items by the dp_11
        // dimension.
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mBinding.recyclerView.adapter = mReloadingRecommendAdapter
        mBinding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                requireContext(),
                me.charity.core.R.dimen.dp_11
            )
        )
        // Dispatches on dataType: -5 and -4 go to U1, -3 to W1, -6 to S1, and any other type, such
        // as -2 native ad items, does nothing. Example: a tap on a -3 item at position 3 passes
        // that item's reloadingSpecialBean, possibly null, to W1.
        mReloadingRecommendAdapter.setOnItemClickListener { _, _, position ->
            when (mReloadingRecommendAdapter.getItem(position).dataType) {
                -5, -4 -> {
                    U1(mReloadingRecommendAdapter.getItem(position).reloadingBean)
                }
                -3 -> {
                    W1(mReloadingRecommendAdapter.getItem(position).reloadingSpecialBean)
                }
                -6 -> {
                    S1(mReloadingRecommendAdapter.getItem(position).reloadingDiversionBean)
                }
            }
        }
    }

    /**
     * Called by the base paging code for each page to request that page for the current tab.
     */
    override fun loadData(page: Int) {
        mPresenter.loadRecommendList(mTabType, page)
    }

    /**
     * Loads only when the list is empty, so a tab that already has data keeps its items and paging
     * position. pageNum is reset first so the next page requested is 2.
     */
    // Runs on every return to the tab; onLazyLoad itself only fetches into an empty list.
    override fun onResume() {
        super.onResume()
        onLazyLoad()
    }

    fun onLazyLoad() {
        if (mReloadingRecommendAdapter.data.isEmpty()) {
            setCurrentPageNum(1)
            mPresenter.loadRecommendList(mTabType, 1)
        }
    }

    /**
     * The base class adds the page first, so the new items are already in adapter.data when the
     * diversion items are flagged.
     */
    override fun showPagingData(pagingBean: BasePagingBean<ReloadingRecommendMultitypeBean>?) {
        onPagingData(pagingBean)
        markDiversionsPostTracked()
    }

    /**
     * Flags every -6 item now in the adapter, including those from earlier pages, and skips null
     * beans; nothing in this class resets the flag.
     */
    private fun markDiversionsPostTracked() {
        mReloadingRecommendAdapter.data.forEach {
            if (it.dataType == -6
                && it.reloadingDiversionBean != null
                && !it.reloadingDiversionBean!!.isPostTrack
            ) {
                it.reloadingDiversionBean!!.isPostTrack = true
            }
        }
    }

    /**
     * Opens the default preview at startPosition within the given list, passing mTabType, the page
     * flags and the fixed values 1 and -1L.
     */
    override fun startPreview(
        startPosition: Int,
        reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        ReloadingPreviewActivity.startDefaultPreview(
            requireActivity(),
            mTabType,
            1,
            -1L,
            startPosition,
            reloadingMultitypeBeanList,
            hasPrePage,
            hasNextPage
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Native ads held by -2 items are destroyed with the view. The adapter data is cleared
        // here, so onLazyLoad reloads it when the view returns.
        destroyNativeAds()
        // Cleared only after the ads are destroyed, since destroyNativeAds walks this same list to
        // find them.
        mReloadingRecommendAdapter.data.clear()
    }

    /**
     * Only -2 items with a non-null ad are destroyed; the items keep their references until the
     * clear in onDestroyView drops them.
     */
    private fun destroyNativeAds() {
        mReloadingRecommendAdapter.data.forEach {
            if (it.dataType == -2 && it.nativeAd != null) {
                it.nativeAd!!.destroy()
            }
        }
    }

    // 经 AdGate 切面执行 openFacePreview
    @AdGate
    private fun U1(reloadingBean: ReloadingBean?) {
        // The join point names this fragment as both this and target and carries the bean as its
        // single argument.
        val point = Factory.makeJP(facePreviewStaticPart, this, this, reloadingBean)
        val aspect = AdGateAspect.aspectOf()
        // The closure state keeps fragment, bean and join point in the order run reads them; if
        // aroundAdGate proceeds, run calls openFacePreview.
        val proceedingPoint: ProceedingJoinPoint =
            OpenFacePreviewClosure(arrayOf<Any?>(this, reloadingBean, point)).linkClosureAndJoinPoint(69648)
        // The annotation is looked up by reflection once and then cached. The lookup uses the name
        // U1 and a ReloadingBean parameter, so changing either makes getDeclaredMethod throw
        // NoSuchMethodException.
        var annotation = facePreviewAnnotation
        if (annotation == null) {
            annotation = ReloadingRecommendListFragment::class.java
                .getDeclaredMethod("U1", ReloadingBean::class.java)
                .getAnnotation(AdGate::class.java)
            facePreviewAnnotation = annotation
        }
        aspect.aroundAdGate(proceedingPoint, annotation as AdGate)
    }

    // 经 AdGate 切面执行 openSpecialDetails
    @AdGate
    private fun W1(reloadingSpecialBean: ReloadingSpecialBean?) {
        // Same steps as U1, with the special-details static part and closure.
        val point = Factory.makeJP(specialDetailsStaticPart, this, this, reloadingSpecialBean)
        val aspect = AdGateAspect.aspectOf()
        val proceedingPoint: ProceedingJoinPoint =
            OpenSpecialDetailsClosure(arrayOf<Any?>(this, reloadingSpecialBean, point)).linkClosureAndJoinPoint(69648)
        var annotation = specialDetailsAnnotation
        if (annotation == null) {
            // Depends on the name W1 and the ReloadingSpecialBean parameter type.
            annotation = ReloadingRecommendListFragment::class.java
                .getDeclaredMethod("W1", ReloadingSpecialBean::class.java)
                .getAnnotation(AdGate::class.java)
            specialDetailsAnnotation = annotation
        }
        aspect.aroundAdGate(proceedingPoint, annotation as AdGate)
    }

    // 经 AdGate 切面执行 openDiversionDetails
    @AdGate
    private fun S1(reloadingDiversionBean: ReloadingDiversionBean?) {
        // Same steps as U1, with the diversion static part and closure and a separate annotation
        // cache.
        val point = Factory.makeJP(diversionDetailsStaticPart, this, this, reloadingDiversionBean)
        val aspect = AdGateAspect.aspectOf()
        val proceedingPoint: ProceedingJoinPoint =
            OpenDiversionDetailsClosure(arrayOf<Any?>(this, reloadingDiversionBean, point)).linkClosureAndJoinPoint(69648)
        var annotation = diversionDetailsAnnotation
        if (annotation == null) {
            // Depends on the name S1 and the ReloadingDiversionBean parameter type.
            annotation = ReloadingRecommendListFragment::class.java
                .getDeclaredMethod("S1", ReloadingDiversionBean::class.java)
                .getAnnotation(AdGate::class.java)
            diversionDetailsAnnotation = annotation
        }
        aspect.aroundAdGate(proceedingPoint, annotation as AdGate)
    }

    /**
     * One static part per tap path, built once, and one lazily filled annotation cache per path.
     */
    companion object {
        private var facePreviewStaticPart: JoinPoint.StaticPart? = null
        private var facePreviewAnnotation: Annotation? = null
        private var specialDetailsStaticPart: JoinPoint.StaticPart? = null
        private var specialDetailsAnnotation: Annotation? = null
        private var diversionDetailsStaticPart: JoinPoint.StaticPart? = null
        private var diversionDetailsAnnotation: Annotation? = null

        /**
         * Runs when the class is initialized, before any instance exists, so U1, W1 and S1 never
         * see null static parts.
         */
        init {
            initStaticParts()
        }

        // 切面连接点的静态信息
        private fun initStaticParts() {
            // The factory ties each static part to this source file name and class, and the aspect
            // can read both through the join point.
            val factory = Factory("ReloadingRecommendListFragment.kt", ReloadingRecommendListFragment::class.java)
            // Each static part describes a method-execution join point for a one-parameter method
            // of this class that takes the listed bean type and returns void.
            facePreviewStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "12", "startFacePreviewActivity",
                    "com.elvivan.module.common.reloading.common.fragment.ReloadingRecommendListFragment",
                    "com.elvivan.module.common.bean.ReloadingBean", "reloadingBean", "", "void"
                ), 101
            )
            specialDetailsStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "12", "startSpecialDetailsActivity",
                    "com.elvivan.module.common.reloading.common.fragment.ReloadingRecommendListFragment",
                    "com.elvivan.module.common.bean.ReloadingSpecialBean", "reloadingSpecialBean", "", "void"
                ), 112
            )
            diversionDetailsStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "12", "startDiversionDetailsActivity",
                    "com.elvivan.module.common.reloading.common.fragment.ReloadingRecommendListFragment",
                    "com.elvivan.module.common.bean.ReloadingDiversionBean", "reloadingDiversionBean", "", "void"
                ), 132
            )
        }

        /**
         * Target of OpenFacePreviewClosure.run. A null bean shows an error toast and stops.
         * Otherwise the presenter is only asked to load a preview for the tab and the bean's
         * customBusinessId; no screen is opened here.
         */
        @JvmStatic
        internal fun openFacePreview(
            fragment: ReloadingRecommendListFragment,
            reloadingBean: ReloadingBean?,
            point: JoinPoint?
        ) {
            if (reloadingBean == null) {
                Toaster.show("数据异常，请稍后再试")
                return
            }
            fragment.mPresenter.loadPreview(fragment.mTabType, reloadingBean.customBusinessId)
        }

        /**
         * Target of OpenSpecialDetailsClosure.run. A null bean shows the same toast. Otherwise
         * navigateAndFinish gets the special-details route and a bundle whose specialId is the
         * bean's id.
         */
        @JvmStatic
        internal fun openSpecialDetails(
            fragment: ReloadingRecommendListFragment,
            reloadingSpecialBean: ReloadingSpecialBean?,
            point: JoinPoint?
        ) {
            if (reloadingSpecialBean == null) {
                Toaster.show("数据异常，请稍后再试")
                return
            }
            fragment.navigateAndFinish(
                "/common/reloading/ReloadingSpecialDetailsActivity",
                bundleOf("specialId" to reloadingSpecialBean.id)
            )
        }

        /**
         * Target of OpenDiversionDetailsClosure.run, reached from S1 when the aspect proceeds.
         */
        @JvmStatic
        internal fun openDiversionDetails(
            fragment: ReloadingRecommendListFragment,
            reloadingDiversionBean: ReloadingDiversionBean?,
            point: JoinPoint?
        ) {

        }
    }
}
