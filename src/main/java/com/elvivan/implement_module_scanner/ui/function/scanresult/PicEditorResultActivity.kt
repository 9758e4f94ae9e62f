/*
 * Takes a routed list of pictures with crop points, starts the scanner SDK on a background thread,
 * then crops and filters each picture and saves the result as a JPEG before any page is shown.
 * Control runs onCreate → initScannerSdk → processPictures on a pool thread → initView on the UI
 * thread → initEditAdapter, so the pager adapter exists only after every picture is processed.
 * threadContext is shared by the SDK task, the adapter, the filter step and onDestroy, which
 * releases it. Pinching a page past scale 1 swaps the pager for a full-screen overlay PhotoView,
 * and zooming the overlay back to 1.1 or below swaps back.
 */
package com.elvivan.implement_module_scanner.ui.function.scanresult

import AspectSupport.ClickThrottle
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.realm.ToastHelper
import app.ui.contextDimenPixelSize
import app.ui.common.applyVisibility
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityMutipleEditBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.function.document.adapter.PicEditFunctionAdapter as PicEditFunctionMutiAdapter
import com.elvivan.implement_module_scanner.ui.function.scanresult.adapter.PicEditMutipleNewAdapter
import com.elvivan.implement_module_scanner.ui.function.scanresult.contract.PicEditorResultView
import com.elvivan.implement_module_scanner.utils.scan.ScaleInTransformer
import com.elvivan.picedit.bean.EditFunctionBean
import com.intsig.scanner.ScannerSDK
import com.luck.picture.lib.photoview.PhotoView
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.ImageUtils
import storage.PathResolver
import me.pqpo.smartcropperlib.SmartCropper

