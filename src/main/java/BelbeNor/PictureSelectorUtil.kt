/*
 * Starts a media picker from an Activity or Fragment through a builder chain rooted at
 * n8FI2B84RdnhWdrv2Fra, then hands the path of the picked item to the caller's lambda. Each start
 * method configures the chain and ends it with MnW4F1tZ5MOaJLfc16BJ, passing one of the nested
 * callback classes that wraps the lambda. On a result, the callback reads only the first
 * LocalMedia and resolves its path, through getRealPath or the same steps written inline. It
 * checks that path with T45ve8e45BUWdIMtvU5o.n8cvRBZZTtT4eBhMLcre, then either invokes the lambda
 * once or shows a failure toast. Cancelling does nothing, so the lambda is not called and no toast
 * appears.
 */
package BelbeNor

import AspectSupport.PermissionCheck
import MMhRWh68cvLaToeUm2BU.ereFeBdOt5tZ5fta61Fo
import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import e5ZtMedLOWomOt6adFR8.n8FI2B84RdnhWdrv2Fra
import engine.GlideEngine
import m4on1Z4evnT5facf5mI5.T45ve8e45BUWdIMtvU5o
import m4on1Z4evnT5facf5mI5.ZWoRraTJBeoBmea6rdZa_2
import rcdORWntWMoU2mtcd1eJ.RfRmrftd5UmJhccteWoJ_2
import rcdORWntWMoU2mtcd1eJ.tB51FfohcmJhF4mImMfa_2
import app.realm.ToastHelper as ToastUtils2
/**
 * Holds no fields of its own; every start call builds a new chain and a new callback object that
 * carries only the caller's lambda.
 */
object PictureSelectorUtil {
    //相机
    @Throws(NoSuchMethodException::class)
    @PermissionCheck(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun startCamera(activity: Activity?, resultBlock: (String) -> Unit) {
        n8FI2B84RdnhWdrv2Fra.braleNor(activity)
            .maMmIZFF2aW6IheMFeWU(RfRmrftd5UmJhccteWoJ_2.mUThLOdaadWBWLfIWLZO())// 图片
            .ZWoRraTJBeoBmea6rdZa(GlideEngine.createGlideEngine())// 图片加载引擎
            .rM5Zcfv51WJThafnc8Ba(1)// 最大图片选择数量
            .o1JhWedBtefFUo5o5rF8(4)// 每行显示个数
            .aUfnOTUaBBtLZIcOrd8L(1)// 多选 or 单选
            .ZB6WeeRU4d2ZBtJev18o(true)// 是否显示拍照按钮
            .dOZeOBOIna1d58a556eo(true)// 图片列表点击 缩放效果
            .tL2hLIcrc2Rhedvttf14(false)// 是否开启预览
            .MnW4F1tZ5MOaJLfc16BJ(CameraResultCallback(resultBlock))
    }


    /**
     * The lambda runs at most once per result, and only with a path that passed the check.
     */
    class CameraResultCallback(
        private val resultBlock: (String) -> Unit
    ) :
        ereFeBdOt5tZ5fta61Fo<LocalMedia> {
        /**
         * A null list, an empty list, a null from getRealPath and a path failing the check all
         * fall through to the same toast. The return after the lambda keeps the toast from showing
         * on success. Items after the first are ignored.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                val realPath = getRealPath(result[0])
                if (T45ve8e45BUWdIMtvU5o.n8cvRBZZTtT4eBhMLcre(realPath)) {
                    resultBlock.invoke(realPath!!)
                    return
                }
            }
            ToastUtils2.showToast("图片获取失败")
        }

        /**
         * Left empty: a cancel neither calls the lambda nor shows a toast.
         */
        override fun onCancel() {

        }
    }

    /**
     * Activity overload of the gallery picker; unlike startCamera it lists only the storage
     * permissions and passes true to tL2hLIcrc2Rhedvttf14.
     */
    @Throws(NoSuchMethodException::class)
    @PermissionCheck(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startGallery(activity: Activity?, resultBlock: (String) -> Unit) {
        n8FI2B84RdnhWdrv2Fra.braleNor(activity)
            .maMmIZFF2aW6IheMFeWU(RfRmrftd5UmJhccteWoJ_2.mUThLOdaadWBWLfIWLZO())// 图片
            .ZWoRraTJBeoBmea6rdZa(GlideEngine.createGlideEngine())// 图片加载引擎
            .rM5Zcfv51WJThafnc8Ba(1)// 最大图片选择数量
            .o1JhWedBtefFUo5o5rF8(4)// 每行显示个数
            .aUfnOTUaBBtLZIcOrd8L(1)// 多选 or 单选
            .ZB6WeeRU4d2ZBtJev18o(true)// 是否显示拍照按钮
            .dOZeOBOIna1d58a556eo(true)// 图片列表点击 缩放效果
            .tL2hLIcrc2Rhedvttf14(true)// 是否开启预览
            .MnW4F1tZ5MOaJLfc16BJ(GalleryResultCallback(resultBlock))
    }

    /**
     * Same settings as the Activity overload, but the chain is rooted with
     * n8FI2B84RdnhWdrv2Fra.mUThLOdaadWBWLfIWLZO(fragment) instead of braleNor(activity).
     */
    @Throws(NoSuchMethodException::class)
    @PermissionCheck(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startGallery(fragment: Fragment?, resultBlock: (String) -> Unit) {
        n8FI2B84RdnhWdrv2Fra.mUThLOdaadWBWLfIWLZO(fragment)
            .maMmIZFF2aW6IheMFeWU(RfRmrftd5UmJhccteWoJ_2.mUThLOdaadWBWLfIWLZO())// 图片
            .ZWoRraTJBeoBmea6rdZa(GlideEngine.createGlideEngine())// 图片加载引擎
            .rM5Zcfv51WJThafnc8Ba(1)// 最大图片选择数量
            .o1JhWedBtefFUo5o5rF8(4)// 每行显示个数
            .aUfnOTUaBBtLZIcOrd8L(1)// 多选 or 单选
            .ZB6WeeRU4d2ZBtJev18o(true)// 是否显示拍照按钮
            .dOZeOBOIna1d58a556eo(true)// 图片列表点击 缩放效果
            .tL2hLIcrc2Rhedvttf14(true)// 是否开启预览
            .MnW4F1tZ5MOaJLfc16BJ(GalleryResultCallback(resultBlock))
    }

    /**
     * Its onResult takes the same steps and gives the same outcomes as
     * CameraResultCallback.onResult.
     */
    class GalleryResultCallback(private val resultBlock: (String) -> Unit) :
        ereFeBdOt5tZ5fta61Fo<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                val realPath = getRealPath(result[0])
                if (T45ve8e45BUWdIMtvU5o.n8cvRBZZTtT4eBhMLcre(realPath)) {
                    resultBlock.invoke(realPath!!)
                    return
                }
            }
            ToastUtils2.showToast("图片获取失败")
        }

        override fun onCancel() {

        }
    }


