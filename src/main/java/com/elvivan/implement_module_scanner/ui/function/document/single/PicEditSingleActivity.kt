/*
 * Single-page image edit screen opened by route. It shows the cropped scan from the routed
 * PicEditCropBean and plays a two-stage scan animation sized to the image. The user can then
 * rotate, run OCR, erase handwriting, pick one of eight filters, or export to Word, PDF or Excel.
 * onCreate opens a scanner thread context and stores its handle in filterIndex before anything can
 * run a filter; onDestroy releases it. prepareFilterImage builds an HD image in the background,
 * stores its path as gaoqingPath on the bean and then selects the second filter entry. The filter,
 * rotate and export paths share the bean and the activity's filterPath, and each export's success
 * callback ends in saveScanFolder, which writes a RealmFoldBean and opens the main activity.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import app.realm.CenterServicesUtils
import app.realm.RetainDataStore
import app.realm.ToastHelper
import app.realm.WordRealmStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.elvivan.common.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityPicDottieBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.function.document.adapter.PicEditFunctionAdapter
import com.elvivan.implement_module_scanner.ui.function.scanresult.adapter.PicEditNewFilterAdapter
import com.elvivan.implement_module_scanner.utils.GaoQingUtil
import com.elvivan.implement_module_scanner.utils.leohelp.DocumentHelpUtil as DocumentHelp
import com.elvivan.module.bean.FilterBean
import com.elvivan.module.bean.GaoQingResultBean
import com.elvivan.module.bean.arealm.RealmFoldBean
import com.elvivan.picedit.bean.EditFunctionBean
import com.intsig.scanner.ScannerSDK
import app.realm.SuccessCallback as ConvertCallback
import app.imageselect.CouponPopupManager
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.base.activity.BaseBindingActivity
import app.ui.ArouterHost.navigate as navigateTo
import me.charity.core.ext.getString2 as stringRes
import storage.PathResolver as PictureDirUtils
import me.charity.core.ImageLoader
import RenmeRel.IntegralView
import router.navigateTo as startRoute
import BelbeNor.BitmapFileSaver
import utils.DevicesUtil
import utils.ScanUtils as UnifyUtil
import viewext.hideView
import viewext.registerAnimator
import viewext.showView
import java.util.UUID

/**
 * 图片编辑页
 */
