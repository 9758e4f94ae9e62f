/*
 * Runs the scanner home tab: a banner carousel plus two tool grids, one of recommended tools and
 * one of common tools, whose taps open the matching screen. lazyInit asks the presenter for
 * banners and tools, and the answers come back through showBanners and showTools. Those methods
 * fill the adapters and also store the lists in shared top-level values, so setupBanner and
 * setupRecyclerViews can refill the views when initViews runs again. onToolClick picks a route by
 * the tool's routePath prefix. The AR path records currentBean, checks login and AR support, and
 * may open the download popup; that popup leads to the installed popup, which calls jumpToAR again
 * with the stored currentBean.
 */
package com.elvivan.implement_module_scanner.ui.tab.home

import utils.MyXPopupUtils as PopupHelper
import common.minArcoreVersionCode
import common.homeBanner
import common.homeBannerList
import common.homeBigList
import common.homeList

import app.realm.CenterServicesUtils

import app.ui.ArouterHost

import app.ui.fragmentDimen

import AspectSupport.ClickThrottle
import me.charity.core.aop.RequiresPermissions as NeedPermission

import android.Manifest
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.google.ar.core.Session
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hiar.AREnginesApk
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentHomeScannerBinding
import com.elvivan.implement_module_scanner.ui.MainActivity
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.tab.home.adapter.HomeBigImageAdapter
import com.elvivan.implement_module_scanner.ui.tab.home.adapter.HomeCommonImageAdapter
import com.elvivan.implement_module_scanner.ui.tab.home.adapter.ImageBannerAdapter
import com.elvivan.module.common.widget.dialog.DownloadArcoreApkXPopup
import com.elvivan.implement_module_scanner.widget.dialog.InstalledArcoreApkXPopup
import com.elvivan.module.bean.BannerBean
import com.elvivan.module.bean.ToolBean
import com.tencent.liteav.base.ContextUtils
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.AlphaPageTransformer
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.frame.decoration.GridSpaceItemDecoration

/**
 *  @Describe 首页功能
 **/