    @Throws(NoSuchMethodException::class)
    @PermissionCheck(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun startCameraGallery(
        activity: Activity?,
        resultBlock: (String) -> Unit
    ) {
        // This overload sets only the media type, and does it through tB51FfohcmJhF4mImMfa rather
        // than the maMmIZFF2aW6IheMFeWU call used elsewhere. No count, column or preview values
        // are passed, so whatever the chain holds when they are unset applies.
        n8FI2B84RdnhWdrv2Fra.braleNor(activity)
            .tB51FfohcmJhF4mImMfa(RfRmrftd5UmJhccteWoJ_2.mUThLOdaadWBWLfIWLZO())// 图片
            .MnW4F1tZ5MOaJLfc16BJ(CameraGalleryResultCallback(resultBlock))
    }

    /**
     * Configured like startCamera, with tL2hLIcrc2Rhedvttf14 false, rather than like the Activity
     * overload of startCameraGallery, and finished with FragmentCameraGalleryResultCallback.
     */
    @Throws(NoSuchMethodException::class)
    @PermissionCheck(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startCameraGallery(fragment: Fragment?, resultBlock: (String) -> Unit) {
        n8FI2B84RdnhWdrv2Fra.mUThLOdaadWBWLfIWLZO(fragment)
            .maMmIZFF2aW6IheMFeWU(RfRmrftd5UmJhccteWoJ_2.mUThLOdaadWBWLfIWLZO())// 图片
            .ZWoRraTJBeoBmea6rdZa(GlideEngine.createGlideEngine())// 图片加载引擎
            .rM5Zcfv51WJThafnc8Ba(1)// 最大图片选择数量
            .o1JhWedBtefFUo5o5rF8(4)// 每行显示个数
            .aUfnOTUaBBtLZIcOrd8L(1)// 多选 or 单选
            .ZB6WeeRU4d2ZBtJev18o(true)// 是否显示拍照按钮
            .dOZeOBOIna1d58a556eo(true)// 图片列表点击 缩放效果
            .tL2hLIcrc2Rhedvttf14(false)// 是否开启预览
            .MnW4F1tZ5MOaJLfc16BJ(FragmentCameraGalleryResultCallback(resultBlock))
    }

    class FragmentCameraGalleryResultCallback(
        private val resultBlock: (String) -> Unit
    ) :
        ereFeBdOt5tZ5fta61Fo<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                val realPath = getRealPath(result[0])
                if (T45ve8e45BUWdIMtvU5o.n8cvRBZZTtT4eBhMLcre(realPath)) {
                    resultBlock.invoke(realPath!!)
                    return
                }
            }
            ToastUtils2.showToast("图片获取失败")
        }

