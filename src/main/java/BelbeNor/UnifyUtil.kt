/*
 * Groups helpers that open camera screens, save scan and measurement results as folders in the
 * database, filter cropped images, and size views around a bitmap. The two save methods follow one
 * path. They build a single ScanFile, look up folders matching a title made from the current
 * minute, append the match count to that title, then insert a FolderBean and report its id.
 * Database calls pass through RxHelper.applySchedulers and deliver results inside subscribe
 * lambdas. The view-sizing methods post their work to the view so they read laid-out dimensions.
 */
package BelbeNor

import UhLvBZOevT8oMtvJrL16.BU1OUfdnLZJM6LMFhBLm
import UhLvBZOevT8oMtvJrL16.LUf8ThdZF421LF8U8JBe
import UhLvBZOevT8oMtvJrL16.veLL6fZtZ4OI2t45cLa1
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import aspect.CheckPermission
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FfhhhmZWeTT8hZ5d8Trm
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.room.bean.FolderBean
import com.elvivan.implement_module_scanner.room.bean.ScanFile
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.intsig.scanner.ScannerSDK
import db.DbManager
import jp.co.cyberagent.android.gpuimage.GPUImage
import router.navigateTo
import router.navigateTo
import rx.RxHelper
import storage.PathResolver
import time.DateFormatUtils
import app.realm.ToastHelper

object UnifyUtil {

    @CheckPermission(value = [android.Manifest.permission.CAMERA])
    @JvmStatic
    fun goCountHeight() {
        val activity = ActivityUtils.getTopActivity()
        activity.navigateTo("/measure/CameraMeasureHeightActivity")
    }

    /**
     * Stores one measurement as a new folder holding a single ScanFile with the image path, unit
     * and height strings. The callback receives the inserted folder id.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun saveHeightResult(
        unitStrValue: String, heightValue: String, imagePath: String, callback: ((Long) -> Unit)?
    ) {
        val dateTime = DateFormatUtils.format(System.currentTimeMillis(),"yyyy-MM-dd HH:mm")
        val scanFiles = mutableListOf<ScanFile>().apply {
            add(ScanFile().apply {
                filterPath = imagePath
                unitStr = unitStrValue
                height = heightValue
            })
        }
        // The title starts as the formatted current minute. If searchFolders returns two folders
        // for it, the stored title becomes that timestamp followed by "2".
        var defaultTitle = dateTime
        RxHelper.applySchedulers(DbManager.searchFolders(defaultTitle))
            .subscribe { folders ->
                FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("测量有点小问题咯", "7777")
                if (folders.isNotEmpty()) {
                    defaultTitle += folders.size
                }
                RxHelper.applySchedulers(DbManager.insertFolder(FolderBean().apply {
                    updateTime = System.currentTimeMillis()
                    files = scanFiles.toTypedArray()
                    title = defaultTitle
                })).subscribe {
                    FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("测量有点小问题咯", "8888", it)
                    // insertFolder reports -1L for a failed insert, so only a real id reaches the
                    // callback.
                    if (it != -1L) {
                        callback?.invoke(it)
                    } else {
                        ToastHelper.show("")
                    }
                }
            }
    }

    /**
     * Follows the same folder-saving flow as saveHeightResult. Here the file also keeps the
     * original image path, the folder is tagged TYPE_CAMERA_AREA, and the callback gets the title
     * along with the id.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun saveScanResult(
        originPath: String, resultPath: String, resultStr: String,
        callback: ((Long, String) -> Unit)?
    ) {

        val scanFiles = mutableListOf<ScanFile>().apply {
            add(ScanFile().apply {
                sourcePath = originPath
                this.filterPath = resultPath
                this.unitStr = resultStr
            })
        }
        val dateTime = DateFormatUtils.format(System.currentTimeMillis(),"yyyy-MM-dd HH:mm")
        var defaultTitle = dateTime
        RxHelper.applySchedulers(DbManager.searchFolders(defaultTitle)).subscribe { folders ->
            if (folders.isNotEmpty()) {
                defaultTitle += folders.size
            }
            RxHelper.applySchedulers(DbManager.insertFolder(FolderBean().apply {
                updateTime = System.currentTimeMillis()
                files = scanFiles.toTypedArray()
                this.title = defaultTitle
                funId = CameraExActivity.TYPE_CAMERA_AREA
            })).subscribe {
                if (it != -1L) {
                    // By this point defaultTitle already includes any appended count, so the
                    // caller sees the title that was stored.
                    callback?.invoke(it, defaultTitle)
                } else {
                    ToastHelper.show("")
                }
            }
        }
    }

    /**
     * Fetches a folder by id and hands it to folderCallback first. Only the first stored file is
     * then passed to fileCallback. A folder whose files array is null skips the second callback.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadFolderFiles(
        id: Long,
        folderCallback: ((FolderBean) -> Unit)?,
        fileCallback: ((ScanFile) -> Unit)?
    ) {
        RxHelper.applySchedulers(DbManager.getFolder(id))
            .subscribe {
                folderCallback?.invoke(it)
                val files = it.files
                if (files != null) {
                    fileCallback?.invoke(files[0])
                }
            }
    }

    /**
     * Maps a camera function type to a file-name prefix. Any type without its own branch keeps
     * "Scan".
     */
    fun getTypeName(type: Int): String {
        var fileName = "Scan"
        when (type) {
            CameraExActivity.TYPE_SCAN_WORD -> {
                fileName = "Toword"
            }

            CameraExActivity.TYPE_SCAN_PDF -> {
                fileName = "Topdf"
            }

            CameraExActivity.TYPE_SCAN_EXCEL -> {
                fileName = "Toexecl"
            }

            CameraExActivity.TYPE_HOMEWORK -> {
                fileName = "Homework"
            }
        }
        return fileName
    }

