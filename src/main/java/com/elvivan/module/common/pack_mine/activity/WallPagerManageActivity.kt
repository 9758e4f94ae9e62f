/*
 * Lists the user's purchased wallpaper items in a two-column staggered grid with pull-to-refresh
 * and load-more, using PurchasedVideoListPresenter through the contract View. initView wires up
 * the adapter and paging, then asks the presenter for page 1, and each page comes back through
 * onDataLoaded. Tapping an item goes through B2, which wraps the activity, the bean and a
 * JoinPoint in an AspectJ closure for AdGateAspect. The body then opens either the preview screen
 * or the remake screen, depending on whether the item's video file exists locally.
 */
package com.elvivan.module.common.pack_mine.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityWallPagerManageBinding
import com.elvivan.module.common.pack_mine.adapter.WallPagerManageAdapter
import com.elvivan.module.common.pack_mine.presenter.PurchasedVideoListPresenter
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.ext.navigateAndFinish
import me.charity.core.ext.getViewColor
import me.charity.core.ext.getViewDrawable
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import contract.PurchasedVideoListContract as IWallPagerManageContract

@AndroidEntryPoint
@Route(path = "/common/mine/WallPagerManageActivity")
class WallPagerManageActivity : Hilt_WallPagerManageActivity<ActivityWallPagerManageBinding, IWallPagerManageContract.View, PurchasedVideoListPresenter>(), IWallPagerManageContract.View {

    /**
     * Hilt fills this field during super.onCreate, so it is ready when initView uses it.
     */
    @Inject
    lateinit var mWallPagerManageAdapter: WallPagerManageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppPrefs.isScreenRecordingOn && !AppPrefs.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        initTitleBar()
        initView()
    }

    private fun initTitleBar() {
        getBaseTitleBar()?.run {
            setLeftIcon(getViewDrawable(me.charity.core.R.mipmap.ic_white_finish))
            setBackgroundColor(getViewColor(R.color.c_181818))
            setTitle("壁纸秀管理")
            setTitleColor(getViewColor(R.color.white))
        }
    }


    private fun initView() {
        // getItem turns the tapped position into its ReloadingBean before the gated path starts.
        mWallPagerManageAdapter.setOnItemClickListener { _, _, position ->
            B2(mWallPagerManageAdapter.getItem(position))
        }
        mBinding.recyclerView.run {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = mWallPagerManageAdapter
            addItemDecoration(GridSpaceItemDecoration(this@WallPagerManageActivity, me.charity.core.R.dimen.dp_11))
        }
        // The callback only forwards the page number to the presenter, which is the same entry
        // point as the first load below.
        bindRefreshLoadMore(mBinding.smartRefreshLayout, object : PagingCallback {
            override fun loadPage(pageNum: Int) = mPresenter.loadPage(pageNum)
        })
        // Paging starts at 1, and this first request fills the list when the screen opens.
        mPresenter.loadPage(1)
    }

    // Woven form of startWallPagerDetailsActivity; the name is looked up reflectively below
    @AdGate
    private fun B2(reloadingBean: ReloadingBean) {
        val joinPoint = Factory.makeJP(startDetailsStaticPart, this, this, reloadingBean)
        val aspect = AdGateAspect.aspectOf()
        val proceedingJoinPoint = WallPagerManageReloadingClosure(arrayOf<Any?>(this, reloadingBean, joinPoint)).linkClosureAndJoinPoint(69648)
        var annotation: Annotation? = startDetailsAnnotation
        if (annotation == null) {
            // The method is looked up by the name B2 with a ReloadingBean parameter. Renaming it
            // makes this call throw, and dropping @AdGate leaves the annotation null, so the cast
            // below fails.
            annotation = WallPagerManageActivity::class.java.getDeclaredMethod("B2", ReloadingBean::class.java).getAnnotation(AdGate::class.java)
            startDetailsAnnotation = annotation
        }
        aspect.aroundJoinPoint(proceedingJoinPoint, annotation as AdGate)
    }

    override fun onDataLoaded(pagingBean: BasePagingBean<ReloadingBean>?) {
        // A null pagingBean is passed to finishLoad unchanged, together with the refresh layout
        // and the adapter.
        finishLoad(mBinding.smartRefreshLayout, mWallPagerManageAdapter, pagingBean)
    }

    companion object {
        /**
         * Built once in the companion init block and reused by every B2 call.
         */
        private var startDetailsStaticPart: JoinPoint.StaticPart? = null

        /**
         * Stays null until the first B2 call fills it, and later calls skip the reflective lookup.
         */
        private var startDetailsAnnotation: Annotation? = null

        init {
            Factory("WallPagerManageActivity.kt", WallPagerManageActivity::class.java).run {
                // The join point carries the name startWallPagerDetailsActivity, so the aspect
                // sees that name and not B2.
                startDetailsStaticPart = makeSJP("method-execution", makeMethodSig("12", "startWallPagerDetailsActivity", "com.elvivan.module.common.pack_mine.activity.WallPagerManageActivity", "com.elvivan.module.common.bean.ReloadingBean", "reloadingBean", "", "void"), 82)
            }
        }

        @JvmStatic
        fun startWallPagerDetailsActivityAroundBody(activity: WallPagerManageActivity, reloadingBean: ReloadingBean, joinPoint: JoinPoint) {
            // The path is keyed by customBusinessId. The FileUtils.isFileExists result picks preview or remake,
            // and both screens receive the bean under the key "bean".
            val localPath = AppStorageDirs.getVideoPath(reloadingBean.customBusinessId)
            if (FileUtils.isFileExists(localPath)) {
                activity.navigateAndFinish("/common/mine/MyWallPagerPreviewActivity", bundleOf("bean" to reloadingBean))
            } else {
                activity.navigateAndFinish("/common/mine/RemakeWallPagerActivity", bundleOf("bean" to reloadingBean))
            }
        }

    }
}
