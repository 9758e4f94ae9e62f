/*
 * Runs a camera screen that gathers image paths for one scanning function and passes them on.
 * Routing fills the autowired fields, then onCreate wires the clicks, starts the camera helper and
 * seeds selectedPaths and the preview from any paths it was given. The camera and gallery results
 * go to CameraListener and ImageSelectCallback, which are built with this activity and can reach
 * the public selectedPaths and setPreviewBitmap. The tab strip and pager hold one page per
 * function, and picking a tab discards the paths gathered so far. confirm routes the paths by
 * functionId and from, then empties the list.
 */
package com.elvivan.implement_module_scanner.ui.function.document

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import me.charity.core.aop.RequiresPermissions as Permissions
import AspectSupport.ClickThrottle as SingleClick
import camera.CameraHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityCameraSimpleBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.function.camera.adapter.CameraTabAdapter
import com.elvivan.implement_module_scanner.ui.function.camera.dialog.AllFunctionXpopup
import com.elvivan.implement_module_scanner.ui.function.camera.dialog.CameraMoreSetXpopup
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.IdentifyFragment
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan.HomeWorkFragment
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan.ImgExcelFragment
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan.ImgPdfFragment
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan.ImgWordFragment
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan.ScanDocumentFragment
import com.elvivan.module.bean.TabBean
import com.elvivan.module.res.R as ResR
import com.smart.adapter.SmartNoDataAdapter
import com.smart.adapter.SmartViewPager2Adapter
import config.FunctionConfig
import dagger.hilt.android.AndroidEntryPoint
import com.luck.picture.lib.basic.PictureSelector
import BelbeNor.GlideImageEngine as ImageLoaderEngine
import extension.ViewExt
import com.luck.picture.lib.config.SelectMimeType
import app.ui.ArouterHost
import app.realm.ToastHelper as ToastUtils
import BelbeNor.AnimationHelper as AnimUtils
import BelbeNor.TempFileUtils
import utils.MyXPopupUtils as PopupUtils
import utils.ScanUtils

