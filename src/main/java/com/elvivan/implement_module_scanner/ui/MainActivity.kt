/*
 * Runs the main screen: a four-tab pager, a floating camera button, a countdown coupon banner, and
 * import popups for files handed to the activity. onCreate sets up the status bar and assigns the
 * pager adapter, then posts initAfterLayout so the launch intent, the presenter loads and the ad
 * setup run after the first layout pass. onNewIntent handles files the same way, then reads an int
 * "type" extra to switch to the document tab and route to a detail or results page. handleIntent
 * takes a file path from stored temporary values or intent extras and picks a Word, Excel or PDF
 * popup by MIME type. That popup is shown after 500 ms, and the file is recorded as an output
 * file. onResume refreshes the coupon countdown from KvStore.couponCountTime and
 * RetainDataStore.couponGuide.
 */
package com.elvivan.implement_module_scanner.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import me.charity.core.aop.RequiresPermissions as CheckPermission
import AspectSupport.ClickThrottle
import callback.SuccessCallback as RequestCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.binioter.guideview.GuideBuilder
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ActivityMainScannerBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment
import com.elvivan.implement_module_scanner.ui.tab.file.dustbin.ImportExcelXpopup
import com.elvivan.implement_module_scanner.ui.tab.file.dustbin.ImportPdfXpopup
import com.elvivan.implement_module_scanner.ui.tab.file.dustbin.ImportWordXpopup
import com.elvivan.implement_module_scanner.ui.tab.home.HomeFragment
import com.elvivan.implement_module_scanner.ui.tab.mine.MineFragment
import com.elvivan.implement_module_scanner.ui.tab.tool.ToolFragment
import com.elvivan.implement_module_scanner.widget.dialog.MsgWithAdXPopup
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.smart.adapter.SmartNoDataAdapter
import com.smart.adapter.SmartViewPager2Adapter
import utils.MyXPopupUtils as DialogHelper
import storage.ScannerStore as KvStore
import dagger.hilt.android.AndroidEntryPoint
import app.callback2.RealmOutFileUtils as OutFileUtils
import com.rxjava.rxlife.RxLife
import analytics.EventReporter
import app.ui.contextDimenPixelSize as dimenPx
import router.navigateTo as startRoute
import com.blankj.utilcode.util.FileUtils
import guide.MainGuideComponent
import servicecenter.getUserOperateService
import router.navigateTo
import service.AdConfigStore
import app.realm.CenterServicesUtils
import app.realm.RetainDataStore
import java.util.concurrent.TimeUnit

/**
 * The route path here is the same one the import popups' listeners navigate to, so their "out
 * files" and "pdf to image" choices target this activity again with jumpType and tabPos extras.
 */
