/*
 * Shows a pager of images for crop editing, in one of two modes chosen by the from extra. In mode
 * 1 it starts the scanner SDK on a background thread, detects crop points for each path in
 * mImagePaths, wraps them in PicEditCropBean objects and fills cropBeanList. In mode 2 it takes
 * the beans handed in through data instead. Either way, setupViewPager binds cropBeanList to the
 * pager adapter, and updatePageIndicator keeps the page counter and arrows in step. The next-step
 * button then opens the single-page editor (mode 1) or returns the adapter's edited beans as the
 * result (mode 2).
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import fileutil.deleteFiles

import helper.ChangeToWordListHelper.runInBackground
import helper.ChangeToWordListHelper.runOnUiThread as runOnUi

import app.realm.ToastHelper.showToast

import router.navigateTo as startActivity
import ext.navigateWithLauncher as startActivityForResult

import imaging.CropDetector as BorderDetector

import AspectSupport.ClickThrottle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityPicEditBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.function.count.PicEditViewPagerAdapter
import com.elvivan.implement_module_scanner.ui.function.document.SimpleCameraExActivity
import com.intsig.scanner.ScannerSDK

import viewext.gone

import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.base.activity.BaseBindingActivity as BaseVBActivity

import java.util.ArrayList

/**
 * The Autowired fields take their values from the route's extras under the listed names. onCreate
 * relies on from being set, and mode 2 also relies on data and index.
 */
@AndroidEntryPoint
@Route(path = "/scanner/fragment/PicEditActivity")
class PicEditActivity : BaseVBActivity<ActivityPicEditBinding>() {
    /**
     * Passed to gone on the take-photo button in initView.
     */
    @JvmField
    @Autowired(name = "isSingle")
    var mIsSingle = false

    /**
     * Forwarded unchanged to the camera screen and the single-page editor.
     */
    @JvmField
    @Autowired(name = "mFunctionId")
    var functionId = CameraExActivity.TYPE_SCAN_DOCUMENT

    /**
     * Required in mode 1, because processImages and showImageProgress dereference it with !!. A
     * back press in mode 1 deletes these files.
     */
    @JvmField
    @Autowired(name = "imagePaths")
    var mImagePaths: ArrayList<String?>? = null

    /**
     * Used only when opening the single-page editor.
     */
    @JvmField
    @Autowired(name = "folderId")
    var folderId: String? = ""

    //1来这个界面 2回到这个界面来
    @JvmField
    @Autowired(name = "from")
    var from = 1

    /**
     * Required in mode 2, where onCreate copies it into cropBeanList. A null value there throws.
     */
    @JvmField
    @Autowired(name = "data")
    var mCropBeans: ArrayList<PicEditCropBean>? = null

    /**
     * Starting page; updatePageIndicator jumps to it without animation.
     */
    @JvmField
    @Autowired(name = "index")
    var mIndex = 0
    /**
     * A value of -1 means no scanner context exists. It is set after a successful initSDK, passed
     * to every detectPoints call, and released and reset to -1 in onDestroy.
     */
    private var threadContext: Int = -1
    private val maxHeight = 2400
    private val maxWidth = 1920
    /**
     * Working list the pager is built from. In mode 1 it is filled from the background thread
     * before setupViewPager is posted to the UI thread.
     */
    private val cropBeanList = ArrayList<PicEditCropBean>()
    /**
     * Lazy, so every use of pagerAdapter (rotation, crop mode, returnCropBeans) works on the same
     * instance.
     */
    private val adapterLazy = lazy {
        PicEditViewPagerAdapter()
    }
    private val pagerAdapter
        get() = adapterLazy.value

