/*
 * Lets the user review and adjust the crop of captured images before OCR, then hands them on to a
 * result screen. Startup runs in a fixed order: initScanner initialises the scanner SDK on a
 * worker thread, and on success loadImages and loadCropBeans compress each image and detect its
 * corners off the main thread. showCropResult then attaches the pager on the UI thread. cropBeans
 * is the shared state: it is filled in the background, backs the pager adapter, and is passed
 * whole to the result screen. Toolbar buttons change the current bean or post event messages to
 * the pages.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr

import AspectSupport.ClickThrottle
import imaging.CropDetector as Detector
import com.elvivan.module.common.util.ImageCompressor
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.realm.CenterServicesUtils
import app.realm.ToastHelper
import me.charity.core.ext.navigate
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.CameraConfigBean
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityOrcPicEditBinding
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup
import com.intsig.scanner.ScannerSDK
import com.smart.adapter.SmartViewPager2Adapter
import dagger.hilt.android.AndroidEntryPoint
import event.EventMessage
import helper.ChangeToWordListHelper
import BelbeNor.BitmapFileSaver as ImageFileHelper
import RenmeRel.IntegralView
import me.charity.core.base.activity.BaseBindingActivity
import utils.MyXPopupUtils as PopupHelper
/**
 * Pages are OcrBitFragment instances, one per entry in cropBeans, and the activity holds the
 * scanner context they depend on.
 */
@AndroidEntryPoint
@Route(path = "/scanner/OcrEditNewActivity")
class OcrEditNewActivity : BaseBindingActivity<ActivityOrcPicEditBinding>() {

    @JvmField
    @Autowired(name = "imagePaths")
    var mImagePaths: ArrayList<String>? = null

    /**
     * Only auto_pic_enhancement is read: when it is true, every bean's filter type is set to 1.
     */
    @JvmField
    @Autowired(name = "config")
    var mCameraConfigBean: CameraConfigBean? = null
    var scannerSdk: ScannerSDK? = null
    /**
     * -1 means no native context is held. It is set only after a successful SDK init and is
     * released in onDestroy.
     */
    var threadContext: Int = -1
    /**
     * Together with targetHeight, this is the size limit passed to ImageCompressor for every
     * image.
     */
    private val targetWidth = 1920
    private val targetHeight = 2400

    val cropBeans = ArrayList<PicEditCropBean>()

    /**
     * The adapter is lazy so it is first built in showCropResult, after cropBeans is filled. The
     * offscreen limit therefore equals the page count; for example, three images give a limit of
     * 3, which keeps every page alive.
     */
    private val pagerAdapter by lazy {
        SmartViewPager2Adapter.NewBuilder<PicEditCropBean>(this)
            .addLifecycleObserver()
            .setOffscreenPageLimit(cropBeans.size)
            .addFragment(0, OcrBitFragment::class.java)
            .build(mBinding.viewPager2)
            .addData(cropBeans)
    }