@Route(path = "/scanner/activity/PicEditorResultActivity")
@AndroidEntryPoint
class PicEditorResultActivity :
    Hilt_PicEditorResultActivity<ActivityMutipleEditBinding, PicEditorResultView, ScanResultPresenter>(),
    PicEditorResultView {

    /**
     * Created in initScannerSdk; it stays null if onCreate finishes early, which is why onDestroy
     * reaches it with a safe call.
     */
    private var scannerSdk: ScannerSDK? = null
    /**
     * Never changed here, so it stays 0; it is the first entry of functionBeanIds, so the tile
     * built from index 0 carries id 0.
     */
    var unsetFunctionId = 0
        private set


    //传参
    @Autowired(name = "folderId")
    @JvmField
    var folderId: String? = null

    /**
     * Assigned only in initEditAdapter; the arrow buttons and the scale callbacks dereference it
     * with !!, so they rely on initView having run.
     */
    private var editAdapter: PicEditMutipleNewAdapter? = null

    /**
     * onCreate finishes when this is null or empty; processPictures writes cropBitmap and
     * filterPath into each bean in place.
     */
    @Autowired(name = "cropList")
    @JvmField
    var picEditList: ArrayList<PicEditCropBean>? = null

    /**
     * Falls back to TYPE_SCAN_DOCUMENT when the router supplies no value.
     */
    @Autowired(name = "mFunctionId")
    @JvmField
    var functionId: Int = CameraExActivity.TYPE_SCAN_DOCUMENT

    private val functionAdapter by lazy { PicEditFunctionMutiAdapter() }
    /**
     * -1 means no SDK thread context exists; it gets a real value only after initSDK returns 0,
     * and onDestroy resets it to -1 after releasing it.
     */
    private var threadContext = -1

    /**
     * functionTitles, functionIconIds and functionBeanIds are read by the same index in initView,
     * and each holds five entries.
     */
    var functionTitles = arrayListOf(
        R.string.change_photo,
        R.string.roate_photo,
        R.string.image_filter,
        R.string.crop,
        R.string.de_hand_write
    )

    val changePhotoFunctionId = 1

    val rotateFunctionId = 2

    val filterFunctionId = 3

    val cropFunctionId = 4

    val handWriteFunctionId = 5

    val scannerFunctionId = 6


    var functionIconIds = arrayListOf(
        com.elvivan.module.res.R.mipmap.ic_leo_camera,
        com.elvivan.module.res.R.mipmap.ic_leo_rotate,
        com.elvivan.module.res.R.mipmap.ic_leo_filter,
        com.elvivan.module.res.R.mipmap.ic_leo_crop,
        com.elvivan.module.res.R.mipmap.ic_leo_shoux
    )


    /**
     * cropFunctionId and scannerFunctionId do not appear here, so no tile is built with either id.
     */
    var functionBeanIds = arrayListOf<Int>(
        unsetFunctionId,
        changePhotoFunctionId,
        rotateFunctionId,
        filterFunctionId,
        handWriteFunctionId

    )


    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    @ClickThrottle
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {

            R.id.iv_back -> {
                finish();
            }

            // Clamps at the first page: from index 0 the target is -1, which becomes 0.
            R.id.left_btn -> {
                var currentPage = mBinding.viewPager.currentItem - 1
                currentPage = if (currentPage < 0) 0 else currentPage
                mBinding.viewPager.currentItem = currentPage
            }
            // Clamps at the last page: with 3 pages at index 2 the target is 3, which becomes 2.
            R.id.right_btn -> {
                var currentPage = mBinding.viewPager.currentItem + 1
                if (currentPage > editAdapter!!.data.size - 1) {
                    currentPage = editAdapter!!.data.size - 1
                }
                mBinding.viewPager.currentItem = currentPage
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The overlay listener is attached before the list check, but its body runs only once the
        // overlay is zoomed, which happens after the adapter exists.
        setupScaleListener()
        mBinding.titleView.setCanClick(true)


        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.titleBar(mBinding.bottomBar)
        bar.init()

        addOnClickListener(
            mBinding.ivBack,
            mBinding.leftBtn, mBinding.rightBtn
        )

        // With nothing to edit, the screen shows an error toast and closes, and the SDK is never
        // started.
        if (picEditList.isNullOrEmpty()) {
            app.realm.ToastHelper.showToast("数据异常")
            finish()
            return
        }
        // Starting the SDK is the only route into processPictures and initView.
        initScannerSdk("YOUR_SCANNER_SDK_LICENSE")

    }

    /**
     * Keeps the arrows and the "n/total" indicator in step with the pager. For example, with 4
     * pages at position 3 the right arrow is disabled and the text reads "4/4". It also loads the
     * page's filtered file into the overlay, so a later zoom shows the same picture.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mBinding.leftBtn.isEnabled = position != 0
            mBinding.rightBtn.isEnabled =
                position != mBinding.viewPager.adapter!!.itemCount - 1
            var currentPage = position + 1
            if (currentPage > mBinding.viewPager.adapter!!.itemCount) {
                currentPage = mBinding.viewPager.adapter!!.itemCount
            }
            val size = mBinding.viewPager.adapter!!.itemCount
            // The page selector row is shown only when there is more than one page.
            mBinding.topSelectview
                .applyVisibility(
                    size > 1, true
                )
            mBinding.pageIndicator.text =
                currentPage.toString() + "/" + mBinding.viewPager.adapter!!.itemCount

            val firstData =
                editAdapter!!.getItem(position)
            firstData.filterType


            mBinding.photoView.setImageBitmap(BitmapFactory.decodeFile(firstData.filterPath))
        }
    }


    /**
     * initSDK runs on the CPU pool; ThreadUtils delivers onSuccess and onFail on the main thread,
     * so the view and toast calls there are made on the UI thread.
     */
    private fun initScannerSdk(licence: String) {
        scannerSdk = ScannerSDK()
        val task = object : ThreadUtils.Task<Int>() {
            override fun doInBackground(): Int {
                return scannerSdk!!.initSDK(this@PicEditorResultActivity, licence)
            }
            override fun onSuccess(initR: Int) {
                // Only a return code of 0 creates the thread context and starts processing; any
                // other code closes the screen.
                if (initR == 0) {
                    threadContext = scannerSdk!!.initThreadContext()
                    processPictures()
                } else {
                    app.realm.ToastHelper.showToast("SDK 初始化失败")
                    finish()
                }
            }

            override fun onCancel() {}
            override fun onFail(throwable: Throwable) {
                app.realm.ToastHelper.showToast("SDK 初始化失败")
                finish()
            }
        }
        ThreadUtils.executeByCpu(task)
    }

    /**
     * The context is released before super.onDestroy, and resetting it to -1 stops a second
     * release.
     */
    override fun onDestroy() {
        if (threadContext != -1) {
            scannerSdk?.destroyContext(threadContext)
            threadContext = -1
        }
        super.onDestroy()
    }

    /**
     * The adapter gets the same SDK and thread context that were used to filter the pictures. The
     * callback is unregistered before it is registered, so calling this again does not add a
     * second copy.
     */
    private fun initEditAdapter() {
        editAdapter = PicEditMutipleNewAdapter()
        editAdapter!!.setScanner(scannerSdk, threadContext)
        editAdapter!!.setList(picEditList)
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.setPageTransformer(ScaleInTransformer(0.8f))
        editAdapter!!.setListener(object : PicEditMutipleNewAdapter.EditListener {


            override fun onEditClicked() {


            }

            override fun removePhoto(position: Int) {

            }

            // Only a pinch past 1 opens the overlay. It reads the current page's window position
            // and pads the overlay so the image covers the same area, shifted up by dp_88. For
            // example, a page at y=300 with dp_88 = 264 px gives a top padding of 36, and the
            // bottom padding is the overlay height minus 36 minus the page height. INVISIBLE keeps
            // space in the layout for the bottom views, while GONE removes it.
            override fun onScaleChanged(
                currentExPosition: Int,
                scaleFactor: Float,
                focusX: Float,
                focusY: Float,
            ) {
                if (scaleFactor > 1) {
                    val photoView =
                        editAdapter!!.getViewByPosition(currentExPosition, R.id.photo_view) as PhotoView?
                    val location = IntArray(2)
                    photoView!!.getLocationInWindow(location)
                    val dp88 = this@PicEditorResultActivity.contextDimenPixelSize(
                        me.charity.core.R.dimen.dp_88
                    )
                    // lay the zoom overlay exactly over the current page
                    mBinding.photoView.setPadding(
                        location[0], location[1] - dp88,
                        location[0], mBinding.photoView.height - (location[1] - dp88) - photoView.height
                    )
                    mBinding.photoView.visibility = View.VISIBLE
                    mBinding.viewPager.visibility = View.GONE
                    //保证不低于 没缩放的大小
                    var scale =
                        if (scaleFactor < 1f) 1f else if (scaleFactor > 3) 3f else scaleFactor
                    mBinding.photoView.setScale(scale, focusX, focusY, false)
                    mBinding.functionList.visibility = View.GONE
                    mBinding.topSelectview.visibility = View.GONE
                    mBinding.bottomLayout.visibility = View.INVISIBLE
                    mBinding.bottomBar.visibility = View.INVISIBLE
                } else {
                    mBinding.photoView.visibility = View.INVISIBLE
                    mBinding.viewPager.visibility = View.VISIBLE
                    mBinding.functionList.visibility = View.VISIBLE
                    mBinding.topSelectview.visibility = View.VISIBLE
                    mBinding.bottomLayout.visibility = View.VISIBLE
                    mBinding.bottomBar.visibility = View.VISIBLE
                }
            }

        })
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        mBinding.viewPager.adapter = editAdapter

    }

    /**
     * Listens to the overlay itself. When its scale falls to 1.1 or below, the pager comes back
     * and the current page's PhotoView is set back to 1.0, so the page does not stay zoomed.
     */
    private fun setupScaleListener() {
        // once the overlay is zoomed back out, return to the pager
        mBinding.photoView.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
            if (mBinding.photoView.scale <= 1.1) {
                mBinding.viewPager.visibility = View.VISIBLE
                mBinding.photoView.visibility = View.INVISIBLE
                val photoView =
                    editAdapter!!.getViewByPosition(mBinding.viewPager.currentItem, R.id.photo_view) as PhotoView?
                photoView?.setScale(1.0f)
                mBinding.functionList.visibility = View.VISIBLE
                mBinding.topSelectview.visibility = View.VISIBLE
                mBinding.bottomLayout.visibility = View.VISIBLE
                mBinding.bottomBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The pool takes a single runnable, so the pictures are processed one after another in list
     * order. Each one is decoded, cropped to its points, filtered with the SDK context and saved
     * as a JPEG. initView then runs on the UI thread after the last picture.
     */
    private fun processPictures() {
        showLoadingView("请稍后", false)
        ThreadUtils.getFixedPool(10).execute {
            picEditList?.forEachIndexed { _, editBean ->
                val cropBitmap = SmartCropper.crop(
                    BitmapFactory.decodeFile(
                        editBean.sourcePath
                    ), editBean.cropPoints
                )
                editBean.cropBitmap = cropBitmap
                val temp = PicEditCropBean.applyFilter(
                    scannerSdk!!, threadContext, editBean.filterType, cropBitmap
                )
                // An existing filterPath is reused, so running this again overwrites the same
                // file; otherwise the name gets a timestamp in the temp picture folder.
                editBean.filterPath = editBean.filterPath ?: (PathResolver.getPictureTempDir() + "picture-filter-" + System.currentTimeMillis() + ".jpg")
                ImageUtils.save(temp, editBean.filterPath, android.graphics.Bitmap.CompressFormat.JPEG)
            }
            ThreadUtils.runOnUiThread {
                hideLoadingView()
                initView()
            }
        }
    }


    /**
     * Builds the five function tiles from the parallel lists; the last constructor argument is
     * true only for index 4, the de_hand_write tile.
     */
    private fun initView() {
        initEditAdapter()
        val functionList = ArrayList<EditFunctionBean>()
        for (index in 0 until functionIconIds.size) {
            functionList.add(
                EditFunctionBean(
                    getString(functionTitles[index]),
                    functionIconIds[index], functionBeanIds[index],
                    index >= 4
                )
            )
        }
        mBinding.functionList.adapter = functionAdapter
        mBinding.functionList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        functionAdapter.setList(functionList)
        // function item clicks trigger no action
        functionAdapter.setOnItemClickListener { adapter, view, position -> }

    }

}