@Route(path = "/scanner/fragment/HomeFragment")
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeScannerBinding, HomeContract.View2, HomePresenter>(), HomeContract.View2 {

    /**
     * 当前点击tool
     */
    private var currentBean: ToolBean? = null

    /**
     * 懒加载常用功能适配器
     */
    private val commonAdapter by lazy {
        // Built on first use by setupRecyclerViews or showTools; a tapped item goes through
        // onToolClick, like the recommended grid.
        HomeCommonImageAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onToolClick(getItem(position))
            }
        }
    }

    private val bigAdapter by lazy {
        HomeBigImageAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onToolClick(getItem(position))
            }
        }
    }

    /**
     * One instance per fragment, reused on every showDownloadPopup call; a successful download
     * swaps to the installed popup, and a failure leaves it as it is.
     */
    private val downloadPopup by lazy {
        DownloadArcoreApkXPopup(requireContext()).apply {
            setOnMessageClickListener(object : DownloadArcoreApkXPopup.DownloadListener {
                override fun onSuccess() = switchToInstalledPopup()
                override fun onFailure() = Unit
            })
        }
    }

    private val installedPopup by lazy {
        InstalledArcoreApkXPopup(requireContext()).apply {
            // Calls jumpToAR again with the last tool that jumpToAR recorded; if none was
            // recorded, the tap does nothing.
            setOnMessageClickListener {
                currentBean?.let { jumpToAR(it) }
            }
        }
    }

    /**
     * 支持懒加载 首次进来时加载数据
     */
    override fun lazyInit() {
        super.lazyInit()
        mBinding.run {
            // Results arrive through showBanners and showTools, not as return values.
            mPresenter.loadBanners()
            mPresenter.loadTools()
        }
    }

    /**
     * 轮播图
     */
    override fun showBanners(list: List<BannerBean>) {
        // Kept in the shared value before the carousel is rebuilt from the same list.
        homeBanner = list
        setupBanner(list)
    }

    override fun initViews() {
        super.initViews()
        mBinding.run {
            // The status bar is set up with dark font and consTop as its title bar, and init is
            // called only after all views are wired so the settings apply together.
            val immersionBar = ImmersionBar.with(this@HomeFragment, false)
            immersionBar.statusBarDarkFont(true)
            immersionBar.titleBar(consTop)
            // These are the two view ids that onClick handles.
            setClickListeners(ivVip, txtMoreTool)
            // Passing null leaves the carousel as it is.
            setupBanner(homeBannerList)
            setupRecyclerViews()
            setScrollListener()
            immersionBar.init()
        }
    }

    /**
     * 点击tool
     */
    fun onToolClick(bean: ToolBean) {
        // A tool with no routePath does nothing.
        val routePath = bean.routePath ?: return
        // The first matching prefix wins, and anything unmatched goes to the camera route; for
        // example a path starting with "/ar/activity/ARActivity" takes the AR branch.
        when {
            routePath.startsWith("/scanner/ToolsLinkToTextActivity")
                    || routePath.startsWith("/measure/activity/RulerActivity") -> {
                // Navigation uses routeRealPath, not routePath, and returns without navigating if
                // it is null.
                ArouterHost.navigate(
                    this@HomeFragment,
                    bean.routeRealPath ?: return,
                    bundleOf(
                        "mFunctionId" to bean.functionId
                    )
                )
            }

            routePath.startsWith("/ar/activity/ARActivity") -> {
                jumpToAR(bean)
            }

            routePath.startsWith("/measure/activity/CameraMeasureHeightActivity") -> {
                // Ignores the bean and always opens the fixed height-measure route.
                jumpToMeasureHeight()
            }

            else -> {
                jumpToCamera(bean)
            }
        }

    }

    /**
     * 显示工具
     */
    override fun showTools(list: List<ToolBean>) {
        //常用功能
        val commonTools = mutableListOf<ToolBean>()
        //推荐功能
        val bigTools = mutableListOf<ToolBean>()

        list.forEach {
            // A null routePath makes the test false, so that tool goes to the common list.
            if (it.routePath?.startsWith("isTop=1") == true) {
                bigTools.add(it)
            } else {
                commonTools.add(it)
            }
        }

        // The first two recommended tools get itemType 0 and the rest get 1; with four tools, the
        // types are 0, 0, 1, 1.
        bigTools.forEachIndexed { index, bean ->
            bean.itemType = if (index <= 1) 0 else 1
        }

        commonAdapter.setList(commonTools)
        bigAdapter.setList(bigTools)
        // Storing the lists lets setupRecyclerViews restore both grids when the view is rebuilt.
        homeList = commonTools
        homeBigList = bigTools
    }

    /**
     * toolList默认设置
     */
    fun setToolLists(bigList: List<ToolBean>, commonList: List<ToolBean>) {
        // Replaces the adapter contents only; it does not touch the shared lists or itemType.
        commonAdapter.setList(commonList)
        bigAdapter.setList(bigList)
    }

    /**
     * RecyclerView初始化 添加分割线 如需要的话
     */
    private fun setupRecyclerViews() {
        with(mBinding) {
            // Adds dp_12 grid spacing to the recommended list on each call.
            rvRecommend.addItemDecoration(
                GridSpaceItemDecoration(
                    requireContext(),
                    me.charity.core.R.dimen.dp_12
                )
            )
            rvRecommend.adapter = bigAdapter
            rvFeature.adapter = commonAdapter

            // Restores the grids only when both shared lists are non-null.
            homeList?.let { commonList ->
                homeBigList?.let { bigList ->
                    setToolLists(bigList, commonList)
                }
            }
        }
    }

    /**
     * Banner初始化
     * @param list BannerBean 当前集合
     */
    private fun setupBanner(list: List<BannerBean>?) {
        list?.let {
            // Replaces the carousel adapter; a tap on any banner ignores which item was tapped and
            // opens the bundle with orderFrom "Banner".
            mBinding.bannerViewPager.setAdapter(ImageBannerAdapter(it))
                .addBannerLifecycleObserver(this@HomeFragment)
                .setIndicator(CircleIndicator(requireContext()))
                .addPageTransformer(AlphaPageTransformer(0.8f)) // 设置页面切换效果
                .setOnBannerListener { _, _ ->
                    CenterServicesUtils.openBundle(bundleOf("orderFrom" to "Banner"))
                }
        }
    }

    /**
     * ar相关判断
     */
    private fun isArSupported(): Boolean {
        // If the AR Engine APK is ready, the check ends here as supported and ARCore is not
        // probed.
        val arEngineApkReady = AREnginesApk.isAREngineApkReady(ContextUtils.getApplicationContext())
        LogUtils.e("当前AR情况", "0000", arEngineApkReady)
        if (arEngineApkReady) {
            return true
        }
        // A Session is built only as a probe and closed at once. Each caught failure shows a popup
        // or toast and returns false. Any other exception type propagates to the caller.
        try {
            Session(context).close()
        } catch (e: UnavailableArcoreNotInstalledException) {
            LogUtils.e("当前AR情况", "0000", "0000","UnavailableArcoreNotInstalledException")
            e.printStackTrace()
            showDownloadPopup()
            return false
        } catch (e: UnavailableApkTooOldException) {
            LogUtils.e("当前AR情况", "0000", "1111","UnavailableApkTooOldException")
            e.printStackTrace()
            showArVersionDialog()
            return false
        } catch (e: UnavailableSdkTooOldException) {
            LogUtils.e("当前AR情况", "0000", "2222","UnavailableSdkTooOldException")
            e.printStackTrace()
            showArVersionDialog()

            return false
        } catch (e: UnavailableDeviceNotCompatibleException) {
            LogUtils.e("当前AR情况", "0000", "3333","UnavailableSdkTooOldException")
            e.printStackTrace()
            showArVersionDialog()
            return false
        }
        // Reached only when the probe session opened; for example, minArcoreVersionCode 200 with
        // 150 installed opens the download popup and returns false.
        var currentArcoreApk = AppUtils.getAppVersionCode("com.google.ar.core")
        LogUtils.e("当前AR情况", "1111", minArcoreVersionCode, currentArcoreApk)

        // Send the user to the download popup only when minArcoreVersionCode is set (not -1) and is greater
        // than the value read for "com.google.ar.core". At -1 this check is skipped and AR counts
        // as supported.
        if (minArcoreVersionCode != -1 && minArcoreVersionCode > currentArcoreApk) {
            showDownloadPopup()
            return false
        }
        return true
    }

    /**
     * 检查arcore版本，弹出下载弹窗或提示
     */
    private fun showArVersionDialog() {
        // Uses the same threshold as isArSupported: it opens the download popup only when a
        // minimum is set and the installed code is below it, and otherwise shows a toast, which is
        // always the case while minArcoreVersionCode is -1.
        var currentArcoreApk = AppUtils.getAppVersionCode("com.google.ar.core")
        LogUtils.e(
            "当前AR情况", "2222",
            minArcoreVersionCode != -1,
            minArcoreVersionCode > currentArcoreApk,
            currentArcoreApk
        )
        if (minArcoreVersionCode != -1 && minArcoreVersionCode > currentArcoreApk) {
            showDownloadPopup()
        } else {
            ToastUtils.showShort("AR版本太低或设备不支持AR")
        }
    }

    /**
     * 显示谷歌下载xpopup
     */
    private fun showDownloadPopup() {
        PopupHelper.showFullPopup(requireContext(), downloadPopup)
    }

    private fun setScrollListener() {
        // Acts only while consTop is visible; the divider is shown once scrollY passes dp_40 and
        // hidden at or below it, and a GONE divider is never made visible here.
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (mBinding.consTop.visibility == View.VISIBLE) {
                if (scrollY > fragmentDimen(me.charity.core.R.dimen.dp_40)) {
                    if (mBinding.viewLine.visibility == View.INVISIBLE) {
                        mBinding.viewLine.visibility = View.VISIBLE
                    }
                } else if (scrollY <= fragmentDimen(me.charity.core.R.dimen.dp_40)) {
                    mBinding.viewLine.visibility = View.INVISIBLE
                }
            }
        })
    }

    @NeedPermission(Manifest.permission.CAMERA)
    fun jumpToAR(bean: ToolBean) {
        // Recorded before the login and support checks, so the installed popup can repeat this
        // same tool later.
        currentBean = bean
        if (!CenterServicesUtils.isLoggedIn()) {
            // A user who is not logged in gets the bundle with orderFrom "Ar" instead of the AR
            // screen.
            CenterServicesUtils.openBundle(bundleOf("orderFrom" to "Ar"))
            return
        }
        // Navigation runs only when support passes and routeRealPath is non-null, and it passes
        // the tool's type.
        if (isArSupported()) ArouterHost.navigate(
            requireActivity(),
            bean.routeRealPath ?: return,
            bundleOf(
                "type" to bean.type
            )
        )
    }

    @NeedPermission(Manifest.permission.CAMERA)
    fun jumpToCamera(bean: ToolBean) {
        // Passes functionId and subIndex, and returns without navigating when routeRealPath is
        // null.
        ArouterHost.navigate(
            requireActivity(),
            bean.routeRealPath ?: return,
            bundleOf(
                "mFunctionId" to bean.functionId,
                "subIndex" to bean.subIndex,
            )
        )
    }

    @NeedPermission(Manifest.permission.CAMERA)
    fun jumpToMeasureHeight() {
        ArouterHost.navigate(this, "/measure/CameraMeasureHeightActivity")
    }

    @NeedPermission(Manifest.permission.CAMERA)
    fun goCamera(functionId: Int = CameraExActivity.TYPE_SCAN_PDF) {
        // With no argument, this launches the camera with TYPE_SCAN_PDF.
        CameraExActivity.LAUNCHER.launch(requireContext(), functionId)
    }

    /**
     * 点击xpopup 切换到安装弹窗
     */
    private fun switchToInstalledPopup() {
        // The download popup is dismissed first, so only the installed popup stays on screen.
        downloadPopup.dismiss()
        PopupHelper.showFullPopup(requireContext(), installedPopup)
    }

    companion object {
        // Bodies run by the advice closures of MineNex once the permission or click check lets
        // the call through.
        @JvmStatic
        fun onJumpTypeAdvice(fragment: HomeFragment, functionId: Int, joinPoint: org.aspectj.lang.JoinPoint) = fragment.goCamera(functionId)

        @JvmStatic
        fun jumpToMeasureHeightAdvice(fragment: HomeFragment, joinPoint: org.aspectj.lang.JoinPoint) = fragment.jumpToMeasureHeight()

        @JvmStatic
        fun jumpToCameraAdvice(fragment: HomeFragment, bean: ToolBean, joinPoint: org.aspectj.lang.JoinPoint) = fragment.jumpToCamera(bean)

        /**
         * Forwards to jumpToAR, not to onToolClick, so it skips the routePath checks.
         */
        @JvmStatic
        fun toolItemClickAdvice(fragment: HomeFragment, bean: ToolBean, joinPoint: org.aspectj.lang.JoinPoint) = fragment.jumpToAR(bean)

        @JvmStatic
        fun onClickAdvice(fragment: HomeFragment, v: View, joinPoint: org.aspectj.lang.JoinPoint) = fragment.onClick(v)
    }

    @ClickThrottle
    override fun onClick(v: View) {
        // The base handling runs first, and then this fragment's view ids are matched.
        super.onClick(v)
        when (v.id) {
            R.id.iv_vip -> {
                CenterServicesUtils.openBundle(bundleOf("orderFrom" to "Vipicon"))
            }
            R.id.txt_more_tool -> {
                // The cast throws if the fragment is not attached to a MainActivity.
                val mActivity = activity as MainActivity
                mActivity.switchToToolTab()
            }
        }
    }
}
