/*
 * Takes image paths passed in by routing and sets up the scanner SDK on a single background
 * thread. Once init returns 0, it processes each image on a background worker: it compresses the
 * image to bounded dimensions and runs edge detection on it to get crop points. The resulting
 * beans replace the contents of cropBeans and are routed to the result page. A nonzero init result
 * or a thrown error shows a toast and closes the page. The page indicator and the previous/next
 * buttons follow the pager position, and button alpha serves as the enabled flag. The SDK thread
 * context created after init is released in onDestroy.
 */
package com.elvivan.implement_module_scanner.ui.function.crop

import AspectSupport.ClickThrottle
import BelbeNor.BitmapFileSaver
import BelbeNor.TempFileUtils
import helper.ChangeToWordListHelper
import imaging.CropDetector
import com.elvivan.module.common.util.ImageCompressor
import app.ui.ArouterHost
import app.realm.ToastHelper
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityPiceditorNewBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.intsig.scanner.ScannerSDK
import com.smart.adapter.SmartViewPager2Adapter
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description: 裁剪主页面
 * 模型：先检测路径后剪切
 */

@Route(path = "/scanner/activity/PicsCropActivity")
@AndroidEntryPoint
class PicsCropActivity : Hilt_PicsCropActivity<ActivityPiceditorNewBinding>() {

    private var scannerSdk: ScannerSDK? = null
    /**
     * -1 means no thread context exists yet; onDestroy releases it only when it differs from -1.
     */
    private var threadContext: Int = -1
    /**
     * These go to compressToDimensions in height-then-width order, so 1920 is passed before 2400.
     */
    private val targetWidth = 2400
    private val targetHeight = 1920
    /**
     * Filled by startCropping and sent as "cropList" to the result page.
     */
    private val cropBeans = arrayListOf<PicEditCropBean>()
    /**
     * setOffscreenPageLimit reads cropBeans.size only when the adapter is first accessed, so later
     * growth of the list does not change the limit.
     */
    private val pagerAdapter by lazy {
        SmartViewPager2Adapter.NewBuilder<PicEditCropBean>(this)
            .addLifecycleObserver()
            .setOffscreenPageLimit(cropBeans.size)
            .addFragment(0, CropSonFragment::class.java)
            .build(mBinding.viewPager2)
            .addData(cropBeans)
    }

    /**
     * -1 marks entry without a folder; in that case onBackPressed deletes the images in
     * mImagePaths as temp files.
     */
    @Autowired(name = "folderId")
    @JvmField var passfolderId: Long = -1

    @Autowired(name = "mFunctionId")
    @JvmField var functionId: Int = CameraExActivity.TYPE_SCAN_PDF  //裁剪页面的拍照类型