@AndroidEntryPoint
@Route(path = "/scanner/activity/MainActivity")
class MainActivity : Hilt_MainActivity<ActivityMainScannerBinding, MainContract.View, MainPresenter>(), MainContract.View {
    /**
     * Each import popup is built on the first file of its type and then reused, so its listener
     * reads path and file name from the instance when clicked, and these hold the most recent
     * file.
     */
    private var importPdfPopup: ImportPdfXpopup? = null
    private var importExcelPopup: ImportExcelXpopup? = null
    private var importWordPopup: ImportWordXpopup? = null
    /**
     * The dialog is built on first use from onBackPressed and then kept. The left button exits the
     * app 300 ms later through a post on the root view. The right button only dismisses it.
     */
    private val exitDialog by lazy {
        val context = this@MainActivity
        MsgWithAdXPopup(context).apply {
            setDialogContent("温馨提示", "是否退出App", "确认退出", "取消")
            setOnMessageClickListener(object : MsgWithAdXPopup.OnMessageClickListener {
                override fun onLeftButtonClick() {
                    this@MainActivity.mBinding.root.postDelayed({
                        com.blankj.utilcode.util.AppUtils.exitApp()
                    }, 300L)
                }

                override fun onRightButtonClick() {
                    dismiss()
                }
            })
        }
    }
    /**
     * The tab views and fragments are listed in the same order, so page indices are fixed: 0 home,
     * 1 document, 2 tool, 3 mine. switchToToolTab and onNewIntent hard-code these numbers, so
     * reordering either list changes which page they open. Swiping is off, so pages change only
     * through the tabs or through code. The adapter is first built in onCreate, when the binding
     * already exists.
     */
    private val noDataAdapter by lazy {
        val context = this@MainActivity
        SmartViewPager2Adapter.Builder(context)
                .setUserInputEnabled(false)
                .setOffscreenPageLimit(false)
                .setViews(this@MainActivity.mBinding.tabHome, this@MainActivity.mBinding.tabFile, this@MainActivity.mBinding.tabTool, this@MainActivity.mBinding.tabMine)
                .setViewPager(this@MainActivity.mBinding.viewPager2)
                .setFragments(HomeFragment(), DocumentFragment(), ToolFragment(), MineFragment())
                .setEmptyClickListener(object : SmartNoDataAdapter.Listener {
                    // Only the file tab gets extra behaviour here, where it triggers the one-time
                    // camera guide. Every click returns true, whatever the view.
                    override fun onClick(v: View): Boolean {
                        when (v.id) {
                            R.id.tab_file -> this@MainActivity.showCameraGuide()
                        }
                        return true
                    }
                })
    }
    /**
     * Set when the user closes the coupon banner. From then on, onResume stops rebuilding the
     * banner and resuming the timer for this activity instance. The flag is not stored, so a new
     * instance shows the banner again.
     */
    private var tipDismissed = false
    /**
     * Replaced each time refreshCouponUi shows the banner. The previous timer is cancelled first,
     * so only one timer writes to the countdown text.
     */
    private var couponTimer: CountDownTimer? = null

    /**
     * Runs once, posted from onCreate after the pager is laid out. The launch intent is handled
     * before any presenter load, so a file handed in at start-up is picked up, and its stored
     * temporary path is cleared, before the tabs load.
     */
    private fun initAfterLayout() {
        handleIntent(intent)
        mPresenter.checkState()
        mPresenter.refresh()
        mPresenter.load()
        mPresenter.loadAll()
        mPresenter.loadFlags()
        mPresenter.loadMore()
        mPresenter.loadCache()
        mPresenter.loadOther()
        mPresenter.loadExtra()
        mPresenter.loadDone()
        CenterServicesUtils.openPage(this)
        // When a config is found, the space id and status are copied from it, but the enabled flag
        // is set from VIP status. If the lookup returns null, the store is left as it was.
        CenterServicesUtils.getAdConfig("gromoreInfographic", "AlbumTop")?.also { bean ->
            AdConfigStore.setAdSpaceId(bean.spaceId)
            AdConfigStore.setAdStatus(bean.status)
            AdConfigStore.setAdEnabled(CenterServicesUtils.isVipUser())
        }
        EventReporter.report(this@MainActivity, "start_home_enter")
        with(mBinding) {
            // Registering the button sends its taps to onClick below, which is the only path to
            // openCamera.
            addOnClickListener(btnCamera)
        }
    }