    /**
     * Created only in mode 1, by initScanner.
     */
    private var scannerSDK: ScannerSDK? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.let {
            ImmersionBar.with(this, false).run {
                statusBarDarkFont(false)
                titleBar(it.titleBar)
                init()
            }

            addOnClickListener(
                it.btnLastButton,
                it.btnNextButton,
                it.btnFinish,
                it.takephoto,
                it.turnLeft,
                it.turnRight,
                it.auto,
                it.nextStep
            )
        }
        initView()
        // Any value other than 1 or 2 starts neither detection nor the pager, leaving the edit
        // views in their layout state.
        when (from) {
            1 -> {
                initScanner("YOUR_SCANNER_SDK_KEY")
            }
            2 -> {
                LogUtils.d("传递过来是否正确",mCropBeans!!.size,mIndex)
                cropBeanList.addAll(mCropBeans!!)
                setupViewPager()
            }
        }
    }

    public override fun isCreateBaseTitleBar() = false

    @ClickThrottle
    override fun onClick(v: View) {
        super.onClick(v)
        mBinding.let {
            when (v.id) {
                R.id.takephoto -> {
                    // Opens the camera with the same function id and paths. A RESULT_OK from it
                    // closes this screen as well; any other result leaves it open.
                    startActivityForResult(
                        "/scanner/activity/SimpleCameraExActivity",
                        mStartActivityLauncher,
                        { resultCode, data ->
                            when (resultCode) {
                                Activity.RESULT_OK -> {
                                    finish()
                                }
                            }
                        },
                        bundleOf(
                            "mFunctionId" to functionId,
                            "imagePaths" to mImagePaths,
                            "from" to SimpleCameraExActivity.FROM_PIC_EDIT
                        )
                    )
                }

                R.id.btn_last_button -> {
                    // Alpha doubles as the enabled flag: updatePageIndicator sets 1f only when a
                    // neighbour exists. For example, on page 0 of 3 the back arrow sits at 0.3f
                    // and taps are ignored.
                    if (it.btnLastButton.alpha == 1f) {
                        it.viewPager.currentItem -= 1
                    }
                }

                R.id.btn_next_button -> {
                    if (it.btnNextButton.alpha == 1f) {
                        it.viewPager.currentItem += 1
                    }
                }

                R.id.btn_finish -> {
                    onBackPressed()
                }

                R.id.turn_left -> {
                    pagerAdapter.rotateLeft(it.viewPager.currentItem)
                }

                R.id.turn_right -> {
                    pagerAdapter.rotateRight(it.viewPager.currentItem)
                }

                // The selected state and the label flip together. The new state and the current
                // page are then passed to changeCropMode.
                R.id.auto -> {
                    it.auto.isSelected = !it.auto.isSelected
                    it.auto.text = if (it.auto.isSelected) {
                        "全部"
                    } else {
                        "自动"
                    }
                    pagerAdapter.changeCropMode(
                        it.auto.isSelected,
                        it.viewPager.currentItem
                    )
                }

                R.id.next_step -> {
                    when (from) {
                        1 ->openSingleEdit()
                        2 ->returnCropBeans()
                    }
                }
            }
        }
    }

    /**
     * In mode 1 the source image files are deleted before closing; in mode 2 they are left in
     * place.
     */
    override fun onBackPressed() {
        if (from == 1) {
            deleteFiles(mImagePaths)
        }
        finish()
    }

    override fun onDestroy() {
        // Released before super.onDestroy. Resetting to -1 stops a second release.
        if (threadContext != -1) {
            scannerSDK?.destroyContext(threadContext)
            threadContext = -1
        }
        super.onDestroy()
    }

    /**
     * Only the first bean is passed on, even when several pages were detected.
     * overridePendingTransition(0,0) suppresses the switch animation.
     */
    private fun openSingleEdit() {
        startActivity(
            "/scanner/fragment/PicEditSingleActivity",
            bundleOf(
                "data" to cropBeanList[0],
                "mFunctionId" to functionId,
                "folderId" to folderId
            ),true
        )
        overridePendingTransition(0,0)
    }

    /**
     * Detection runs sequentially off the UI thread, posting a progress message before each image;
     * with 3 paths the loader reads (1/3), (2/3), (3/3). A null path is passed as an empty string
     * via orEmpty. cropBeanList is replaced only after every image is processed.
     */
    private fun processImages() {
        showLoadingView("正在处理图像", false)
        runInBackground {
            val list = ArrayList<PicEditCropBean>()
            for ((index, mImagePath) in mImagePaths!!.withIndex()) {
                runOnUi {
                    showImageProgress(index)
                }
                val cropPoints = BorderDetector.getInstance().detectPoints(
                    this@PicEditActivity,
                    mImagePath.orEmpty(),
                    scannerSDK,
                    threadContext
                )
                val picEditCropBean = PicEditCropBean()
                picEditCropBean.cropPoints = cropPoints
                picEditCropBean.sourcePath = mImagePath
                list.add(picEditCropBean)
            }
            // Clearing first keeps a repeated run from duplicating pages.
            if(cropBeanList.size != 0){
                cropBeanList.clear()
            }
            cropBeanList.addAll(list)
            runOnUi {
                setupViewPager()
            }
        }
    }

    /**
     * Converts the 0-based index to 1-based, so index 0 of 4 shows 1/4.
     */
    private fun showImageProgress(index: Int) {
        showLoadingView("正在处理图像(${index + 1}/${mImagePaths!!.size})", false)
    }

    @SuppressLint("SetTextI18n")
    private fun updatePageIndicator() {
        mBinding.tvPageIndex.text = "${(mIndex + 1)}/${cropBeanList.size}"
        val lastButtonEnable = mIndex - 1 >= 0
        val nextButtonEnable = mIndex + 1 < cropBeanList.size
        mBinding.btnLastButton.alpha = if (lastButtonEnable) 1f else 0.3f
        mBinding.btnNextButton.alpha = if (nextButtonEnable) 1f else 0.3f
        mBinding.viewPager.setCurrentItem(mIndex, false)
        // From here on, swipes and arrow taps both update the counter and arrow alpha through this
        // callback, using the same rules as above.
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(innerPosition: Int) {
                super.onPageSelected(innerPosition)
                mBinding.tvPageIndex.text = "${(innerPosition + 1)}/${cropBeanList.size}"
                val lastButtonEnable2 = innerPosition - 1 >= 0
                val nextButtonEnable2 = innerPosition + 1 < cropBeanList.size
                mBinding.btnLastButton.alpha = if (lastButtonEnable2) 1f else 0.3f
                mBinding.btnNextButton.alpha = if (nextButtonEnable2) 1f else 0.3f
            }
        })
    }

    /**
     * Beans flagged with isNeedClear == 1 have their filter and HD paths and bitmaps emptied, and
     * the flag reset to 0, before being returned. The adapter's list is then copied into a new
     * ArrayList under cropBeans with RESULT_OK.
     */
    private fun returnCropBeans() {
        //清除缓存
        for ((i,data) in pagerAdapter.data.withIndex()){
            val picEditCropBean = data
            if(picEditCropBean.isNeedClear == 1){
                picEditCropBean.filterPath = ""
                picEditCropBean.gaoqingPath = ""
                picEditCropBean.isNeedClear = 0
                picEditCropBean.filterBitmap = null
                picEditCropBean.cropBitmap = null
            }
        }
        val intent = Intent()
        intent.putParcelableArrayListExtra("cropBeans", ArrayList(pagerAdapter.data))
        setResult(Activity.RESULT_OK,intent)
        finish()
        overridePendingTransition(0,0)
    }

    /**
     * initSDK runs on a single background thread, and the task's callbacks deliver the result. A
     * result of 0 creates the thread context and then starts processImages, so detection always
     * has a context. Any other result, or an exception, shows a toast and closes the screen;
     * cancellation does nothing.
     */
    private fun initScanner(appKey: String) {
        scannerSDK = ScannerSDK()
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Int>() {
            override fun onSuccess(t: Int) {
                handleInitResult(t)
            }

            override fun doInBackground(): Int {
                return scannerSDK?.initSDK(this@PicEditActivity, appKey)!!
            }

            fun handleInitResult(result: Int) {
                if (result == 0) {
                    threadContext = scannerSDK!!.initThreadContext()
                    processImages()
                } else {
                    showToast("SDK 初始化失败")
                    finish()
                }
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable) {
                showToast("SDK 初始化失败")
                finish()
            }
        })
    }

    /**
     * An empty list shows an error toast and finishes. Otherwise the list is bound and the editing
     * views are revealed, with the page-switch controls shown only for more than one page.
     */
    private fun setupViewPager(){
        hideLoadingView()
        if(cropBeanList.size != 0){
            LogUtils.d("什么清空啊","0000",cropBeanList.size)
            mBinding.viewPager.adapter = pagerAdapter
            pagerAdapter.setList(cropBeanList)
            mBinding.editContainer.visibility = View.VISIBLE
            if(cropBeanList.size > 1){
                mBinding.pageSwitchLayout.visibility = View.VISIBLE
            }
            mBinding.bottomLayout.visibility = View.VISIBLE
            updatePageIndicator()
        }else{
            showToast("数据异常，请稍后再试~")
            finish()
        }
    }

    /**
     * Called before either mode starts, so the take-photo visibility is settled before any data
     * loads.
     */
    private fun initView(){
        mBinding.takephoto.gone(mIsSingle)
    }
}
