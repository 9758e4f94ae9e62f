package com.elvivan.implement_module_scanner.ui.function.camera

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ActivityCameraExBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.IdentifyFragment
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.recognize.IdentifySelectFragment
import com.google.android.material.tabs.TabLayout
import me.charity.core.base.activity.BaseBindingActivity
import java.io.File

/**
 * The camera of the scanner module: one CameraX preview under a row of mode tabs; each tab shows
 * its mode fragment over the preview (hidden/shown, as the fragments expect). A shot goes to the
 * mode's next screen at once, or, in multiple mode, is collected until "next" is tapped.
 * Extras: mFunctionId (a TYPE_* value), tabPos (a tab index), x/y (where the opening started).
 */
@Route(path = "/scanner/activity/CameraExActivity")
class CameraExActivity : BaseBindingActivity<ActivityCameraExBinding>() {

    var functionId: Int = TYPE_SCAN_DOCUMENT
    private var multipleMode = false
    private var capturing = false
    val selectedPaths: ArrayList<String> = ArrayList()
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private val fragments = ArrayList<Fragment>()
    private val tabFunctions = ArrayList<Int>()

    /** The card type chosen on the card tab; the card result screen is opened with it. */
    var cardType: Int = TYPE_ID_CARD
    private var current = -1

    override fun hasTitleBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The tool list sends mFunctionId as an Int; a string form is read too.
        functionId = intent.getStringExtra("mFunctionId")?.toIntOrNull() ?: intent.getIntExtra("mFunctionId", functionId)
        bindClickListeners(mBinding.close, mBinding.takePhoto, mBinding.layerNext)
        initTabs(intent.getIntExtra("tabPos", -1), functionId)
        startCamera()
    }

    private fun initTabs(tabPos: Int, function: Int) {
        // The mode fragments are made by the fragment factory from their names (each has a
        // constructor without arguments); a mode whose class is not in the build gets no tab.
        val transaction = supportFragmentManager.beginTransaction()
        TAB_FRAGMENTS.forEachIndexed { i, name ->
            val fragment = try {
                supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            } catch (e: Fragment.InstantiationException) {
                LogUtils.e("CameraExActivity", "mode not available", name)
                return@forEachIndexed
            }
            fragments.add(fragment)
            tabFunctions.add(TAB_FUNCTIONS[i])
            // Hidden only once their views exist (below): hiding dispatches onHiddenChanged,
            // which the mode fragments answer through their views.
            transaction.add(R.id.fragment_container, fragment)
            mBinding.tabList.addTab(mBinding.tabList.newTab().setText(getString(TAB_TITLES[i])))
        }
        transaction.commitNow()
        mBinding.tabList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = selectTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        if (fragments.isEmpty()) return
        val wanted = if (tabPos in TAB_FUNCTIONS.indices) TAB_FUNCTIONS[tabPos] else function
        val index = tabFunctions.indexOf(wanted).takeIf { it >= 0 } ?: tabFunctions.indexOf(TYPE_SCAN_DOCUMENT).coerceAtLeast(0)
        // Shown once the activity has started: the mode fragments have no views before that, and
        // showing one calls its onHiddenChanged, which reads its views.
        mBinding.tabList.post {
            supportFragmentManager.beginTransaction().apply {
                fragments.forEachIndexed { i, f -> if (i != index) hide(f) }
            }.commitNow()
            mBinding.tabList.getTabAt(index)?.select()
            selectTab(index)
        }
    }

    /** Shows the mode fragment of [position]; the shots of the previous mode are dropped. */
    fun selectTab(position: Int) {
        if (position == current) return
        val transaction = supportFragmentManager.beginTransaction()
        if (current >= 0) transaction.hide(fragments[current])
        transaction.show(fragments[position]).commitNow()
        current = position
        functionId = tabFunctions[position]
        resetCaptureState()
        // Only the shooting modes show the shutter; the ID-photo tab picks its spec first.
        mBinding.takePhoto.visibility = if (functionId == TYPE_IDENTIFY_PHOTO) View.INVISIBLE else View.VISIBLE
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            try {
                val provider = future.get()
                cameraProvider = provider
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(mBinding.previewView.surfaceProvider)
                imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            } catch (e: Exception) {
                LogUtils.e("CameraExActivity", "camera not available", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> finish()
            R.id.take_photo -> takePhoto()
            R.id.layer_next -> goNext(ArrayList(selectedPaths))
        }
    }

    private fun takePhoto() {
        val capture = imageCapture
        if (capture == null || capturing) {
            if (capture == null) ToastUtils.showShort("相机不可用")
            return
        }
        capturing = true
        val dir = File(cacheDir, "camera").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    capturing = false
                    onPhotoTaken(file.absolutePath)
                }

                override fun onError(exception: ImageCaptureException) {
                    capturing = false
                    ToastUtils.showShort("拍照失败")
                }
            })
    }

    private fun onPhotoTaken(path: String) {
        if (!multipleMode) {
            goNext(arrayListOf(path))
            return
        }
        selectedPaths.add(path)
        mBinding.imgPreview.setImageBitmap(BitmapFactory.decodeFile(path))
        mBinding.imageNum.text = selectedPaths.size.toString()
        mBinding.layerNext.visibility = View.VISIBLE
    }

    /** Opens the next screen of the current mode with the shots taken. */
    private fun goNext(paths: ArrayList<String>) {
        if (paths.isEmpty()) return
        val postcard = when (functionId) {
            TYPE_SCAN_OCR -> ARouter.getInstance().build("/scanner/OcrEditNewActivity")
            TYPE_SCAN_COUNT -> ARouter.getInstance().build("/scanner/activity/CountCropActivity")
            TYPE_IDENTIFY -> ARouter.getInstance().build("/scanner/fragment/PatchWorkActivity")
                .withSerializable("images", paths)
                .withInt("type", (fragments[current] as? IdentifyFragment)?.cameraType ?: cardType)
            TYPE_RECOGNIZE -> ARouter.getInstance().build("/scanner/activity/IdentifyResultActivity")
                .withString("style", (fragments[current] as? IdentifySelectFragment)?.style)
            else -> ARouter.getInstance().build("/scanner/activity/PicsCropActivity")
                .withInt("mFunctionId", functionId)
        }
        postcard.withSerializable("imagePaths", paths).navigation(this)
        selectedPaths.clear()
        mBinding.layerNext.visibility = View.INVISIBLE
    }

    /** Drops the shots collected so far (their files too) and ends a capture in progress. */
    fun resetCaptureState() {
        selectedPaths.forEach { File(it).delete() }
        selectedPaths.clear()
        capturing = false
        mBinding.layerNext.visibility = View.INVISIBLE
        mBinding.imageNum.text = "0"
    }

    /** Called by the mode fragments with their single/multiple switch. */
    fun setCameraCapturing(multiple: Boolean) {
        multipleMode = multiple
    }

    fun setMultipleMode(multiple: Boolean) {
        setCameraCapturing(multiple)
    }

    /** Closes popups opened over the camera (none are kept open by this screen itself). */
    fun dismissPopups() {
        closeMenus()
    }

    fun closeMenus() {
        mBinding.layerNext.isPressed = false
    }

    override fun onDestroy() {
        cameraProvider?.unbindAll()
        super.onDestroy()
    }

    /** Opens the camera from a context with a TYPE_* function. */
    object LAUNCHER {
        fun launch(context: Context, functionId: Int) {
            context.startActivity(Intent(context, CameraExActivity::class.java).putExtra("mFunctionId", functionId))
        }
    }

    companion object {
        // Function ids; the values are the folderType values the document list shows.
        const val TYPE_SCAN_DOCUMENT = 1
        const val TYPE_SCAN_COUNT = 2
        const val TYPE_COUNT = TYPE_SCAN_COUNT
        const val TYPE_CAMERA_AREA = 3
        const val TYPE_SCAN_WORD = 5
        const val TYPE_SCAN_PDF = 6
        const val TYPE_SCAN_EXCEL = 7
        const val TYPE_HOMEWORK = 8
        const val TYPE_SCAN_HOMEWORK = TYPE_HOMEWORK
        const val TYPE_IDENTIFY = 9
        const val TYPE_SCAN_OCR = 10
        const val TYPE_IDENTIFY_PHOTO = 11
        const val TYPE_RECOGNIZE = 14

        // Homework sub-modes.
        const val TYPE_BOOK = 12
        const val TYPE_HANDWRITE = 13
        const val TYPE_HOMEWORK_TAKE_BOOK = TYPE_BOOK
        const val TYPE_HOMEWORK_TAKE_PAPER = TYPE_HOMEWORK
        const val TYPE_HOMEWORK_REMOVE_HANDWRITING = TYPE_HANDWRITE

        // Card types (the camera type of the card result screen).
        const val TYPE_NONE = 0
        const val TYPE_ID_CARD = 1
        const val TYPE_REG_BOOK = 2
        const val TYPE_HOUSEHOLD = 3
        const val TYPE_BUSINESS = 4
        const val TYPE_PASSPORT = 5
        const val TYPE_DRIVER = 6
        const val TYPE_DRIVING = 7
        const val TYPE_DOUBLE_CARDS = 8
        const val TYPE_CARD_ID_CARD = TYPE_ID_CARD
        const val TYPE_CARD_REGISTER = TYPE_REG_BOOK
        const val TYPE_CARD_REGISTER_DOUBLE = TYPE_HOUSEHOLD
        const val TYPE_CARD_BUSINESS_LICENSE = TYPE_BUSINESS
        const val TYPE_CARD_PASSPORT = TYPE_PASSPORT
        const val TYPE_CARD_DRIVER_LICENSE = TYPE_DRIVER
        const val TYPE_CARD_DRIVING_LICENSE = TYPE_DRIVING
        const val TYPE_CARD_DOUBLE = TYPE_DOUBLE_CARDS
        const val SUB_GENERAL_CERT = TYPE_NONE
        const val SUB_HOUSEHOLD = TYPE_REG_BOOK
        const val SUB_HOUSEHOLD_DOUBLE = TYPE_HOUSEHOLD
        const val SUB_BUSINESS_LICENSE = TYPE_BUSINESS
        const val SUB_PASSPORT = TYPE_PASSPORT
        const val SUB_DRIVER_LICENSE = TYPE_DRIVER
        const val SUB_VEHICLE_LICENSE = TYPE_DRIVING
        const val SUB_CARD_DOUBLE = TYPE_DOUBLE_CARDS

        // Function ids of the single-mode camera (SimpleCameraExActivity): the same values.
        const val FUNCTION_DOCUMENT = TYPE_SCAN_DOCUMENT
        const val FUNCTION_WORD = TYPE_SCAN_WORD
        const val FUNCTION_PDF = TYPE_SCAN_PDF
        const val FUNCTION_EXCEL = TYPE_SCAN_EXCEL
        const val FUNCTION_HOMEWORK = TYPE_HOMEWORK
        const val FUNCTION_IDENTIFY = TYPE_IDENTIFY

        private const val FRAGMENTS = "com.elvivan.implement_module_scanner.ui.function.camera.fragment."
        private val TAB_FRAGMENTS = listOf(
            FRAGMENTS + "ocr.ScanOCRFragment", FRAGMENTS + "count.SmartCountFragment",
            FRAGMENTS + "filescan.ScanDocumentFragment", FRAGMENTS + "IdentifyFragment",
            FRAGMENTS + "identifyPhoto.IdentifyPhotoFragment", FRAGMENTS + "filescan.HomeWorkFragment",
            FRAGMENTS + "filescan.ImgWordFragment", FRAGMENTS + "filescan.ImgPdfFragment",
            FRAGMENTS + "filescan.ImgExcelFragment", FRAGMENTS + "recognize.IdentifySelectFragment"
        )

        /** The function of each tab; tabPos 6, 7 and 8 are Word, PDF and Excel. */
        private val TAB_FUNCTIONS = listOf(
            TYPE_SCAN_OCR, TYPE_SCAN_COUNT, TYPE_SCAN_DOCUMENT, TYPE_IDENTIFY, TYPE_IDENTIFY_PHOTO,
            TYPE_HOMEWORK, TYPE_SCAN_WORD, TYPE_SCAN_PDF, TYPE_SCAN_EXCEL, TYPE_RECOGNIZE
        )
        private val TAB_TITLES = listOf(
            R.string.scan_ocr, R.string.scan_count, R.string.scan_document, R.string.scan_identify,
            R.string.scan_identify_photo, R.string.scan_homework, R.string.scan_word, R.string.scan_pdf,
            R.string.scan_excel, R.string.scan_recognize
        )

        /** Opens the camera on [type]; x/y is the point (on screen) the opening starts from. */
        @JvmStatic
        fun start(context: Context, type: Int, x: Int, y: Int) {
            context.startActivity(
                Intent(context, CameraExActivity::class.java)
                    .putExtra("mFunctionId", type).putExtra("x", x).putExtra("y", y)
            )
        }
    }
}