    /**
     * The throttle advice calls the companion's handleOnClick once a tap is let through. Only the
     * camera button is handled here; super still sees every view.
     */
    @ClickThrottle
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.btn_camera -> {
                openCamera()
            }
        }
    }

    /**
     * The body runs after the camera permission check, through the companion's
     * startCameraFromCenter. Example: a 120×120 button at screen (100, 1800) gives a centre of
     * (160, 1860). The centre is passed on, and passing zeroes to overridePendingTransition turns
     * off the default activity animation.
     */
    @CheckPermission(Manifest.permission.CAMERA)
    private fun openCamera() {
        // 以相机按钮的中心点作为打开相机的起点
        val location = IntArray(2)
        mBinding.btnCamera.getLocationOnScreen(location)
        val centerX = location[0] + mBinding.btnCamera.width / 2
        val centerY = location[1] + mBinding.btnCamera.height / 2
        CameraExActivity.start(this, CameraExActivity.TYPE_SCAN_DOCUMENT, centerX, centerY)
        overridePendingTransition(0, 0)
    }

    /**
     * Index 2 is ToolFragment in the adapter's fragment order. false switches pages without a
     * smooth scroll.
     */
    fun switchToToolTab() {
        mBinding.viewPager2.setCurrentItem(2, false)
    }

    /**
     * Shows the camera-button guide at most once. onDismiss sets KvStore.showDocumentGuide, so
     * later calls return at the first check. The guide dismisses itself after 1.5 s, which runs
     * that listener.
     */
    private fun showCameraGuide() {
        if (KvStore.showDocumentGuide) {
            return
        }
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.btnCamera)
                .setHighTargetCorner(dimenPx(me.charity.core.R.dimen.dp_50))
                .setHighTargetPadding(dimenPx(com.elvivan.module.res.R.dimen.guide_padding_top))
                .setAlpha(220)
        // onShown tells the DocumentFragment the guide is still running, and onDismiss marks it
        // finished. Both scan the adapter's fragments and throw if more than one DocumentFragment
        // is found. With the list passed to setFragments, the scan finds exactly one.
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                // 适配器中只允许存在一个 DocumentFragment
                var documentFragment: DocumentFragment? = null
                for (fragment in noDataAdapter.fragments) {
                    if (fragment is DocumentFragment) {
                        if (documentFragment != null) {
                            throw IllegalArgumentException("此api只适用fragments类型唯一，泛型存在多个实例")
                        }
                        documentFragment = fragment
                    }
                }
                documentFragment?.setGuideFinished(true)
                KvStore.showDocumentGuide = true
            }

            override fun onShown() {
                var documentFragment: DocumentFragment? = null
                for (fragment in noDataAdapter.fragments) {
                    if (fragment is DocumentFragment) {
                        if (documentFragment != null) {
                            throw IllegalArgumentException("此api只适用fragments类型唯一，泛型存在多个实例")
                        }
                        documentFragment = fragment
                    }
                }
                documentFragment?.setGuideFinished(false)
            }
        })
        builder.addComponent(MainGuideComponent())
        val mainGuide = builder.createGuide()
        mainGuide.show(this)
        // The delayed dismiss fires onDismiss, which is where the shown-once flag is stored.
        mBinding.root.postDelayed({ mainGuide.dismiss() }, 1500L)
    }

    /**
     * The status bar is set to dark icons before the title is hidden and the pager is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            init()
        }
        CenterServicesUtils.hideTitle(this)
        // Reading noDataAdapter here builds it, which attaches the tabs and fragments to
        // viewPager2.
        mBinding.viewPager2.adapter = noDataAdapter
        // Posting to the pager delays the presenter loads and intent handling until after this
        // first layout pass.
        mBinding.viewPager2.post {
            initAfterLayout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * handleIntent runs first, for any file extras. The "type" extra defaults to -1, which matches
     * no branch, so only the file handling runs. Every matching branch selects page 1, the
     * document tab. Identify, identify-photo, scan-document and OCR open the detail page with
     * currentId. A scan count only switches the tab. Excel, PDF and Word scans open the results
     * page.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent!!)
        val currentId = intent.getStringExtra("currentId")
        val type = intent.getIntExtra("type", -1)
        if (type == CameraExActivity.TYPE_IDENTIFY || type == CameraExActivity.TYPE_IDENTIFY_PHOTO || type == CameraExActivity.TYPE_SCAN_DOCUMENT) {
            mBinding.viewPager2.setCurrentItem(1, false)
            startRoute(
                    "/scanner/document/DocumentDetailActivity", bundleOf(
                    "currentId" to currentId
            )
            )
        } else if (type == CameraExActivity.TYPE_SCAN_COUNT) {
            mBinding.viewPager2.setCurrentItem(1, false)
        } else if (type == CameraExActivity.TYPE_SCAN_EXCEL || type == CameraExActivity.TYPE_SCAN_PDF || type == CameraExActivity.TYPE_SCAN_WORD) {
            mBinding.viewPager2.setCurrentItem(1, false)
            startRoute("/scanner/fragment/DocumentResultsActivity")
        } else if (type == CameraExActivity.TYPE_SCAN_OCR) {
            mBinding.viewPager2.setCurrentItem(1, false)
            startRoute(
                    "/scanner/document/DocumentDetailActivity", bundleOf(
                    "currentId" to currentId
            )
            )
        } else if (type == AUTO_SOURCE_TYPE) {
            // The auto-source branch opens the same detail page but adds type 3 and the
            // "auto_source" string to the bundle.
            mBinding.viewPager2.setCurrentItem(1, false)
            val autoSource = intent.getStringExtra("auto_source")
            startRoute(
                "/scanner/document/DocumentDetailActivity", bundleOf(
                "currentId" to currentId,
                "type" to 3,
                "auto_source" to autoSource
            )
            )
        }
    }

    /**
     * The user-id observer is registered again on every resume, with this activity as its owner.
     * refreshCouponUi starts a new timer before resume is called on it. If the banner was hidden,
     * couponTimer is left as it was.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.refreshCounter()
        getUserOperateService()?.observeUserId(this, UserOperateCallback())
        if (!tipDismissed) {
            refreshCouponUi()
            couponTimer?.resume()
        }
    }

    /**
     * The banner is hidden in three cases: the stored start time is -1 or the user is VIP; no
     * coupon config is loaded; or the countdown has run out. In the last case the time is reset to
     * -1, so later calls stop at the first check. Remaining time is countdown minutes in ms minus
     * elapsed time. Example: a 30-minute countdown is 1,800,000 ms. If the start was 600,000 ms
     * ago, 1,200,000 ms remain.
     */
    override fun refreshCouponUi() {
        if (KvStore.couponCountTime == -1L || CenterServicesUtils.isVipUser()) {
            couponTimer?.cancel()
            mBinding.couponLayout.visibility = View.GONE
            return
        }
        if (RetainDataStore.couponGuide == null) {
            couponTimer?.cancel()
            mBinding.couponLayout.visibility = View.GONE
            return
        }
        val price = RetainDataStore.relatedGoods?.price
        mBinding.priceText.text = price?.let { "¥$it" }.orEmpty() // no offer loaded yet: no price
        val couponConfig = RetainDataStore.couponGuide!!
        // 剩余时间 = 倒计时时长 - 已经过去的时间
        val time = couponConfig.countdown * 60 * 1000L -
                (System.currentTimeMillis() - KvStore.couponCountTime)
        if (time <= 0L) {
            KvStore.couponCountTime = -1L
            couponTimer?.cancel()
            mBinding.couponLayout.visibility = View.GONE
            return
        }
        couponTimer?.cancel()
        // The timer receives the activity lifecycle, the remaining ms and 10, which matches the
        // hundredths value onTick derives.
        couponTimer = CountDownTimer(lifecycle, time, 10L)
        couponTimer!!.listener = object : CountDownTimer.CountDownListener {
            // Example: 3,725,430 ms gives 3,725 whole seconds. That is s = 5, m = 62 % 60 = 2 and
            // h = 1, shown as "01", "02", "05". Each of the three fields is padded to two digits
            // when below 10.
            override fun onTick(millisUntilFinished: Long) {
                // 毫秒
                val ms = millisUntilFinished % 1000 / 10
                // 秒
                val s = (millisUntilFinished / 1000 % 60).toInt()
                // 分
                val m = (millisUntilFinished / 1000 / 60 % 60).toInt()
                // 时
                val h = (millisUntilFinished / 1000 / 60 / 60 % 24).toInt()
                // 天
                val d = millisUntilFinished / 1000 / 60 / 60 / 24
                if (h < 10) {
                    mBinding.hourText.text = "0$h"
                } else {
                    mBinding.hourText.text = "$h"
                }
                if (m < 10) {
                    mBinding.minuteText.text = "0$m"
                } else {
                    mBinding.minuteText.text = "$m"
                }
                if (s < 10) {
                    mBinding.secondText.text = "0$s"
                } else {
                    mBinding.secondText.text = "$s"
                }
            }

            // Resetting the start time to -1 makes any later refreshCouponUi hide the banner
            // straight away.
            override fun onFinish() {
                KvStore.couponCountTime = -1L
                mBinding.couponLayout.visibility = View.GONE
            }
        }
        couponTimer?.start()
        // The show event is reported only when the banner goes from hidden to visible. Refreshes
        // while it is already visible do not report again.
        if (mBinding.couponLayout.visibility == View.GONE) {
            EventReporter.report(this, "NewuserENT.show", EventReporter.paramsOf("source", KvStore.couponOrderFrom))
        }
        mBinding.couponLayout.visibility = View.VISIBLE
        // Listeners are set again on each refresh. Each call replaces the previous listener, so
        // taps still run one handler.
        mBinding.couponCloseView.setOnClickListener {
            onTipCloseClick()
        }
        mBinding.couponBuyView.setOnClickListener {
            onCouponClick()
        }
        mBinding.couponAdView.setOnClickListener {
            onBannerClick()
        }
    }

    /**
     * Returning false tells the base activity not to build its own title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    /**
     * Hides the banner, and its flag keeps onResume from bringing it back for this instance.
     */
    private fun onTipCloseClick() {
        mBinding.couponLayout.visibility = View.GONE
        tipDismissed = true
    }

    /**
     * The banner ad forwards to the buy view, so both taps end in onCouponClick.
     */
    private fun onBannerClick() {
        mBinding.couponBuyView.performClick()
    }

    /**
     * The coupon page is opened with index 3 in its bundle.
     */
    private fun onCouponClick() {
        val bundle = Bundle()
        bundle.putInt("index", 3)
        navigateTo("/scanner/fragment/CouponPopActivity", bundle)
    }

    /**
     * There are two sources. The KvStore temporary values are read and then cleared, so each is
     * handled only once. A non-empty "out_path" extra then overrides them. If both are empty,
     * nothing happens. MIME types outside the Word, Excel and PDF lists are ignored.
     */
    fun handleIntent(intent: Intent) {
        var resultPath: String? = ""
        var resultType: String? = ""
        var realPath: String? = ""
        // A stored temporary path wins only when no "out_path" extra is present, because the
        // intent check below overwrites all three values.
        if (!TextUtils.isEmpty(KvStore.mTempPath)) {
            resultPath = KvStore.mTempPath
            resultType = KvStore.mTempType
            realPath = KvStore.mTempOutRealPath
            KvStore.mTempPath = ""
            KvStore.mTempType = ""
            KvStore.mTempOutRealPath = ""
            com.blankj.utilcode.util.LogUtils.e("这里到底什么情况", "0000", resultPath, resultType, realPath)
        }
        val path = intent.getStringExtra("out_path")
        val type = intent.getStringExtra("out_type")
        val outRealPath = intent.getStringExtra("out_real_path")
        if (!TextUtils.isEmpty(path)) {
            com.blankj.utilcode.util.LogUtils.e("这里到底什么情况", "1111", path, type, outRealPath)
            realPath = outRealPath
            resultPath = path
            resultType = type
        }
        if (!TextUtils.isEmpty(resultPath)) {
            // The file name is everything after the last '/'. For example, "a/b/c.pdf" gives
            // "c.pdf". With no '/', lastIndexOf returns -1, so the start is 0 and the whole string
            // is kept.
            val fileName = resultPath!!.substring(resultPath.lastIndexOf("/") + 1)
            com.blankj.utilcode.util.LogUtils.e("这里到底什么情况", "2222", fileName, realPath)
            when (resultType) {
                "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                    // Word popup choices: import opens the document change page with type 1 and
                    // file_from_type 2. The other choice reopens the main route on tab 1 with the
                    // out-files jump.
                    if (importWordPopup == null) {
                        importWordPopup = ImportWordXpopup(this).apply {
                            setListener(object : ImportWordXpopup.Listener {
                                override fun onImportSelected() {
                                    val bundle = Bundle()
                                    bundle.putInt("type", 1)
                                    bundle.putInt("file_from_type", 2)
                                    bundle.putString("file_name_change", importWordPopup!!.getFileName())
                                    bundle.putString("file_path_change", importWordPopup!!.path)
                                    this@MainActivity.navigateTo("/scanner/DocumentChangeActivity", bundle)
                                }

                                override fun onImageSelected() {
                                    val bundle = Bundle()
                                    bundle.putString("jumpType", "main_jump_document_out_files")
                                    bundle.putInt("tabPos", 1)
                                    this@MainActivity.navigateTo("/scanner/activity/MainActivity", bundle)
                                }
                            })
                        }
                    }
                    // Any open popup is closed before the reused one gets its new path and name.
                    // They are set here, before the delay, so the popup shows this file.
                    dismissPopups()
                    importWordPopup!!.path = realPath!!
                    importWordPopup!!.setFileName(fileName)
                    // 延迟 500ms 在主线程弹出导入弹窗并记录导出文件
                    Observable.timer(500L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.to(bindLifecycleOwner()))
                            .subscribe {
                                // This runs 500 ms later on the main thread, and RxLife ties the
                                // timer to the activity lifecycle. The popup is shown, and the
                                // file is then recorded with its name, path, size from
                                // FileUtils.getSize, and the popup's fileType.
                                com.lxj.xpopup.XPopup.Builder(this@MainActivity)
                                        .asCustom(importWordPopup)
                                        .show()
                                OutFileUtils.addOutFileAsync(fileName, importWordPopup!!.path, FileUtils.getSize(importWordPopup!!.path), importWordPopup!!.fileType)
                            }
                }

                "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                    // Excel works like Word, except that import passes file_from_type 1.
                    if (importExcelPopup == null) {
                        importExcelPopup = ImportExcelXpopup(this).apply {
                            setListener(object : ImportExcelXpopup.Listener {
                                override fun onImportSelected() {
                                    val bundle = Bundle()
                                    bundle.putInt("type", 1)
                                    bundle.putInt("file_from_type", 1)
                                    bundle.putString("file_name_change", importExcelPopup!!.getFileName())
                                    bundle.putString("file_path_change", importExcelPopup!!.path)
                                    this@MainActivity.navigateTo("/scanner/DocumentChangeActivity", bundle)
                                }

                                override fun onImageSelected() {
                                    val bundle = Bundle()
                                    bundle.putString("jumpType", "main_jump_document_out_files")
                                    bundle.putInt("tabPos", 1)
                                    this@MainActivity.navigateTo("/scanner/activity/MainActivity", bundle)
                                }
                            })
                        }
                    }
                    // The same sequence as Word: close all popups, set the path and name, then
                    // show after the delay.
                    dismissPopups()
                    importExcelPopup!!.path = realPath!!
                    importExcelPopup!!.setFileName(fileName)
                    // The same 500 ms main-thread delay and lifecycle binding as the Word branch.
                    Observable.timer(500L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.to(bindLifecycleOwner()))
                            .subscribe {
                                com.lxj.xpopup.XPopup.Builder(this@MainActivity)
                                        .asCustom(importExcelPopup)
                                        .show()
                                OutFileUtils.addOutFileAsync(fileName, importExcelPopup!!.path, FileUtils.getSize(importExcelPopup!!.path), importExcelPopup!!.fileType)
                            }
                }

                "application/pdf" -> {
                    // The PDF popup offers six choices. Import, scan and other open the change
                    // page with type/file_from_type pairs 4/5, 2/3 and 3/4. Pdf reopens the main
                    // route with the out-files jump. Image and word both use the pdf-to-image jump
                    // with outFilePath, and only image adds type 4.
                    if (importPdfPopup == null) {
                        importPdfPopup = ImportPdfXpopup(this).apply {
                            setListener(object : ImportPdfXpopup.Listener {
                                override fun onImportSelected() {
                                    val bundle = Bundle()
                                    bundle.putInt("type", 4)
                                    bundle.putInt("file_from_type", 5)
                                    bundle.putString("file_name_change", importPdfPopup!!.getFileName())
                                    bundle.putString("file_path_change", importPdfPopup!!.path)
                                    this@MainActivity.navigateTo("/scanner/DocumentChangeActivity", bundle)
                                }

                                override fun onPdfSelected() {
                                    val bundle = Bundle()
                                    bundle.putString("jumpType", "main_jump_document_out_files")
                                    bundle.putInt("tabPos", 1)
                                    this@MainActivity.navigateTo("/scanner/activity/MainActivity", bundle)
                                }

                                override fun onImageSelected() {
                                    val bundle = Bundle()
                                    bundle.putString("jumpType", "main_jump_document_pdf_to_image")
                                    bundle.putInt("tabPos", 1)
                                    bundle.putString("outFilePath", importPdfPopup!!.path)
                                    bundle.putInt("type", 4)
                                    this@MainActivity.navigateTo("/scanner/activity/MainActivity", bundle)
                                }

                                override fun onWordSelected() {
                                    val bundle = Bundle()
                                    bundle.putString("jumpType", "main_jump_document_pdf_to_image")
                                    bundle.putInt("tabPos", 1)
                                    com.blankj.utilcode.util.LogUtils.e("这里到底什么情况", "3333", importPdfPopup!!.path)
                                    bundle.putString("outFilePath", importPdfPopup!!.path)
                                    this@MainActivity.navigateTo("/scanner/activity/MainActivity", bundle)
                                }

                                override fun onScanSelected() {
                                    val bundle = Bundle()
                                    bundle.putInt("type", 2)
                                    bundle.putInt("file_from_type", 3)
                                    bundle.putString("file_name_change", importPdfPopup!!.getFileName())
                                    bundle.putString("file_path_change", importPdfPopup!!.path)
                                    this@MainActivity.navigateTo("/scanner/DocumentChangeActivity", bundle)
                                }

                                override fun onOtherSelected() {
                                    val bundle = Bundle()
                                    bundle.putInt("type", 3)
                                    bundle.putInt("file_from_type", 4)
                                    bundle.putString("file_name_change", importPdfPopup!!.getFileName())
                                    bundle.putString("file_path_change", importPdfPopup!!.path)
                                    this@MainActivity.navigateTo("/scanner/DocumentChangeActivity", bundle)
                                }
                            })
                        }
                    }
                    // Same order as the other branches, so a PDF popup never sits on top of a
                    // stale Word or Excel one.
                    dismissPopups()
                    importPdfPopup!!.path = realPath!!
                    importPdfPopup!!.setFileName(fileName)
                    // The 500 ms delay gives the dismissals above time to finish before the PDF
                    // popup appears.
                    Observable.timer(500L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.to(bindLifecycleOwner()))
                            .subscribe {
                                com.lxj.xpopup.XPopup.Builder(this@MainActivity)
                                        .asCustom(importPdfPopup)
                                        .show()
                                OutFileUtils.addOutFileAsync(fileName, importPdfPopup!!.path, FileUtils.getSize(importPdfPopup!!.path), importPdfPopup!!.fileType)
                            }
                }
            }
        }
    }

    /**
     * Popups that were never created are null and are skipped.
     */
    fun dismissPopups() {
        importPdfPopup?.dismiss()
        importExcelPopup?.dismiss()
        importWordPopup?.dismiss()
    }

    /**
     * On any tab other than home, back returns to home without animation. On home, back shows the
     * exit dialog instead of closing the activity.
     */
    override fun onBackPressed() {
        if (mBinding.viewPager2.currentItem != 0) {
            mBinding.viewPager2.setCurrentItem(0, false)
        } else {
            DialogHelper.showPopup(this, exitDialog)
        }
    }

    companion object {
        /**
         * onNewIntent compares the "type" extra with this value to pick the auto-source detail
         * route.
         */
        const val AUTO_SOURCE_TYPE = 900

        // Bodies run by the advice closures (advice.ActivityAdvice / ViewClickAdvice) once the
        // permission or click-throttle check lets the call through.
        @JvmStatic
        fun startCameraFromCenter(activity: MainActivity, joinPoint: org.aspectj.lang.JoinPoint) = activity.openCamera()

        @JvmStatic
        fun handleOnClick(activity: MainActivity, view: View, joinPoint: org.aspectj.lang.JoinPoint) = activity.onClick(view)
    }

    /**
     * Registered through observeUserId on each resume. On success it copies the sign-in's stored
     * user JSON into KvStore.
     */
    private class UserOperateCallback : RequestCallback<String> {
        override fun onSuccess(data: String) {
            // data is only the user's id; the user JSON is the one the sign-in kept
            KvStore.setUserJsonValue(userinfo.UserInfoManager.userInfoJsonStr)
        }

        /**
         * A failed lookup does nothing, so the user JSON already in KvStore stays in place.
         */
        override fun onError(e: Throwable) {

        }
    }
}