@AndroidEntryPoint
@Route(path = "/scanner/fragment/PicEditSingleActivity")
class PicEditSingleActivity :
    BaseBindingActivity<ActivityPicDottieBinding>(),
    View.OnClickListener {

    /**
     * Route extra under the key "data". initView, the exports and saveScanFolder read it with !!,
     * so the page expects it to be present.
     */
    @Autowired(name = "data")
    @JvmField
    var mPicEditCropBean: PicEditCropBean? = null
    /**
     * Created on the first playScanAnimation call and reused for both animation stages; each stage
     * resets its listeners, repeat count and duration.
     */
    var progressAnimator: ValueAnimator? = null

    /**
     * Optional target folder. saveScanFolder copies it onto the new record only when it is
     * non-empty.
     */
    @Autowired(name = "folderId")
    @JvmField
    var folderId: String? = ""

    /**
     * Decides what the bottom button does in onClick. It is also passed on as orderFrom through
     * UnifyUtil.getTypeName, and as the folder type in the default save.
     */
    @Autowired(name = "mFunctionId")
    @JvmField
    var functionId: Int = CameraExActivity.TYPE_IDENTIFY_PHOTO

    /**
     * Guards the delayed coupon popup, so onGaoqingResult posts popupRunnable at most once until
     * that runnable runs and resets the flag.
     */
    var couponShown = false

    val rotateFunctionId = 0

    /**
     * Set to false by prepareFilterImage and to true by selectGaoqingFilter once the HD result has
     * been applied.
     */
    var gaoqingSelected = false

    /**
     * Index i here pairs with iconResIds[i] and functionTypes[i] when initView builds the function
     * list, so these arrays must stay in the same order.
     */
    var titleResIds = arrayOf(
        R.string.roate_photo, R.string.change_wenzi,
        R.string.to_pdf, R.string.to_word,
        R.string.de_hand_write
    )

    var iconResIds = arrayOf(
        com.elvivan.module.res.R.mipmap.pic_edit_ic_roate,
        com.elvivan.module.res.R.mipmap.pic_edit_ic_wenzi,
        com.elvivan.module.res.R.mipmap.pic_edit_ic_to_pdf,
        com.elvivan.module.res.R.mipmap.pic_edit_ic_to_word,
        com.elvivan.module.res.R.mipmap.pic_edit_ic_de_handwrite,
        com.elvivan.module.res.R.mipmap.picedit__ic_demiore
    )

    /**
     * These ids are carried as EditFunctionBean.type and matched in initView's click handler, so
     * each one must be distinct.
     */
    val ocrFunctionId = 1      // 文字识别（OCR）
    val pdfFunctionId = 2      // 转换PDF
    val wordFunctionId = 3     // 转换WORD
    val filterFunctionId = 4
    val eraseFunctionId = 5    // 手写擦除
    val titleFunctionId = 6

    var functionTypes = arrayOf(
        rotateFunctionId, ocrFunctionId, pdfFunctionId, wordFunctionId, eraseFunctionId, titleFunctionId
    )

    /**
     * Eight filter entries that must line up with filterIconResIds. A list position becomes the
     * FilterBean id, which applyFilter later writes to picEditFilterBean.type.
     */
    var filterNameResIds = arrayListOf(
        R.string.origin_image, R.string.origin_gaoqing,
        R.string.add_power_and_ruihua, R.string.add_power,
        R.string.add_power_light, R.string.gray_mode,
        R.string.blackwhite_mode, R.string.shengmo
    )

    var filterIconResIds = arrayListOf(
        com.elvivan.module.res.R.mipmap.filter_ic_origin,
        com.elvivan.module.res.R.mipmap.filter_ic_gaoqing,
        com.elvivan.module.res.R.mipmap.filter_ic_zqandruihua,
        com.elvivan.module.res.R.mipmap.filter_ic_zengqiang,
        com.elvivan.module.res.R.mipmap.filter_ic_light,
        com.elvivan.module.res.R.mipmap.filter_ic_gray,
        com.elvivan.module.res.R.mipmap.filter_ic_blackwhite,
        com.elvivan.module.res.R.mipmap.filter_ic_shengmo
    )
    /**
     * scannerSdk is first touched in onCreate, which is where its thread context is opened.
     */
    private val functionAdapter by lazy { PicEditFunctionAdapter() }
    private val filterAdapter by lazy { PicEditNewFilterAdapter() }
    private val scannerSdk by lazy { ScannerSDK() }

    /**
     * Holds the handle returned by scannerSdk.initThreadContext(). It is passed to the filter and
     * save calls and released by destroyContext in onDestroy.
     */
    private var filterIndex = -1
    /**
     * Output file for the HD copy and the source file for every export. applyFilter creates it
     * lazily, and each export overwrites it from the bean's filterPath when the bean has one.
     */
    private var filterPath = ""
    var autoCropActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the layout's own title bar under the status bar; the base title bar is turned off
        // in isCreateBaseTitleBar.
        immersionBar {
            titleBar(mBinding.titleBar)
        }
        // Only these two views route to onClick; the other controls get their own listeners in
        // bindListeners and initView.
        addOnClickListener(mBinding.complite, mBinding.ivBack)

        bindListeners()

        mBinding.titleText.setCenter(true)
        // Opened before initView and prepareFilterImage, so any filter started from their
        // listeners or callbacks already has a context.
        filterIndex = scannerSdk.initThreadContext()
        initView()
        loadCropBitmap()
        prepareFilterImage()

        // The three export types relabel the bottom button. Every other type keeps the layout's
        // text and saves directly in onClick.
        if (functionId == CameraExActivity.TYPE_SCAN_PDF ||
            functionId == CameraExActivity.TYPE_SCAN_EXCEL ||
            functionId == CameraExActivity.TYPE_SCAN_DOCUMENT
        ) {
            mBinding.complite.text = "开始转换"
        }
    }

    /**
     * Back finishes the page. The bottom button branches on functionId: PDF and Excel go through
     * CenterServicesUtils.openFunctionPage, Word starts exportWord, and every other type saves the
     * single bean into a new folder.
     */
    override fun onClick(v: View) {
        with(mBinding) {
            when (v.id) {
                com.elvivan.implement_module_scanner.R.id.iv_back -> {
                    this@PicEditSingleActivity.finish()
                }
                com.elvivan.implement_module_scanner.R.id.complite -> {
                    when (functionId) {
                        CameraExActivity.TYPE_SCAN_PDF -> {
                            // Each of the three IntegralView callbacks starts exportPdf, and
                            // showMessage does nothing. The Excel branch below follows the same
                            // pattern with exportExcel.
                            CenterServicesUtils.openFunctionPage(
                                this@PicEditSingleActivity, 9022L, bundleOf(
                                    "functionPage" to "单页扫描",
                                    "function" to "转PDF",
                                    "orderFrom" to UnifyUtil.getTypeName(functionId)
                                ),
                                object : IntegralView {
                                    override fun showLoading() {
                                        exportPdf()
                                    }

                                    override fun hideLoading2() {
                                        exportPdf()
                                    }

                                    override fun unLockSuccess() {
                                        exportPdf()
                                    }

                                    override fun showMessage(message: String?) {
                                    }
                                }
                            )
                        }
                        CameraExActivity.TYPE_SCAN_EXCEL -> {
                            CenterServicesUtils.openFunctionPage(
                                this@PicEditSingleActivity, 9022L, bundleOf(
                                    "functionPage" to "单页扫描",
                                    "function" to "转Excel",
                                    "orderFrom" to UnifyUtil.getTypeName(functionId)
                                ),
                                object : IntegralView {
                                    override fun showLoading() {
                                        exportExcel()
                                    }

                                    override fun hideLoading2() {
                                        exportExcel()
                                    }

                                    override fun unLockSuccess() {
                                        exportExcel()
                                    }

                                    override fun showMessage(message: String?) {
                                    }
                                }
                            )
                        }
                        CameraExActivity.TYPE_SCAN_DOCUMENT -> {
                            // 转换word
                            exportWord(
                                funPage = "单页扫描",
                                funName = "转Word",
                                orderFrom = UnifyUtil.getTypeName(functionId)
                            )
                        }
                        else -> {
                            // The loading view stays up until saveScanFolder's transaction
                            // succeeds and hides it.
                            showLoadingView("", false)
                            saveScanFolder(listOf(mPicEditCropBean!!), functionId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the function list, the filter list and the zoom listener. It reads mPicEditCropBean
     * with !!, so the bean must be set before onCreate calls it.
     */
    fun initView() {
        // 定义初始化滤镜类型进入改页面
        mPicEditCropBean?.picEditFilterBean?.type = 7
        mBinding.functionList.adapter = functionAdapter.apply {
            val list = arrayListOf<EditFunctionBean>()
            titleResIds.forEachIndexed { index, id ->
                list.add(EditFunctionBean(getString(id), iconResIds[index], functionTypes[index], false))
            }
            setList(list)
            setOnItemClickListener { _, _, position ->
                val functionBean = getItemOrNull(position)
                functionBean?.run {
                    when (functionBean.type) {
                        // Each tap adds -90 to the bean's degree, turning the image a quarter turn
                        // the other way.
                        rotateFunctionId ->
                            rotateImage(-90)
                        ocrFunctionId -> {
                            // 文字识别（OCR）
                            if (!CenterServicesUtils.isVip()) {
                                // Non-VIP users get a page opened with only orderFrom. VIP users
                                // have the single bean wrapped in a list under "cropBeans" and
                                // passed to the OCR result route.
                                CenterServicesUtils.openPage(
                                    bundleOf(
                                        "orderFrom" to UnifyUtil.getTypeName(functionId)
                                    )
                                )
                            } else {
                                val list = arrayListOf<PicEditCropBean>()
                                list.add(mPicEditCropBean!!)
                                val bundle = Bundle()
                                bundle.putParcelableArrayList("cropBeans", list)
                                this@PicEditSingleActivity.startRoute(
                                    "/scanner/OcrResultActivity",
                                    bundle
                                )
                            }
                        }
                        pdfFunctionId -> {
                            CenterServicesUtils.openFunctionPage(
                                this@PicEditSingleActivity, 9022L, bundleOf(
                                    "functionPage" to "单页扫描",
                                    "function" to "转pdf",
                                    "orderFrom" to UnifyUtil.getTypeName(functionId)
                                ),
                                object : IntegralView {
                                    override fun showLoading() {
                                        exportPdf()
                                    }

                                    override fun hideLoading2() {
                                        exportPdf()
                                    }

                                    override fun unLockSuccess() {
                                        exportPdf()
                                    }

                                    override fun showMessage(message: String?) {
                                    }
                                }
                            )
                        }
                        wordFunctionId -> {
                            // 转换word
                            exportWord(
                                funPage = "单页扫描",
                                funName = "转Word",
                                orderFrom = UnifyUtil.getTypeName(functionId)
                            )
                        }
                        eraseFunctionId -> {
                            // Shows the progress overlay with the bending image and a text label.
                            // The lambda given to applyHandwriteErase calls scanSuccessNotify to
                            // switch to the result groups.
                            mBinding.autoCropLayout.showView()
                            ImageLoader.load(this@PicEditSingleActivity)
                                .load(com.elvivan.module.res.R.mipmap.picedit_ic_bending)
                                .into(mBinding.progressImage)

                            mBinding.progressText.text = "正在手写擦除"

                            DocumentHelp.applyHandwriteErase(
                                this@PicEditSingleActivity,
                                mPicEditCropBean!!,
                                {
                                    this@PicEditSingleActivity.scanSuccessNotify()
                                },
                                false,
                                functionId
                            )
                        }
                    }
                }
            }
        }

        // The entry whose index matches the bean's filterType through GaoQingUtil.getFilterIndex
        // starts with isSelected set.
        val mData = arrayListOf<FilterBean>()
        filterNameResIds.forEachIndexed { index, i ->
            FilterBean(filterIconResIds[index], stringRes(this, i), index).run {
                if (index == GaoQingUtil.getFilterIndex(mPicEditCropBean!!.filterType)) {
                    this.isSelected = true
                }
                mData.add(this)
            }
        }
        mBinding.filterList.adapter = filterAdapter.apply {
            setList(mData)
            // Guard case: a coupon guide is present, getGqIsNew() is 0, the user is not VIP,
            // pop_switch is 1, the tap is on position 1 and getCurrentMillDay2() is at most 0.
            // Then the coupon tip is posted after 50 ms, and if no HD image exists yet the tap
            // stops there without changing the filter.
            setOnItemClickListener { _, _, position ->
                if (RetainDataStore.couponGuide != null && DevicesUtil.getGqIsNew() == 0) {
                    if (!CenterServicesUtils.isVip()) {
                        if (RetainDataStore.couponGuide?.pop_info?.pop_switch == 1 && position == 1 &&
                            DevicesUtil.getCurrentMillDay2() <= 0
                        ) {
                            delayCouponPop(50L)
                            if (mPicEditCropBean?.gaoqingPath.isNullOrEmpty()) {
                                return@setOnItemClickListener
                            }
                        }
                    }
                }

                // Tapping the entry that is already selected does nothing. Otherwise the selection
                // moves and applyFilter gets the type mapped from the position.
                if (selectedIndex != position) {
                    setSelectedIndex(position)
                    applyFilter(GaoQingUtil.getFilterType(position))
                }
            }
        }
        // Sets the adapter's selected index from the same filterType mapping used for isSelected
        // above.
        filterAdapter.setSelectedIndex(GaoQingUtil.getFilterIndex(mPicEditCropBean!!.filterType))
        // Preselected entries at indices 5 to 7 are scrolled to so that they come into view.
        if (GaoQingUtil.getFilterIndex(mPicEditCropBean!!.filterType) > 4) {
            mBinding.filterList.scrollToPosition(GaoQingUtil.getFilterIndex(mPicEditCropBean!!.filterType))
        }

        // At scale 1 or below the hint and title bar are shown. When zoomed in they go INVISIBLE,
        // which keeps their space in the layout.
        mBinding.photoView.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
            com.blankj.utilcode.util.LogUtils.d("scale:${mBinding.photoView.scale}")
            if (mBinding.photoView.scale <= 1f) {
                mBinding.eraseHint.visibility = View.VISIBLE
                mBinding.titleBar.visibility = View.VISIBLE
            } else {
                mBinding.eraseHint.visibility = View.INVISIBLE
                mBinding.titleBar.visibility = View.INVISIBLE
            }
        }
    }

    fun bindListeners() {
        // The edit icon reuses whatever click handling titleText has.
        mBinding.ivEditTitle.setOnClickListener { mBinding.titleText.performClick() }
        mBinding.couponShown.setOnTouchListener(CropTouchListener(mBinding, this))

        // Every event on the overlay is forwarded to photoView and consumed by returning true. On
        // ACTION_DOWN the parent is told not to intercept only while the image is zoomed past
        // scale 1.
        mBinding.photoViewTouch.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                mBinding.photoView.dispatchTouchEvent(event)
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // 放大时不让父布局拦截手势
                    v.parent.requestDisallowInterceptTouchEvent(mBinding.photoView.scale > 1)
                }
                return true
            }
        })
    }

    // 后台生成高清图
    fun prepareFilterImage() {
        // Does nothing without a bean. The HD result is saved to a new timestamped JPEG in the
        // picture dir and stored as gaoqingPath. It is then run through the coupon logic and
        // selected as the second filter, so the page switches to it without a tap.
        mPicEditCropBean?.run {
            gaoqingSelected = false
            val originPath = getCropFilePath(this@PicEditSingleActivity)
            val outputPath = PictureDirUtils.getPictureDir() + "picture-filter-${System.currentTimeMillis()}.jpg"
            GaoQingUtil.subscribe(originPath, bindLifecycleOwner()) { result ->
                BitmapFileSaver.saveBitmap(GaoQingUtil.decodeResult(result), outputPath)
                gaoqingPath = outputPath
                result.onGaoqingResult()
                selectGaoqingFilter()
            }
        }
    }

    /**
     * Needs a coupon guide. With getGqIsNew() 1 and a non-VIP user, it posts popupRunnable once
     * after stay_time seconds, so a stay_time of 3 gives 3000 ms. With getGqIsNew() 0 and a
     * non-VIP user, it stores remainderCount in both stores and posts the tip when userCount is
     * "first" or "last". At 0 remaining it refreshes every filter item with payload 3.
     */
    private fun GaoQingResultBean.onGaoqingResult() {
        RetainDataStore.couponGuide ?: return
        if (DevicesUtil.getGqIsNew() == 1 && !CenterServicesUtils.isVip()) {
            if (!couponShown) {
                couponShown = true
                mBinding.complite.postDelayed(popupRunnable, RetainDataStore.couponGuide!!.stay_time * 1000L)
            }
        }

        if (DevicesUtil.getGqIsNew() == 0 && !CenterServicesUtils.isVip()) {
            val remainderCount = remainderCount.toInt()
            RetainDataStore.retainCancelPayCountCold = remainderCount
            DevicesUtil.sharePicNum = remainderCount
            if (this.userCount == "first" || this.userCount == "last") {
                delayCouponPop()
            }
            if (remainderCount == 0) {
                filterAdapter.notifyItemRangeChanged(0, filterAdapter.data.size, 3)
            }
        }
    }

    /**
     * Shows the coupon tip for functionId. It is posted on complite so that onDestroy can remove
     * it.
     */
    var showTipRunnable = Runnable {
        CouponPopupManager.showCouponTip(this, functionId)
    }

    /**
     * The default delay is pop_info.stay_time seconds. It is read with !! only when no delay is
     * passed, and the call in onGaoqingResult comes after that method's couponGuide check.
     */
    fun delayCouponPop(delayedTime: Long = RetainDataStore.couponGuide!!.pop_info.stay_time * 1000L) {
        mBinding.complite.postDelayed(showTipRunnable, delayedTime)
    }

    /**
     * Clears couponShown before showing the popup, so a later HD result can post it again.
     */
    var popupRunnable: Runnable = Runnable {
        couponShown = false
        CouponPopupManager.showCouponPopup(this, functionId)
    }

    /**
     * Returns the activity itself as the LifecycleOwner given to GaoQingUtil.subscribe.
     */
    fun bindLifecycleOwner(): LifecycleOwner = this

    /**
     * Looks up the adapter item at the given position, records its id as the bean's filter type
     * and marks the filter changed. For filterType 7 it uses the HD image, producing it first
     * under a loading view if gaoqingPath is empty. For any other type it runs the scanner filter
     * on an IO thread.
     */
    fun applyFilter(filterIndex: Int) {
        filterAdapter.getItemOrNull(filterIndex)?.run {
            mPicEditCropBean?.picEditFilterBean?.type = this.id
            mPicEditCropBean?.picEditFilterBean?.isChangeFilter = true
            if (mPicEditCropBean?.filterType == 7) {
                if (mPicEditCropBean?.gaoqingPath.isNullOrEmpty()) {
                    showLoadingView("智能高清中")
                    mPicEditCropBean?.apply {
                        val originPath = getCropFilePath(this@PicEditSingleActivity)
                        val outputPath = PictureDirUtils.getPictureDir() + "picture-filter-${System.currentTimeMillis()}.jpg"
                        GaoQingUtil.subscribe(originPath, bindLifecycleOwner()) { result ->
                            hideLoadingView()
                            BitmapFileSaver.saveBitmap(GaoQingUtil.decodeResult(result), outputPath)
                            gaoqingPath = outputPath
                            result.onGaoqingResult()
                        }
                    }
                } else {
                    // The file name is fixed on first use, so later HD selections overwrite the
                    // same file, and the bean's filterPath then points at it.
                    if (filterPath.isEmpty()) filterPath = PictureDirUtils.getPictureDir() + "picture-filter-${System.currentTimeMillis()}.jpg"
                    BitmapFileSaver.saveBitmap(
                        BitmapFactory.decodeFile(mPicEditCropBean?.gaoqingPath),
                        this@PicEditSingleActivity.filterPath
                    )

                    mPicEditCropBean?.filterPath = this@PicEditSingleActivity.filterPath
                    mBinding.photoView.setImageBitmap(BitmapFactory.decodeFile(mPicEditCropBean?.gaoqingPath))
                }
            } else {
                // The filter bitmap is built off the main thread. onSuccess sets it on photoView
                // and saves it only when it is non-null.
                ThreadUtils.executeByIo(object : ThreadUtils.Task<Bitmap>() {
                    override fun onFail(t: Throwable?) {
                        hideLoadingView()
                    }

                    override fun doInBackground(): Bitmap? {
                        // The qualified reference reaches the activity's scanner context, because
                        // this method's parameter filterIndex shadows the field.
                        return mPicEditCropBean?.getFilterBitmap(
                            this@PicEditSingleActivity, scannerSdk, this@PicEditSingleActivity.filterIndex
                        )
                    }

                    override fun onSuccess(bitmap: Bitmap?) {
                        hideLoadingView()
                        mBinding.photoView.setImageBitmap(bitmap)
                        if (bitmap != null) UnifyUtil.saveFilterBitmap(bitmap, mPicEditCropBean!!)
                    }

                    override fun onCancel() {}
                })
            }
        }
    }

    /**
     * Writes the given beans as one new non-folder record of folderType, then opens the main
     * activity on it.
     */
    fun saveScanFolder(
        data: List<PicEditCropBean>,
        folderType: Int
    ) {
        // The new record gets a random UUID and the current title. folderId keeps the bean's
        // default unless the activity has a non-empty one.
        val realmFoldBean = RealmFoldBean().apply {
            id = UUID.randomUUID().toString()
            title = mBinding.titleText.text.toString()
            isFolder = false
            this.folderType = folderType
            if (!this@PicEditSingleActivity.folderId.isNullOrEmpty()) {
                this.folderId = this@PicEditSingleActivity.folderId
            }
        }

        data.forEach { picEditCropBean ->
            // 还没有滤镜结果时先生成一次
            if (picEditCropBean.filterPath.isNullOrEmpty()) {
                UnifyUtil.saveScanResult(
                    picEditCropBean, ActivityUtils.getTopActivity(), scannerSdk, filterIndex
                )
            }
            // after the generation step above, so a bean with no earlier filter result still gets an image path
            realmFoldBean.images.add(UnifyUtil.fileRecord(picEditCropBean, mBinding.titleText.text.toString()).apply {
                // The record keeps the HD path alongside the image that fileRecord fills in.
                cutOriginalImage = picEditCropBean.gaoqingPath
            })
        }
        // Every caller passes a one-element list, so images is non-empty when first() reads the
        // cover.
        realmFoldBean.coverImage = realmFoldBean.images.first()?.image
        // The fold count update and the insert share one transaction. Only its success callback
        // hides the loading view and navigates, passing the record's type and id.
        WordRealmStore.runTransaction({ realm ->
            WordRealmStore.appendFoldCount(mBinding.titleText.text.toString(), realmFoldBean, realm)
            realm.insertOrUpdate(realmFoldBean)
        }, successCallback = {
            hideLoadingView()
            navigateTo(
                this,
                "/scanner/activity/MainActivity", bundleOf(
                    "type" to folderType, "currentId" to realmFoldBean.id
                ),
                true
            )
        })
    }

    /**
     * Shows the crop in filterPreview. After layout it sizes the scan animation to the fitted
     * image box and starts the first animation stage.
     */
    fun loadCropBitmap() {
        mPicEditCropBean?.apply {
            val mCropBitmap = getCropBitmap(this@PicEditSingleActivity)
            mBinding.run {
                filterPreview.setImageBitmap(mCropBitmap)
                // Posted so that filterPreview has its measured size. For example, a 1200x1000
                // bitmap in a 600x400 view gives ratio 1.2, width 600 and height 500; 500 exceeds
                // 400, so height clamps to 400 and width becomes 480. A portrait 1000x2000 bitmap
                // in a 1000x800 view gives height 800 and width 400.
                filterPreview.post {
                    val width = mCropBitmap.width
                    val height = mCropBitmap.height

                    // 计算长宽比
                    val aspectRatio = width * 1.0f / height

                    var newWidth: Int
                    var newHeight: Int

                    if (width > height) {
                        // 横向图片
                        newWidth = filterPreview.width
                        newHeight = (newWidth / aspectRatio).toInt()
                        if (newHeight > filterPreview.height) {
                            newHeight = filterPreview.height
                            newWidth = (newHeight * aspectRatio).toInt()
                        }
                    } else {
                        // 纵向图片
                        newHeight = filterPreview.height
                        newWidth = (newHeight * aspectRatio).toInt()
                        if (newWidth > filterPreview.width) {
                            newWidth = filterPreview.width
                            newHeight = (newWidth / aspectRatio).toInt()
                        }
                    }

                    scanAnimationView.layoutParams.width = newWidth
                    scanAnimationView.layoutParams.height = newHeight
                    // A count of 0 plays each stage once.
                    playScanAnimation(0, 0)
                }
            }
        }
    }

    fun rotateImage(rotation: Int) {
        showLoadingView("", false)
        mPicEditCropBean?.run {
            // degree accumulates across taps, so two taps from 0 give -180. Both the crop and the
            // filter are marked as changed.
            degree += rotation
            isCropChange = true
            picEditFilterBean.isChangeFilter = true
        }
        // HD images are rotated through getGaoqingFilterBitmap. Other filters are rebuilt through
        // getFilterBitmap with the scanner context. A null bitmap, a failure or a cancel hides the
        // loading view and shows a toast.
        if (mPicEditCropBean?.filterType == 7) {
            com.blankj.utilcode.util.LogUtils.d(
                "看看当前旋转角度degree", "0000", mPicEditCropBean?.degree
            )
            ThreadUtils.executeByIo(object : ThreadUtils.Task<Bitmap>() {
                override fun onSuccess(bitmap: Bitmap?) {
                    hideLoadingView()
                    if (bitmap == null) {
                        ToastHelper.show("旋转失败")
                        return
                    }
                    mBinding.photoView.setImageBitmap(bitmap)
                }

                override fun onCancel() {
                    hideLoadingView()
                    ToastHelper.show("旋转取消")
                }

                override fun onFail(t: Throwable?) {
                    hideLoadingView()
                    ToastHelper.show("旋转失败")
                }

                override fun doInBackground(): Bitmap? {
                    return mPicEditCropBean?.getGaoqingFilterBitmap(rotation)
                }
            })
        } else {
            mPicEditCropBean?.getGaoqingFilterBitmap(rotation)
            com.blankj.utilcode.util.LogUtils.d(
                "看看当前旋转角度degree", "1111", mPicEditCropBean?.degree
            )
            ThreadUtils.executeByIo(object : ThreadUtils.Task<Bitmap>() {
                override fun onSuccess(bitmap: Bitmap?) {
                    hideLoadingView()
                    if (bitmap == null) {
                        ToastHelper.show("旋转失败")
                        return
                    }
                    mBinding.photoView.setImageBitmap(bitmap)
                }

                override fun onCancel() {
                    hideLoadingView()
                    ToastHelper.show("旋转取消")
                }

                override fun onFail(t: Throwable?) {
                    hideLoadingView()
                    ToastHelper.show("旋转失败")
                }

                override fun doInBackground(): Bitmap? {
                    return mPicEditCropBean?.getFilterBitmap(this@PicEditSingleActivity, scannerSdk, filterIndex)
                }
            })
        }
    }

    fun exportWord(
        funPage: String,
        funName: String,
        orderFrom: String
    ) {
        // filterPath is taken from the bean whenever the bean holds a filter result, so the export
        // follows the filter that is currently applied.
        if (!mPicEditCropBean!!.filterPath.isNullOrEmpty()) {
            filterPath = mPicEditCropBean!!.filterPath
        }
        // The Word file is named from the title plus .doc. On success the bean is saved as a
        // document folder.
        DocumentHelp.forwardConvertWordAsync(
            this,
            listOf(filterPath),
            mBinding.titleText.text.toString() + ".doc",
            funPage, funName, orderFrom,
            object : ConvertCallback {
                override fun onSuccess() {
                    saveScanFolder(listOf(mPicEditCropBean!!), CameraExActivity.TYPE_SCAN_DOCUMENT)
                }
            })
    }

    /**
     * Chooses the source file the same way as exportWord. The PDF is named from the title plus
     * .pdf, and success saves a PDF folder.
     */
    fun exportPdf() {
        if (!mPicEditCropBean!!.filterPath.isNullOrEmpty()) {
            filterPath = mPicEditCropBean!!.filterPath
        }
        DocumentHelp.convertFilesToDocumentDelayed(
            this,
            listOf(filterPath),
            mBinding.titleText.text.toString() + ".pdf",
            object : ConvertCallback {
                override fun onSuccess() {
                    saveScanFolder(listOf(mPicEditCropBean!!), CameraExActivity.TYPE_SCAN_PDF)
                }
            }
        )
    }

    /**
     * Chooses the source file the same way as the other exports, but passes a single path rather
     * than a list. The file is named from the title plus .xls, and success saves an Excel folder.
     */
    fun exportExcel() {
        if (!mPicEditCropBean!!.filterPath.isNullOrEmpty()) {
            filterPath = mPicEditCropBean!!.filterPath
        }
        DocumentHelp.showLoadingAndConvert(
            this,
            filterPath,
            mBinding.titleText.text.toString() + ".xls",
            object : ConvertCallback {
                override fun onSuccess() {
                    saveScanFolder(listOf(mPicEditCropBean!!), CameraExActivity.TYPE_SCAN_EXCEL)
                }
            }
        )
    }

    /**
     * Pending coupon runnables are removed so they cannot fire after the page is gone, and the
     * scanner context opened in onCreate is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.complite.removeCallbacks(popupRunnable)
        mBinding.complite.removeCallbacks(showTipRunnable)
        scannerSdk.destroyContext(filterIndex)
    }

    /**
     * The layout's own titleBar replaces the base title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    /**
     * Swaps the initial group for the result and title groups. It is reached after the second
     * animation stage and from the erase callback.
     */
    private fun scanSuccessNotify() {
        mBinding.groupInitView.hideView()
        mBinding.groupResult.showView()
        mBinding.groupTitle.showView()
    }

    /**
     * Runs in two stages. scanFrom 0 plays newscan_one for 1350 ms; its end starts scanFrom 1,
     * which plays newscan_two for 1500 ms, and that end calls scanSuccessNotify.
     */
    private fun playScanAnimation(count: Int, scanFrom: Int) {
        mBinding.scanAnimationView.setAnimation(
            if (scanFrom == 0) com.elvivan.module.res.R.raw.newscan_one
            else com.elvivan.module.res.R.raw.newscan_two
        )
        mBinding.scanAnimationView.setImageAssetsFolder("images/")

        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofFloat(0f, 1f).also { registerAnimator(it) }
            progressAnimator!!.interpolator = LinearInterpolator()
        }
        // Clears the previous stage's AnimatorListener, so only this stage's end handler decides
        // what follows.
        progressAnimator!!.removeAllListeners()
        progressAnimator!!.repeatCount = count
        progressAnimator!!.duration = if (scanFrom == 0) 1350L else 1500L
        // Drives the animation view's progress from the animator's value, which runs from 0 to 1.
        progressAnimator!!.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            mBinding.scanAnimationView.setProgress(progress)
        }
        progressAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (scanFrom == 0) {
                    playScanAnimation(count, 1)
                } else {
                    scanSuccessNotify()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        progressAnimator!!.start()
    }

    /**
     * Selects the second filter entry and applies its type. It is called once the background HD
     * image has been saved.
     */
    private fun selectGaoqingFilter() {
        gaoqingSelected = true
        filterAdapter.setSelectedIndex(1)
        applyFilter(GaoQingUtil.getFilterType(1))
    }

    /** The scan animation from [scanFrom] (0 or 1), [count] extra repeats (-1: until paused). */
    fun playScanAnimationOf(count: Int, scanFrom: Int) = playScanAnimation(count, scanFrom)

    /** True while the page shows the smart-HD filter (type 7). */
    fun isHdFilterSelected(): Boolean = mPicEditCropBean?.filterType == 7

    /** Shows the result views in place of the scan animation. */
    fun refreshGroups() = scanSuccessNotify()

    /** The screen's parts the smart-HD callbacks and listeners of this package reach. */
    companion object {
        // Gives code outside the class access to the private view binding.
        @JvmStatic
        fun getBinding(activity: PicEditSingleActivity): ActivityPicDottieBinding = activity.mBinding

        /** The scanner the filters run on. */
        @JvmStatic
        fun getFilterFunctionId(activity: PicEditSingleActivity): ScannerSDK = activity.scannerSdk

        /** The scanner thread context the filters run in. */
        @JvmStatic
        fun getFilterIndex(activity: PicEditSingleActivity): Int = activity.filterIndex

        // filterPath is the shared export source; these two methods let outside code read or
        // replace it.
        @JvmStatic
        fun getFilterPath(activity: PicEditSingleActivity): String = activity.filterPath

        @JvmStatic
        fun setFilterPath(activity: PicEditSingleActivity, path: String) {
            activity.filterPath = path
        }

        // Runs the same selection that prepareFilterImage makes once the HD image is saved.
        @JvmStatic
        fun triggerGaoqingSelect(activity: PicEditSingleActivity) = activity.selectGaoqingFilter()

        // Runs the coupon logic for the given result in the activity's scope.
        @JvmStatic
        fun onGaoqingResult(activity: PicEditSingleActivity, result: GaoQingResultBean) = with(activity) { result.onGaoqingResult() }
    }
}