@Route(path = "/scanner/activity/SimpleCameraExActivity")
@AndroidEntryPoint
class SimpleCameraExActivity :
    Hilt_SimpleCameraExActivity<ActivityCameraSimpleBinding>() {
    @Autowired(name = "currentId")
    @JvmField
    var currentId: String? = null

    /**
     * Passed to IdentifyFragment and to ScanUtils.saveScanResult for the identify function.
     */
    @Autowired(name = "editPosi")
    @JvmField
    var editPosi = 0

    /**
     * Paths passed in by the caller. onCreate copies them into selectedPaths, and
     * FROM_PIC_EDIT_BUNDLE sends them back out unchanged next to the newly added paths.
     */
    @Autowired(name = "imagePaths")
    @JvmField
    var mImagePaths: ArrayList<String>? = null

    /**
     * Forwarded untouched as "data" to the edit screen in the FROM_PIC_EDIT_BUNDLE branch.
     */
    @Autowired(name = "data")
    @JvmField
    var mSourceDatas: ArrayList<PicEditCropBean>? = null

    /**
     * Picks which tab and page setupTabs builds and which branch confirm takes. It is overwritten
     * when the user selects another tab.
     */
    @Autowired(name = "mFunctionId")
    @JvmField
    var functionId: Int = CameraExActivity.FUNCTION_DOCUMENT

    /**
     * Only matters for the identify function, where it picks the title in identifyTitle and is
     * passed to the fragment and to the saved result.
     */
    @Autowired(name = "subId")
    @JvmField
    var subId: Int = CameraExActivity.SUB_GENERAL_CERT

    /**
     * Compared with the FROM_* constants in confirm. The default -1 matches none of them, so a
     * document-type confirm only sets RESULT_OK and clears the list.
     */
    @Autowired(name = "from")
    @JvmField
    var from: Int = -1
    var currentBitmap: Bitmap? = null

    /** fLash灯 0 关 1 开 2 自动  */
    var mFlashOnOff = 2
    /**
     * Built on first show, so the popup and its listener only exist once the more button is
     * tapped.
     */
    private val moreSetPopup by lazy {
        CameraMoreSetXpopup(this).apply { setListener(Listener(this@SimpleCameraExActivity)) }
    }
    private val allFunctionPopup by lazy {
        AllFunctionXpopup(this).apply { listener = AllFunctionListener(this@SimpleCameraExActivity) }
    }
    /**
     * Zero-length animator used as a busy flag: capture and gallery input are ignored while
     * isRunning is true. Nothing in this class starts it.
     */
    var captureAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 0
    }
    private val pagerAdapter: SmartNoDataAdapter by lazy {
        SmartViewPager2Adapter.NoDataBuilder(this@SimpleCameraExActivity).canScroll(false)
            .setVertical(
                false
            ).build(mBinding.viewPager2)
    }
    /**
     * Set on the first onResume so the black cover fade and the delayed preview start run once.
     * Later resumes only forward to cameraHelper.onResume.
     */
    private var coverShown = false
    /**
     * Working list of image paths for the current function. The tap handlers check it against the
     * FunctionConfig limit, selectTab and confirm clear it, and setPreviewBitmap shows its size as
     * the count.
     */
    val selectedPaths: MutableList<String> = ArrayList()

    val tabAdapter: CameraTabAdapter by lazy { CameraTabAdapter() }
    /**
     * Lazy so mBinding.previewView is read on first use, which happens in onCreate after
     * super.onCreate.
     */
    val cameraHelper: CameraHelper by lazy {
        CameraHelper(
            this,
            mBinding.previewView
        ).apply {
            setListener(CameraListener(this@SimpleCameraExActivity))
        }
    }

    /**
     * Created in setupTabs. The tab click and scroll handlers dereference it with !!, so they
     * assume setupTabs has already run.
     */
    var snapHelper: PagerSnapHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while the camera screen is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        addOnClickListener(
            mBinding.close,
            mBinding.takePhoto,
            mBinding.inputImage,
            mBinding.layerNext,
            mBinding.moreText,
            mBinding.flashLight,
            mBinding.allFunction,
            mBinding.licenseFocusModeBack,
            mBinding.licenseFocusModeInputImage
        )
        cameraHelper.initCamera()
        // Preloaded paths count toward the limit. The last path is decoded for the thumbnail, and
        // the count shown equals the whole list size because addAll runs first.
        mImagePaths?.let {
            selectedPaths.addAll(it)
            setPreviewBitmap(BitmapFactory.decodeFile(it[it.lastIndex]))
        }
    }

    override fun onResume() {
        super.onResume()
        if (!coverShown) {
            coverShown = true
            AnimUtils.fadeOut(mBinding.viewBlackCover, duration = 500L)
            // The preview starts 300 ms into the 500 ms cover fade, so the camera begins while the
            // cover is still partly visible.
            mBinding.viewBlackCover.postDelayed({ startCameraPreview() }, 300)
        } else {
            cameraHelper.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        cameraHelper.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraHelper.onDestroy()
    }

    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.license_focus_mode_back, R.id.close -> {
                finish()
            }

            R.id.license_focus_mode_input_image, R.id.input_image -> {
                // Free slots are passed to the gallery as its max selection. For example, with a
                // limit of 9 and 3 paths held, the picker allows 6 more.
                if (selectedPaths.size < FunctionConfig.max(functionId, true, true, true, true, null)) {
                    if (!captureAnimator.isRunning) {
                        selectImage(
                            FunctionConfig.max(functionId, true, true, true, true, null) - selectedPaths.size
                        )
                    }
                } else {
                    ToastUtils.show("您已超过最大数量")
                }
            }

            R.id.take_photo -> {
                if (selectedPaths.size < FunctionConfig.max(functionId, true, true, true, true, null)) {
                    if (!captureAnimator.isRunning) {
                        cameraHelper.capture()
                    }
                } else {
                    ToastUtils.show("您已超过最大数量")
                }
            }

            R.id.layer_next -> {
                confirm()
            }

            R.id.more_text -> {
                PopupUtils.showSolidPopup(this, moreSetPopup)
            }

            R.id.flash_light -> {
                // Cycles off, on, auto through the modulo. Starting from the default 2 (auto), one
                // tap gives 0 (off), then 1 (on), then 2 again. The icon and the preview light
                // mode follow the new value.
                mFlashOnOff = (mFlashOnOff + 1) % 3
                // Defaults to the auto icon. Every value from 0 to 2 reassigns it below anyway.
                var flashLightRes = ResR.mipmap.camera_flash_auto
                when (mFlashOnOff) {
                    0 -> {
                        flashLightRes = ResR.mipmap.camera_flash_close
                        mBinding.previewView.turnLightOff()
                    }

                    1 -> {
                        flashLightRes = ResR.mipmap.camera_flash_light
                        mBinding.previewView.turnLightOn()
                    }

                    2 -> {
                        flashLightRes = ResR.mipmap.camera_flash_auto
                        mBinding.previewView.turnLightAuto()
                    }
                }
                mBinding.flashLight.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    getDrawable(flashLightRes),
                    null,
                    null
                )
            }

            R.id.all_function -> {
                PopupUtils.showFullPopup(this, allFunctionPopup)
            }
        }
    }

    /**
     * Needs storage permissions before the gallery opens. The picker asks for between selecMin and
     * selectNum images with the camera tile hidden, and ImageSelectCallback receives the result.
     */
    @Permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    fun selectImage(selectNum: Int, selecMin: Int = 1) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(selectNum)
            .setMinSelectNum(selecMin)
            .setImageEngine(ImageLoaderEngine.instanceOrCreate)
            .isDisplayCamera(false)
            .setImageSpanCount(5)
            .forResult(ImageSelectCallback(this))
    }

    /**
     * Sends the gathered paths onward according to functionId and, for document-type functions,
     * according to from. Any functionId not listed does nothing except the clearing at the end.
     */
    fun confirm() {
        when (functionId) {
            CameraExActivity.FUNCTION_HOMEWORK,
            CameraExActivity.FUNCTION_EXCEL,
            CameraExActivity.FUNCTION_PDF,
            CameraExActivity.FUNCTION_WORD,
            CameraExActivity.FUNCTION_DOCUMENT -> {
                // Set before the from branch, so the caller sees RESULT_OK even when the branch
                // navigates to the edit screen instead of returning data.
                setResult(Activity.RESULT_OK)
                when (from) {
                    FROM_PIC_EDIT -> {
                        ArouterHost.navigate(
                            this,
                            "/scanner/fragment/PicEditMutipleNewActivity",
                            bundleOf(
                                "imagePaths" to selectedPaths,
                                "mFunctionId" to functionId
                            ),
                            true
                        )
                    }

                    FROM_SINGLE_PATH -> {
                        // Returns only the first path, so at least one path must be present.
                        setResult(Activity.RESULT_OK, Intent().putExtra("path", selectedPaths[0]))
                        finish()
                        overridePendingTransition(0, 0)
                    }

                    FROM_PATH_LIST -> {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putStringArrayListExtra("imagePaths", ArrayList(selectedPaths))
                        )
                        finish()
                        overridePendingTransition(0, 0)
                    }

                    FROM_PIC_EDIT_BUNDLE -> {
                        // Sends the original paths and data plus the new paths as addPaths, with
                        // index fixed at 0, so the edit screen can merge them.
                        ArouterHost.navigate(
                            this,
                            "/scanner/fragment/PicEditMutipleNewActivity",
                            bundleOf(
                                "currentId" to currentId,
                                "imagePaths" to mImagePaths,
                                "data" to mSourceDatas,
                                "index" to 0,
                                "addPaths" to selectedPaths,
                                "mFunctionId" to functionId
                            ),
                            true
                        )
                    }
                }
            }

            CameraExActivity.FUNCTION_IDENTIFY -> {
                // Saves a scan result from the first path only, using subId and editPosi, then
                // closes without a transition animation.
                ScanUtils.saveScanResult(
                    this,
                    selectedPaths[0],
                    subId,
                    editPosi
                )
                finish()
                overridePendingTransition(0, 0)
            }
        }
        // Runs after every branch, so a confirm always starts the next batch empty. The next
        // button is hidden 500 ms later.
        selectedPaths.clear()
        mBinding.root.postDelayed({ mBinding.layerNext.visibility = View.INVISIBLE }, 500)
    }

    /**
     * A null bitmap leaves the old thumbnail in place but still shows the next layer and refreshes
     * the count. Callers must add to selectedPaths before calling so the count is current.
     */
    fun setPreviewBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            mBinding.imgPreview.setImageBitmap(it)
        }
        ViewExt.applyVisibility(mBinding.layerNext, true)
        mBinding.pageHint.visibility = View.INVISIBLE
        AnimUtils.pulse(mBinding.imageNum)
        mBinding.imageNum.text = selectedPaths.size.toString()
    }

    /**
     * Builds the tabs and pages for functionId and applies click effects. The tab handlers rely on
     * the snapHelper that this creates.
     */
    fun initView() {
        setupTabs()
        hideNextLayer()
    }

    /**
     * Adds exactly one pager page and one tab for a known functionId, and none otherwise. Identify
     * mode also turns off the camera helper's batch mode and titles its tab from subId.
     */
    private fun setupTabs() {
        var checkNum = 0
        val tabs = ArrayList<TabBean>()
        var index = 0
        when (functionId) {
            CameraExActivity.FUNCTION_DOCUMENT -> {
                pagerAdapter.addData(ScanDocumentFragment(false, true))
                tabs.add(
                    TabBean(
                        CameraExActivity.FUNCTION_DOCUMENT,
                        getString(R.string.scan_document)
                    )
                )
            }

            CameraExActivity.FUNCTION_WORD -> {
                pagerAdapter.addData(ImgWordFragment(false, true))
                tabs.add(TabBean(CameraExActivity.FUNCTION_WORD, getString(R.string.scan_word)))
            }

            CameraExActivity.FUNCTION_PDF -> {
                pagerAdapter.addData(ImgPdfFragment(false, true))
                tabs.add(TabBean(CameraExActivity.FUNCTION_PDF, getString(R.string.scan_pdf)))
            }

            CameraExActivity.FUNCTION_EXCEL -> {
                pagerAdapter.addData(ImgExcelFragment(false))
                tabs.add(TabBean(CameraExActivity.FUNCTION_EXCEL, getString(R.string.scan_excel)))
            }

            CameraExActivity.FUNCTION_HOMEWORK -> {
                pagerAdapter.addData(HomeWorkFragment(isSingleSelect = true))
                tabs.add(TabBean(CameraExActivity.FUNCTION_HOMEWORK, getString(R.string.scan_homework)))
            }

            CameraExActivity.FUNCTION_IDENTIFY -> {
                cameraHelper.setBatchMode(false)
                val currentTitle = identifyTitle(subId)
                pagerAdapter.addData(*arrayOf<Fragment>(IdentifyFragment(subId, editPosi, true)))
                tabs.add(TabBean(CameraExActivity.FUNCTION_IDENTIFY, currentTitle))
            }
        }
        tabAdapter.setList(tabs)
        mBinding.tabList.adapter = tabAdapter
        snapHelper = PagerSnapHelper()
        snapHelper!!.attachToRecyclerView(mBinding.tabList)
        // Marks index 0 as selected before the loop below finds the index that matches functionId.
        tabAdapter.setSelected(checkNum)
        mBinding.viewPager2.adapter = pagerAdapter
        // Finds the tab whose id equals functionId. If none matches, checkNum stays 0.
        tabs.forEach {
            if (it.id == functionId) {
                checkNum = index
            }
            index++
        }
        mBinding.tabList.scrollToPosition(checkNum)
        // Deferred so the snap distance is measured after the scroll has laid out the item view.
        mBinding.tabList.post {
            scrollToSelectedTab(checkNum)
        }
        // A tap on a new tab selects it at once and then scrolls the strip by the snap distance so
        // that tab settles into the snap position.
        tabAdapter.setOnItemClickListener { _, view, position ->
            if (position != tabAdapter.getSelected()) {
                selectTab(position)
                val out =
                    snapHelper!!.calculateDistanceToFinalSnap(mBinding.tabList.layoutManager!!, view)
                mBinding.tabList.smoothScrollBy(out!![0], 0)
            }
        }
        // Select the tab that has snapped into place once scrolling stops
        mBinding.tabList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper!!.findSnapView(mBinding.tabList.layoutManager!!)
                    if (snapView != null) {
                        val position = mBinding.tabList.layoutManager!!.getPosition(snapView)
                        if (position != tabAdapter.getSelected()) {
                            selectTab(position)
                        }
                    }
                }
            }
        })
    }

    /**
     * Maps each known subId to its display title. Any other value falls back to the last string.
     */
    private fun identifyTitle(id: Int): String {
        return when (id) {
            CameraExActivity.SUB_GENERAL_CERT -> "通用证件"
            CameraExActivity.SUB_HOUSEHOLD -> "户口本"
            CameraExActivity.SUB_HOUSEHOLD_DOUBLE -> "户口本双拼"
            CameraExActivity.SUB_BUSINESS_LICENSE -> "营业执照"
            CameraExActivity.SUB_PASSPORT -> "护照"
            CameraExActivity.SUB_DRIVER_LICENSE -> "驾驶证"
            CameraExActivity.SUB_VEHICLE_LICENSE -> "行驶证"
            CameraExActivity.SUB_CARD_DOUBLE -> "卡证双拼"
            else -> "身份证"
        }
    }

    /**
     * Switching tabs changes the function, so the gathered paths belong to the old one. Their temp
     * files are deleted and the list is cleared before the next button is hidden.
     */
    fun selectTab(position: Int) {
        tabAdapter.setSelected(position)
        // The pager jumps without animation to the same index as the tab.
        mBinding.viewPager2.setCurrentItem(position, false)
        functionId = tabAdapter.getItem(position).id
        TempFileUtils.deleteTempPaths(selectedPaths)
        selectedPaths.clear()
        mBinding.layerNext.visibility = View.INVISIBLE
    }

    /**
     * Scrolls the strip to the tab with the given id. If no tab matches it uses index 0, and if
     * several match the last one wins.
     */
    fun scrollToTab(id: Int) {
        var checkNum = 0
        tabAdapter.data.forEachIndexed { index, tab ->
            if (tab.id == id) {
                checkNum = index
            }
        }
        mBinding.tabList.scrollToPosition(checkNum)
        mBinding.tabList.post {
            scrollToSelectedTab(checkNum)
        }
    }

    /**
     * Moves the pager to checkNum and, if the tab's item view is currently available, smooth
     * scrolls the strip so that view snaps into place. A null view leaves the strip where it is.
     */
    private fun scrollToSelectedTab(
        checkNum: Int
    ) {
        val viewByPosition =
            tabAdapter.getViewByPosition(checkNum, R.id.container)
        mBinding.viewPager2.setCurrentItem(checkNum, false)
        if (viewByPosition != null) {
            val out = snapHelper!!.calculateDistanceToFinalSnap(mBinding.tabList.layoutManager!!, viewByPosition)
            mBinding.tabList.smoothScrollBy(out!![0], 0)
        }
    }

    /**
     * Applies the click effect to the shutter and to the input button of the current mode.
     * Identify mode uses its two separate back and input buttons.
     */
    private fun hideNextLayer() {
        ViewExt.applyClickEffect(mBinding.takePhoto)
        if (functionId == CameraExActivity.FUNCTION_IDENTIFY) {
            ViewExt.applyClickEffect(mBinding.licenseFocusModeBack)
            ViewExt.applyClickEffect(mBinding.licenseFocusModeInputImage)
        } else {
            ViewExt.applyClickEffect(mBinding.inputImage)
        }
    }

    private fun startCameraPreview() {
        cameraHelper.startPreview()
    }

    companion object {
        const val FROM_PIC_EDIT = 1
        const val FROM_SINGLE_PATH = 2
        const val FROM_PATH_LIST = 3
        const val FROM_PIC_EDIT_BUNDLE = 4
        /**
         * Matches the routing key of the from field.
         */
        const val FROM_KEY = "from"
    }
}