    /**
     * Opens the camera screen for the given function, defaulting to document scanning, from the
     * current top activity.
     */
    @JvmStatic
    @CheckPermission(value = [android.Manifest.permission.CAMERA])
    fun goCamera(functionId: Int = CameraExActivity.TYPE_SCAN_DOCUMENT) {
        val activity = ActivityUtils.getTopActivity()
        CameraExActivity.LAUNCHER.launch(activity, functionId)
    }

    /**
     * 滤镜 id 转换为 ScannerSDK 的增强模式，其它 id 返回 -1
     */
    fun mapEnhanceType(originID: Int) = when (originID) {
        1 -> 17
        2 -> 15
        4 -> 10
        6 -> 16
        else -> -1
    }

    /**
     * Copies the cropped bitmap and filters the copy in one of two ways. Ids 0, 2, 4 and 6 go to
     * ScannerSDK.enhanceImage with the mode from mapEnhanceType; other ids go through GPUImage.
     * For example, filterId 2 becomes enhance mode 15, while filterId 3 uses veLL6fZtZ4OI2t45cLa1.
     */
    @JvmStatic
    fun applyFilter(
        context: Context,
        scannerSDK: ScannerSDK,
        perspectiveCorrected: Int,
        filterId: Int,
        cropBit: Bitmap
    ): Bitmap {
        var filterBit = Bitmap.createBitmap(cropBit)
        if (filterId == 0 || filterId == 2 || filterId == 4 || filterId == 6) {
            scannerSDK.enhanceImage(
                perspectiveCorrected, filterBit, mapEnhanceType(filterId)
            )
        } else {
            val imageTool = GPUImage(context)
            when (filterId) {
                1 -> {
                    imageTool.setFilter(BU1OUfdnLZJM6LMFhBLm(2.3f))
                }

                3 -> {
                    imageTool.setFilter(veLL6fZtZ4OI2t45cLa1())
                }

                5 -> {
                    imageTool.setFilter(LUf8ThdZF421LF8U8JBe())
                }
            }
            imageTool.setImage(filterBit)
            // On this path the rendered GPUImage output replaces filterBit as the return value.
            filterBit = imageTool.bitmapWithFilterApplied
        }
        return filterBit
    }

    @JvmStatic
    fun loadFilterBitmap(bean: PicEditCropBean?, context: Context,mScannerSDK: ScannerSDK,filterId:Int): Bitmap? {
        // Returns null when no bean is given; otherwise the bean produces the bitmap for this
        // filter id.
        return bean?.getFilterBitmap(context,mScannerSDK,filterId)
    }

