/*
 * Launches the PictureSelector gallery or camera for one image or video and hands the caller a
 * local file path. Each start function builds a request from an Activity or Fragment, and
 * forResult routes the outcome to one of the nested OnResultCallbackListener classes. Those
 * callbacks use only the first selected item and resolve it to a path, mostly through getRealPath.
 * They call the caller's lambda only when the file exists and show a toast otherwise. Only
 * CancelableImageCallback forwards a cancel. Each launcher carries a @NeedPermission annotation
 * listing the permissions it names.
 */
package util

import android.Manifest
import android.app.Activity
import android.net.Uri

import androidx.fragment.app.Fragment

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import BelbeNor.GlideImageEngine
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils

import me.charity.core.aop.RequiresPermissions as NeedPermission

import app.realm.ToastHelper as ToastUtils2
object PictureSelectorUtil {

    /**
     * Callback for the three-parameter startGallery overload, and the only one here that reports a
     * cancel back to the caller.
     */
    class CancelableImageCallback(
        private val callback: (String) -> Unit,
        private val cancelBlock: (() -> Unit)?
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            // isNullOrEmpty catches both a null list and a list with zero items, and it lets
            // result be treated as non-null below.
            if (result.isNullOrEmpty()) {
               ToastUtils2.show("图片获取失败")
                return
            }

            // Only the first item is read, matching the single-select setup; getRealPath returns a
            // path only when its file exists, so this second existence check repeats that test.
            var path = getRealPath(result[0])
            if (FileUtils.isFileExists(path)) {
                callback.invoke(path!!)
                return
            }
            ToastUtils2.show("图片获取失败")
        }