        override fun onCancel() {

        }
    }

    /**
     * Used only by the Activity overload of startCameraGallery. Instead of calling getRealPath it
     * repeats those steps inline: a null or empty list, a failed Uri conversion or a failing check
     * each end in the toast.
     */
    class CameraGalleryResultCallback(private val resultBlock: (String) -> Unit) :
        ereFeBdOt5tZ5fta61Fo<LocalMedia> {
        override fun onResult(list: ArrayList<LocalMedia>?) {
            if (list.isNullOrEmpty()) {
                ToastUtils2.showToast("图片获取失败")
                return
            }

            var realPath = list[0].RfRmrftd5UmJhccteWoJ()
            // Uri 形式的路径先转成文件路径
            if (tB51FfohcmJhF4mImMfa_2.MnW4F1tZ5MOaJLfc16BJ(realPath)) {
                // As in getRealPath, a failed conversion ends here, with the same toast as the
                // other failures.
                realPath = ZWoRraTJBeoBmea6rdZa_2.tB51FfohcmJhF4mImMfa(Uri.parse(realPath))?.absolutePath ?: run {
                    ToastUtils2.showToast("图片获取失败")
                    return
                }
            }

            // The final check runs on both converted and unconverted paths, so a plain path string
            // that fails it is rejected too.
            if (T45ve8e45BUWdIMtvU5o.n8cvRBZZTtT4eBhMLcre(realPath)) {
                resultBlock.invoke(realPath!!)
            } else {
                ToastUtils2.showToast("图片获取失败")
            }
        }

        override fun onCancel() {

        }

    }

    /**
     * Video variant: the value from RfRmrftd5UmJhccteWoJ_2.MnW4F1tZ5MOaJLfc16BJ() replaces the
     * image one, and the lambda also receives the duration, width and height of the picked item,
     * in that order.
     */
    @Throws(NoSuchMethodException::class)
    @PermissionCheck(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startVideoGallery(
        activity: Activity?,
        resultBlock: (String, Long, Int, Int) -> Unit
    ) {
        n8FI2B84RdnhWdrv2Fra.braleNor(activity)
            .maMmIZFF2aW6IheMFeWU(RfRmrftd5UmJhccteWoJ_2.MnW4F1tZ5MOaJLfc16BJ())// 视频
            .ZWoRraTJBeoBmea6rdZa(GlideEngine.createGlideEngine())// 图片加载引擎
            .rM5Zcfv51WJThafnc8Ba(1)// 最大图片选择数量
            .o1JhWedBtefFUo5o5rF8(4)// 每行显示个数
            .aUfnOTUaBBtLZIcOrd8L(1)// 多选 or 单选
            .ZB6WeeRU4d2ZBtJev18o(true)// 是否显示拍照按钮
            .dOZeOBOIna1d58a556eo(true)// 图片列表点击 缩放效果
            .tL2hLIcrc2Rhedvttf14(false)// 是否开启预览
            .MnW4F1tZ5MOaJLfc16BJ(VideoGalleryResultCallback(resultBlock))
    }


    class VideoGalleryResultCallback(private val resultBlock: (String, Long, Int, Int) -> Unit) :
        ereFeBdOt5tZ5fta61Fo<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                val realPath = getRealPath(result[0])
                if (T45ve8e45BUWdIMtvU5o.n8cvRBZZTtT4eBhMLcre(realPath)) {
                    val duration = result[0].ZJLnORmffTnOLJe6U6ar()
                    val width = result[0].Rtdcv6eJJ4n82hcm5M6m()
                    val height = result[0].T45ve8e45BUWdIMtvU5o()
                    // Only duration gates success; width and height are forwarded as read, even
                    // when zero. For example, a path that passes the check with duration 0 still
                    // gives the 视频获取失败 toast, while duration 1500 with width 0 reaches the lambda.
                    if (duration > 0) {
                        resultBlock.invoke(realPath!!, duration, width, height)
                        return
                    }
                }
            }

            ToastUtils2.showToast("视频获取失败")
        }

        override fun onCancel() {

        }
    }


    /**
     * Returns the path for one LocalMedia. It returns null when the Uri conversion yields nothing
     * or when the final path fails the T45ve8e45BUWdIMtvU5o.n8cvRBZZTtT4eBhMLcre check.
     */
    fun getRealPath(localMedia: LocalMedia): String? {
        var realPath: String? = null
        var path = localMedia.RfRmrftd5UmJhccteWoJ()
        // Uri 形式的路径先转成文件路径
        if (tB51FfohcmJhF4mImMfa_2.MnW4F1tZ5MOaJLfc16BJ(path)) {
            // Uri.parse turns the string into a Uri, and the converted object's absolutePath
            // replaces path. A null conversion returns null at once, skipping the check below.
            path = ZWoRraTJBeoBmea6rdZa_2.tB51FfohcmJhF4mImMfa(Uri.parse(path))?.absolutePath ?: return null

        }
        // realPath stays null unless this check passes, so a string that fails it yields null
        // rather than the raw value.
        if (T45ve8e45BUWdIMtvU5o.n8cvRBZZTtT4eBhMLcre(path)) {
            realPath = path
        }
        return realPath
    }
}
