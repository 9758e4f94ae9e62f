package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import BelbeNor.BitmapFileSaver
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.module.bean.arealm.RealmFileBean
import com.intsig.scanner.ScannerSDK
import storage.PathResolver
import java.util.UUID

/** Hands scanner camera results back to the screens that asked for them. */
object ScanUtils {
    /**
     * Gives a retaken card photo back to the card result screen below the camera (its onNewIntent
     * reads "images", "editPosi" and "editCardType"): side [editPosi] of card type [cardType].
     */
    fun saveScanResult(activity: Activity, path: String, cardType: Int, editPosi: Int) {
        ARouter.getInstance().build("/scanner/fragment/PatchWorkActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withString("images", path)
            .withInt("editPosi", editPosi)
            .withInt("editCardType", cardType)
            .navigation(activity)
    }

    /** The name a scan type goes by in orders and statistics ("Scan" unless it is a conversion or homework). */
    @JvmStatic
    fun getTypeName(type: Int): String = when (type) {
        CameraExActivity.TYPE_SCAN_WORD -> "Toword"
        CameraExActivity.TYPE_SCAN_PDF -> "Topdf"
        CameraExActivity.TYPE_SCAN_EXCEL -> "Toexecl"
        CameraExActivity.TYPE_HOMEWORK -> "Homework"
        else -> "Scan"
    }

    /** Renders the page with its chosen filter (scanner thread context [threadContext]) and stores it as its filter image. */
    @JvmStatic
    fun saveScanResult(bean: PicEditCropBean, context: Context?, scannerSDK: ScannerSDK, threadContext: Int) {
        val bitmap = bean.getFilterBitmap(context, scannerSDK, threadContext) ?: return
        saveFilterBitmap(bitmap, bean)
    }

    /** The file record of a saved page under [title]: its edits, crop points and pictures; the page takes the record's new id. */
    @JvmStatic
    fun fileRecord(page: PicEditCropBean, title: String): RealmFileBean = RealmFileBean().apply {
        page.id = UUID.randomUUID().toString()
        id = page.id
        this.title = title
        rotateDirection = page.degree
        scale = page.scale
        brightness = page.picEditFilterBean.brightness
        contrast = page.picEditFilterBean.contrast
        exposure = page.picEditFilterBean.exposure
        type = page.picEditFilterBean.type
        locationPoints = GsonUtils.getGson().toJson(page.cropPoints)
        image = page.filterPath
        originalImage = page.sourcePath
    }

    /** Writes the bitmap to the page's filter image (a new file when it has none yet). */
    @JvmStatic
    fun saveFilterBitmap(bitmap: Bitmap, bean: PicEditCropBean) {
        val path = bean.filterPath.takeUnless { it.isNullOrEmpty() }
            ?: (PathResolver.getPictureDir() + "picture-filter-" + System.currentTimeMillis() + ".jpg")
        BitmapFileSaver.saveBitmap(bitmap, path)
        bean.filterPath = path
    }
}