        /**
         * A null cancelBlock makes cancelling a no-op.
         */
        override fun onCancel() {
            cancelBlock?.invoke()
        }
    }

    /**
     * Used by the Fragment startGallery; its result handling matches CancelableImageCallback, but
     * a cancel is dropped.
     */
    class FragmentImageCallback(
        private val callback: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia>{
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.show("图片获取失败")
                return
            }

            var path = getRealPath(result[0])
            if (FileUtils.isFileExists(path)) {
                callback.invoke(path!!)
                return
            }
            ToastUtils2.show("图片获取失败")
        }

        /**
         * Dismissing the picker gives the caller no signal at all.
         */
        override fun onCancel() {

        }
    }

    /**
     * Used by the Activity startCameraGallery, where the grid also offers a camera entry.
     */
    class ActivityCameraImageCallback(
        private val callback: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia>{
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.show("图片获取失败")
                return
            }

            var path = getRealPath(result[0])
            if (FileUtils.isFileExists(path)) {
                callback.invoke(path!!)
                return
            }
            ToastUtils2.show("图片获取失败")
        }

        override fun onCancel() {

        }
    }

    /**
     * Used by the Fragment startCameraGallery.
     */
    class CameraImageCallback(
        private val callback: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia>{
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
               ToastUtils2.show("图片获取失败")
                return
            }

            var path = getRealPath(result[0])
            if (FileUtils.isFileExists(path)) {
                callback.invoke(path!!)
                return
            }
            ToastUtils2.show("图片获取失败")
        }

        override fun onCancel() {

        }

    }

    /**
     * Used by the two-parameter Activity startGallery.
     */
    class ActivityImageCallback(
        private val callback: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia>{
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.show("图片获取失败")
                return
            }

            var path = getRealPath(result[0])
            if (FileUtils.isFileExists(path)) {
                callback.invoke(path!!)
                return
            }
            ToastUtils2.show("图片获取失败")
        }

        override fun onCancel() {

        }

    }

    /**
     * Used by startCamera; it resolves the path inline instead of calling getRealPath, with the
     * same outcome.
     */
    class CameraResultCallback(
        private val callback: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia>{
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.show("图片获取失败")
                return
            }

            // availablePath is whatever path the library settled on for this item, which may be a
            // content URI string instead of a file path.
            var path: String? = result[0].availablePath
            // A content URI is converted to a File; if that fails, path becomes null, the
            // existence check below fails and the toast is shown.
            if (PictureMimeType.isContent(path)) {
                val uri: Uri = Uri.parse(path)
                path = UriUtils.uri2File(uri)?.absolutePath
            }
            if (FileUtils.isFileExists(path)) {
                callback.invoke(path!!)
                return
            }
            ToastUtils2.show("图片获取失败")
        }

        override fun onCancel() {

        }

    }

    /**
     * Passes the path plus the item's duration, width and height to the caller's four-argument
     * lambda.
     */
    class VideoResultCallback(
        private val callback: (String, Long, Int, Int) -> Unit
    ) : OnResultCallbackListener<LocalMedia>{
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.show("视频获取失败")
                return
            }

            var path = getRealPath(result[0])
            if (FileUtils.isFileExists(path)) {
                // Duration, width and height are taken from the item exactly as LocalMedia reports
                // them.
                val duration = result[0].duration
                val width = result[0].width
                val height = result[0].height
                // Only a video with a known duration is accepted
                if (duration > 0) {
                    // For example, an existing file whose duration reads 0 skips this call and
                    // falls through to the toast.
                    callback.invoke(path!!, duration, width, height)
                    return
                }
            }
            // Reached when the file is missing or the duration is not positive.
            ToastUtils2.show("视频获取失败")
        }

        override fun onCancel() {

        }
    }

    @NeedPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startVideoGallery(activity: Activity?, resultBlock: (String, Long, Int, Int) -> Unit) {
        // Single-select video grid with four columns and no camera tile; isDirectReturnSingle
        // returns as soon as one item is tapped, without a confirm step.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideImageEngine.instanceOrCreate)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(false)
            .forResult(VideoResultCallback(resultBlock))
    }

    @NeedPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startCamera(activity: Activity?, resultBlock: (String) -> Unit) {
        // Opens the camera straight to image capture with no grid, so no image engine is set.
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .forResult(CameraResultCallback(resultBlock))
    }

    @NeedPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startGallery(fragment: Fragment?, resultBlock: (String) -> Unit) {
            // Same grid setup as the Activity version, but the selector is created from the
            // Fragment.
            PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.instanceOrCreate)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(FragmentImageCallback(resultBlock))
    }

    @NeedPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startGallery(activity: Activity?, resultBlock: (String) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instanceOrCreate)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(false)
            .forResult(ActivityImageCallback(resultBlock))
    }

    /**
     * A call with only activity and resultBlock resolves to the two-parameter overload above,
     * because Kotlin prefers a candidate that needs no default arguments. This overload runs only
     * when cancelBlock is passed explicitly.
     */
    @NeedPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startGallery(
        activity: Activity?,
        resultBlock: (String) -> Unit,
        cancelBlock: (() -> Unit)? = null
    ) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instanceOrCreate)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(false)
            .forResult(CancelableImageCallback(resultBlock, cancelBlock))
    }

    @NeedPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startCameraGallery(fragment: Fragment?, resultBlock: (String) -> Unit) {
        // isDisplayCamera(true) adds a capture tile to the grid, so the user can either shoot or
        // pick; that is why CAMERA is requested along with storage.
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instanceOrCreate)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .forResult(CameraImageCallback(resultBlock))
    }

    @NeedPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startCameraGallery(activity: Activity?, resultBlock: (String) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instanceOrCreate)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .forResult(ActivityCameraImageCallback(resultBlock))
    }

    // Resolves content URIs to a local file; returns null when no existing file is found
    fun getRealPath(media: LocalMedia): String? {
        // A plain file path that exists is returned unchanged. A content URI is first turned into
        // a file's absolute path, and the elvis return gives null at once if uri2File yields
        // nothing. Any path whose file does not exist also gives null.
        var path = media.availablePath
        if (PictureMimeType.isContent(path)) {
            val uri: Uri = Uri.parse(path)
            path = UriUtils.uri2File(uri)?.absolutePath ?: return null
        }
        if (FileUtils.isFileExists(path)) {
            return path
        }
        return null
    }

}