    /**
     * Left button only dismisses. Right button dismisses and finishes, leaving without saving.
     */
    private val popup: SmartMsgXPopup by lazy {
        SmartMsgXPopup(this@OcrEditNewActivity).apply {
            setAllContent("提示", "确定退出吗？退出后将不再保存已拍的图片", "取消", "确定")
            setOnMessageClickListener(object : SmartMsgXPopup.OnMessageClickListener {
                override fun onLeftButtonClick() {
                    dismiss()
                }

                override fun onRightButtonClick() {
                    dismiss()
                    finish()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
        addOnClickListener(mBinding.btnLastButton, mBinding.btnNextButton, mBinding.btnFinish,mBinding.btnAuto,mBinding.btnTurnLeft,mBinding.btnTurnRight,mBinding.btnWriteOn,mBinding.btnStart)
        // Starts the whole loading chain; nothing is shown until the SDK init succeeds.
        initScanner("YOUR_SCANNER_SDK_AUTH_KEY")
        setupPageIndicator()
    }

    override fun isCreateBaseTitleBar(): Boolean = false

    @ClickThrottle
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // All three IntegralView callbacks open the result screen with the same bundle: the
            // full cropBeans list plus the handwriting toggle state. showMessage does nothing.
            R.id.btn_start -> CenterServicesUtils.openFunction(
                this@OcrEditNewActivity, 9005,
                bundleOf(
                    "functionPage" to "文字识别", "function" to "ocr识别",
                    "orderFrom" to "OCR"
                ),
                object : IntegralView {
                    override fun showLoading() {
                        this@OcrEditNewActivity.navigate(
                            "/scanner/OcrResultActivity",
                            bundleOf(
                                "cropBeans" to cropBeans,
                                "write" to mBinding.btnWriteOn.isSelected,
                            )
                        )
                    }

                    override fun hideLoading() {
                        this@OcrEditNewActivity.navigate(
                            "/scanner/OcrResultActivity",
                            bundleOf(
                                "cropBeans" to cropBeans,
                                "write" to mBinding.btnWriteOn.isSelected,
                            )
                        )
                    }

                    override fun unlocked() {
                        this@OcrEditNewActivity.navigate(
                            "/scanner/OcrResultActivity",
                            bundleOf(
                                "cropBeans" to cropBeans,
                                "write" to mBinding.btnWriteOn.isSelected,
                            )
                        )
                    }

                    override fun showMessage(message: String?) {

                    }
                }
            )

            R.id.btn_auto -> {
                LogUtils.e("这里怎么有问题呢", "0000", mBinding.viewPager2.currentItem)
                // Flips isAllPart on the bean of the visible page, and the block yields the new
                // value for the label update.
                val isAllPart = with(mBinding.viewPager2) {
                    val cropBean = pagerAdapter.getData(currentItem) as PicEditCropBean
                    LogUtils.e("这里怎么有问题呢", "1111", cropBean.isAllPart)
                    cropBean.isAllPart = !cropBean.isAllPart
                    cropBean.isAllPart
                }
                updateAllPartLabel(isAllPart)
                // After the bean changes, the pages are told through event "18" so they can react.
                postEventBus(EventMessage("18"))
            }

            // rotate the current page by the given degrees
            R.id.btn_turn_left -> {
                postEventBus(EventMessage("19", -90))
            }

            R.id.btn_turn_right -> {
                postEventBus(EventMessage("19", 90))
            }

            // The selected state is the value later sent as "write" to the result screen.
            R.id.btn_write_on -> {
                mBinding.btnWriteOn.isSelected = !mBinding.btnWriteOn.isSelected
                mBinding.btnWriteOn.text =
                    if (mBinding.btnWriteOn.isSelected) "手写开" else "手写关"
            }
            R.id.btn_last_button -> {
                // Alpha serves as the enabled flag. onPageSelected sets it to 1F only when a
                // neighbouring page exists, so no move goes out of range.
                if (mBinding.btnLastButton.alpha == 1F) {
                    mBinding.viewPager2.currentItem = mBinding.viewPager2.currentItem - 1
                }
            }

            R.id.btn_next_button -> {
                if (mBinding.btnNextButton.alpha == 1F) {
                    mBinding.viewPager2.currentItem = mBinding.viewPager2.currentItem + 1
                }
            }

            R.id.btn_finish -> PopupHelper.showFullPopup(this@OcrEditNewActivity, popup)
        }
    }

    /**
     * A true value shows R.string.auto and leaves the button unselected; a false value shows
     * R.string.all_part and selects it.
     */
    fun updateAllPartLabel(isAllPart: Boolean) {
        mBinding.btnAuto.text = getString(if (isAllPart) R.string.auto else R.string.all_part)
        mBinding.btnAuto.isSelected = !isAllPart
    }

    private fun setupPageIndicator() {
        mBinding.pageIndex.text = "1/${mImagePaths?.size}"
        mBinding.viewPager2.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // With 3 images, position 0 gives "1/3" with previous dimmed. Position 2 gives
                // "3/3" with next dimmed. The label also follows the new page's bean.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mBinding.pageIndex.text = "${position + 1}/${mImagePaths?.size}"

                    val index = position - 1
                    mBinding.btnLastButton.alpha = if (index < 0) 0.3F else 1F
                    mBinding.btnNextButton.alpha =
                        if (position + 1 < mImagePaths?.size!!) 1F else 0.3F
                    val cropBean = pagerAdapter.getData(position) as PicEditCropBean
                    updateAllPartLabel(cropBean.isAllPart)
                }
            })
    }

    private fun initScanner(token: String) {
        scannerSdk = ScannerSDK()
        // Runs the SDK init on a single-thread executor, and ThreadUtils delivers onSuccess on the
        // main thread.
        ThreadUtils.executeBySingle(object :ThreadUtils.Task<Int>(){

            private fun handleInit(result: Int) {
                // A result of 0 counts as success. Only then is a thread context created and image
                // loading started. Any other code shows a toast and closes the screen.
                if (result == 0) {
                    threadContext = scannerSdk!!.initThreadContext()
                    loadImages()
                } else {
                    ToastHelper.show("SDK 初始化失败")
                    this@OcrEditNewActivity.finish()
                }
            }

            override fun doInBackground(): Int {
                return scannerSdk?.initSDK(this@OcrEditNewActivity, token)!!
            }

            override fun onSuccess(result: Int?) {
                handleInit(result!!)
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable) {
            }
        })
    }
    private fun loadImages() {
        // The loading view is not cancelable; updateLoadingProgress replaces its text for each
        // image.
        showLoadingView(getString(R.string.on_loading), false)
        ChangeToWordListHelper.runInBackground { loadCropBeans() }
    }

    // Compresses every image and detects its crop corners; runs off the main thread
    private fun loadCropBeans() {
        // Each image, in order, first posts its progress to the UI, then copies the file,
        // compresses it and runs corner detection with the shared SDK context.
        val newCropBeans = mImagePaths!!.mapIndexed { index, path ->
            ChangeToWordListHelper.runOnUiThread { updateLoadingProgress(index) }
            val resolved = ImageFileHelper.getTempPath(this, path)
            ImageFileHelper.copyFile(resolved, path)

            val compressed = ImageCompressor.compressToDimensions(this, path, targetWidth, targetHeight)
            val points = Detector.getInstance().detectPoints(this, compressed, scannerSdk, threadContext)

            // The bean keeps the compressed path and a bitmap decoded from it, so later steps work
            // on the reduced image rather than the original.
            PicEditCropBean().apply {
                cropPoints = points
                sourcePath = compressed
                sourceBitmap = BitmapFactory.decodeFile(compressed)
                mCameraConfigBean?.apply {
                    if (auto_pic_enhancement)
                        picEditFilterBean.type = 1
                }
            }
        }

        // Replaces any earlier contents so a repeated load does not duplicate pages.
        if (cropBeans.size!=0){
            cropBeans.clear()
        }

        cropBeans.addAll(newCropBeans)
        // Adapter and view changes must happen on the UI thread, so the result is posted back.
        ChangeToWordListHelper.runOnUiThread { showCropResult() }
    }

    private fun showCropResult() {
        hideLoadingView()

        // An empty list means no images were loaded; the screen shows a toast and closes instead
        // of showing an empty pager.
        if (cropBeans.size==0) {
            ToastHelper.show("数据异常，请稍后再试~")
            this@OcrEditNewActivity.finish()
        } else {
            // Assigning the adapter here triggers its lazy build with the final page count.
            mBinding.viewPager2.adapter = pagerAdapter
            mBinding.bottomLayout.visibility = View.VISIBLE
            // The page indicator is shown only when there is more than one page to move between.
            if (cropBeans.size>1){
                mBinding.indicatorLayout.visibility = View.VISIBLE
            }
            mBinding.footer.visibility = View.VISIBLE
        }
    }

    fun updateLoadingProgress(index: Int) {
        // For example, index 1 of 3 images shows the loading text followed by "(2/3)".
        showLoadingView("${getString(R.string.on_loading)}(${index + 1}/${mImagePaths!!.size})",false)
    }

    override fun onDestroy() {
        // The context is destroyed only if one was created. Resetting it to -1 stops a second
        // release.
        if (threadContext != -1) {
            scannerSdk?.destroyContext(threadContext)
            threadContext = -1
        }
        super.onDestroy()
    }
}