    /**
     * Dereferenced with !! in startCropping and in the page callback.
     */
    @JvmField @Autowired(name = "imagePaths")
    var mImagePaths: ArrayList<String>? = null

    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    private fun initPageIndicator() {
        // Shows a 1-based position over the total, e.g. the third of five pages reads 3/5.
        mBinding.pageIndicator.text = "1/${mImagePaths?.size}"
        mBinding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.pageIndicator.text = "${position + 1}/${mImagePaths?.size}"
                // Alpha 0.3 marks a button disabled and 1 marks it enabled, and onClick checks for
                // exactly 1f. With 3 pages at position 0, previous is 0.3 and next is 1; at
                // position 2, next drops to 0.3.
                mBinding.btnLastButton.alpha = if (position - 1 < 0) 0.3f else 1f                                    //上一张
                mBinding.btnNextButton.alpha =
                    if ((position + 1) < mImagePaths!!.size) 1f else 0.3f             //下一张
            }
        })
    }

    override fun onBackPressed() {
        // Only folder-less entries clean up the temp files before finishing.
        if (passfolderId == -1L) {
            TempFileUtils.deleteTempPaths(mImagePaths)     //删除缓存
        }
        finish()
    }

    override fun onDestroy() {
        // Skips destroyContext when init never succeeded, and resetting to -1 stops a second
        // release.
        if (threadContext != -1) {
            scannerSdk?.destroyContext(threadContext)
            threadContext = -1
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).statusBarDarkFont(false).titleBar(mBinding.titleBar).init()
        addOnClickListener(
            mBinding.btnLastButton,
            mBinding.btnNextButton,
            mBinding.btnFinish,
            mBinding.btnStart
        )
        // startCropping is launched only from the init success callback, because detection needs
        // the thread context created there.
        initScannerSdk("YOUR_SCANNER_SDK_AUTH_KEY")
        initPageIndicator()
    }

    @ClickThrottle
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {

            // Routes the current cropBeans directly, with the same payload as openResultPage but
            // without its empty-list check.
            R.id.btn_start -> {
                ArouterHost.navigate(
                    this,
                    "/scanner/activity/PicEditorResultActivity",
                    bundleOf(
                        "cropList" to cropBeans,
                        "mFunctionId" to functionId
                    ),
                    true
                )
            }

            R.id.btn_last_button -> {
                // Alpha doubles as the enabled state set in onPageSelected, so clicking a dimmed
                // button does nothing.
                if (mBinding.btnLastButton.alpha == 1f) {
                    mBinding.viewPager2.currentItem =
                        mBinding.viewPager2.currentItem - 1
                }
            }

            R.id.btn_next_button -> {
                if (mBinding.btnNextButton.alpha == 1f) {
                    mBinding.viewPager2.currentItem =
                        mBinding.viewPager2.currentItem + 1
                }
            }

            R.id.btn_finish -> {
                // The finish button shares back-press handling, including temp-file cleanup.
                onBackPressed()
            }
        }
    }

    private fun openResultPage() {
        hideLoadingView()
        // An empty list means no bean was produced, so the user gets a toast and the page closes
        // instead of navigating.
        if (cropBeans.size == 0) {
            ToastHelper.showToast("数据异常，请稍后再试~")
            finish()
            return
        }
        ArouterHost.navigate(
            this,
            "/scanner/activity/PicEditorResultActivity",
            bundleOf(
                "cropList" to cropBeans,
                "mFunctionId" to functionId
            ),
            true
        )
        // Zero resource ids turn off the enter and exit transition animations.
        overridePendingTransition(0, 0)
    }

    private fun initScannerSdk(authKey: String) {
        scannerSdk = ScannerSDK()
        ThreadUtils.executeBySingle(object : ThreadUtils.Task<Int>() {
            override fun doInBackground(): Int {
                // Runs off the main thread; onSuccess receives the SDK's status code on the main
                // thread.
                return scannerSdk?.initSDK(this@PicsCropActivity, authKey)!!
            }

            override fun onSuccess(result: Int) {
                // Only 0 counts as success; any other code is handled like a thrown failure.
                if (result == 0) {
                    // Created after init and before startCropping, which passes it to every
                    // detection call.
                    threadContext = scannerSdk!!.initThreadContext()
                    startCropping()
                } else {
                    ToastHelper.showToast("SDK 初始化失败")
                    finish()
                }
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable) {
                ToastHelper.showToast("SDK 初始化失败")
                finish()
            }
        })
    }

    private fun startCropping() {
        showLoadingView("正在处理图像", false)
        ChangeToWordListHelper.runInBackground {   //检测图像路径
            // This local list shadows the field. Beans collect here and replace the field's
            // contents only after every image is processed.
            val cropBeans = arrayListOf<PicEditCropBean>()
            for (i in 0 until mImagePaths!!.size) {
                ChangeToWordListHelper.runOnUiThread {
                    showLoadingView("正在处理图像(${i + 1}/${mImagePaths!!.size})", false)
                }
                val path = mImagePaths!![i]
                //基于原图复制一份缓存 做裁剪
                BitmapFileSaver.copyFile(BitmapFileSaver.getTempPath(this, path), path)

                // The compressed file's path, not the input path, becomes both the detection input
                // and the bean's sourcePath.
                val compressImg = ImageCompressor.compressToDimensions(this, path, targetHeight, targetWidth) //压缩图片


                //裁剪检测
                val points = CropDetector.getInstance().detectPoints(
                    this,
                    compressImg,
                    scannerSdk,
                    threadContext
                ) //边缘检测

                // Each bean pairs the detected corner points with the compressed image they were
                // measured on.
                val picEditCropBean = PicEditCropBean().apply {
                    this.cropPoints = points
                    this.sourcePath = compressImg
                }
                cropBeans.add(picEditCropBean)
            }
            // Clearing before addAll makes a repeat run replace the list rather than append to it.
            if (this.cropBeans.size != 0) {
                this.cropBeans.clear()
            }
            this.cropBeans.addAll(cropBeans)
            // Navigation and hiding the loading view touch the UI, so they are posted to the UI
            // thread.
            ChangeToWordListHelper.runOnUiThread { openResultPage() }
        }
    }
}