    @JvmStatic
    fun saveFilterBitmap(filterBit: Bitmap, picEditCropBean: PicEditCropBean) {
        // A non-empty filterPath already on the bean is reused, so the earlier file is
        // overwritten. Otherwise a new temp jpg is named with the current time in milliseconds.
        // The bean is updated only after saveBitmap returns.
        val filterPath =
            picEditCropBean.filterPath.takeIf { it.isNullOrEmpty().not() } ?: (PathResolver.getPictureTempDir() + "picture-filter-" + System.currentTimeMillis() + ".jpg")

        ImageCropUtils.saveBitmap(filterBit, filterPath)
        picEditCropBean.filterPath=filterPath
    }

    /**
     * 计算图片在控件中的显示尺寸（结果未应用到控件）
     */
    @JvmStatic
    fun fitBitmapToView(
        imageView: AppCompatImageView,
        constraintLayout: ConstraintLayout, bitmap: Bitmap
    ) {
        // Posted so that imageView.width and height are laid-out values rather than zero.
        imageView.post {
            val width = bitmap.width
            val height = bitmap.height
            val hRatio = 1.0f * width / height
            if (width > height) {
                if ((imageView.width / hRatio).toInt() > imageView.height) {
                    imageView.height
                }
            } else if ((imageView.height * hRatio).toInt() > imageView.width) {
                imageView.width
            }
        }
    }

    @JvmStatic
    fun exportWordFile(resultPath: String, wordFileName: String, confirmFun: (String?) -> Unit) {
        // The export runs on the executor returned by ThreadUtils. confirmFun receives whatever
        // string WordExporter passes back, which the signature allows to be null.
        ThreadUtils.raIL6RRh465LBh2WfdaI().execute {
            WordExporter.exportWord(resultPath, wordFileName) {
                confirmFun.invoke(it)
            }
        }
    }


    /**
     * Draws the view at its measured size into a new ARGB_8888 bitmap, so the view must already be
     * measured. A zero width or height makes Bitmap.createBitmap throw.
     */
    fun captureView(viewMain: View): Bitmap {
        val bmp = Bitmap.createBitmap(
            viewMain.measuredWidth, viewMain.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.parseColor(""))
        viewMain.draw(canvas)
        return bmp
    }

    /**
     *匹配动图到图片大小
     */
    @JvmStatic
    fun fitLottieToImage(
        imageView: AppCompatImageView, lottieView: LottieAnimationView, bitmap: Bitmap
    ) {
        // Posting waits for imageView to be laid out, since its width and height read zero before
        // that.
        imageView.post {
            imageView.setImageBitmap(bitmap)
            val width = bitmap.width
            val height = bitmap.height
            val hRatio = 1.0f * width / height
            var showWith = 0
            var showHeight = 0

            // A landscape bitmap fills the view width first and shrinks only if too tall. For a
            // 2000x1000 bitmap (ratio 2.0) in an 800x300 view: width 800 gives height 400, which
            // exceeds 300, so the size becomes 600x300.
            if (width > height) {
                showWith = imageView.width
                showHeight = (showWith / hRatio).toInt()
                if (showHeight > imageView.height) {
                    showHeight = imageView.height
                    showWith = (showHeight * hRatio).toInt()
                }
            } else {

                // Portrait and square bitmaps fill the height first. For a 1000x2000 bitmap (ratio
                // 0.5) in a 400x600 view: height 600 gives width 300, which fits, so the size
                // stays 300x600.
                showHeight = imageView.height
                showWith = (showHeight * hRatio).toInt()
                if (showWith > imageView.width) {
                    showWith = imageView.width
                    showHeight = (showWith / hRatio).toInt()
                }
            }
            // The Lottie view takes the computed size so the animation covers exactly the area the
            // bitmap occupies.
            lottieView.layoutParams.width = showWith
            lottieView.layoutParams.height = showHeight
        }
    }

    @JvmStatic
    fun passThrough(filterId: Int):Int {
        return filterId
    }

    @JvmStatic
    fun openPatchWorkActivity(mContext:Context, imagePath: String, type: Int, index: Int) {
        // The image path, card type and position travel in the bundle under the keys images,
        // editCardType and editPosi.
        mContext.navigateTo("/scanner/fragment/PatchWorkActivity",
            bundleOf("images" to imagePath,
                "editCardType" to type,
                "editPosi" to index))
    }

    @JvmStatic
    fun getRoutePath(url: String?): String {
        if (url == null) {
            return ""
        }
        return Uri.parse(url)?.getQueryParameter("routePath").takeIf {
            it.isNullOrEmpty().not()
        } ?: ""
    }
}
