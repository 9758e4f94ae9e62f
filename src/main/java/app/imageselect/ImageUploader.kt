/*
 * Uploads a local image file through the shared OssUploader instance and reports the outcome to an
 * UploadCallback on the UI thread. Each entry point first prepares the file to send: it compresses
 * it with ImageCompressor to JPEG, PNG or the compressor's default format, copies a webp-named
 * file to a .png path, or sends it as it is. It then hands that path to the uploader. Every
 * uploader callback is translated the same way: a non-empty URL goes to listener.onSuccess, while
 * a null or empty URL and an upload failure both go to listener.onFailure with one fixed message.
 * Start and progress events are ignored.
 */
package app.imageselect

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import app.image.ImageCompressor
import storage.PathResolver
import com.elvivan.module.common.util.OssUploader
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.elvivan.implement_module_scanner.utils.leohelp.UploadCallback

object ImageUploader {
    @JvmStatic
    fun compressJpegAndUpload(path: String, listener: UploadCallback) {
        // The compressor gets the application context from Utils.getApp(). The path it returns,
        // not the caller's path, is what gets uploaded. Here JPEG is requested explicitly.
        val stringPath = ImageCompressor.compressImage(Utils.getApp(), path, Bitmap.CompressFormat.JPEG)
        // The markers "0000", "1111" and "2222" under one log tag separate the before-upload,
        // success and failure entries of an upload.
        LogUtils.e("看看当前什么情况", "0000",path,stringPath)
        OssUploader.getInstance().uploadFile(stringPath, object : OssUploader.UploadCallback {
            override fun onSuccess(imageUrl: String?) {
                LogUtils.e("看看当前什么情况", "1111",imageUrl)
                // A success that carries a null or empty URL is treated as a failure, so
                // listener.onSuccess only ever receives a non-empty string.
                if (imageUrl.isNullOrEmpty()) {
                    // runOnUiThread makes the listener run on the main thread whichever thread the
                    // uploader calls back on, so listener code can touch views.
                    ThreadUtils.runOnUiThread {
                        listener.onFailure("图片上传失败，请稍后再试")
                    }
                } else {
                    ThreadUtils.runOnUiThread {
                        listener.onSuccess(imageUrl)
                    }
                }
            }

            // errorMsg is not passed on, so the listener sees the same fixed message here as for
            // an empty URL.
            override fun onFailed(errorMsg: String?) {
                LogUtils.e("看看当前什么情况", "2222")
                ThreadUtils.runOnUiThread {
                    listener.onFailure("图片上传失败，请稍后再试")
                }
            }

            // Start and progress events are dropped, so listeners only learn the final outcome.
            override fun onStart() {
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {
            }
        })
    }
    @JvmStatic
    fun convertWebpAndUpload(path: String, listener: UploadCallback) {
        LogUtils.e("看看当前什么情况", "0000",path)
        // Starts as the caller's path and is replaced only for webp input. No compression happens
        // in this method.
        var uploadPath = path
        // webp files are copied to a .png path in the picture directory before uploading
        if (path.endsWith("webp")) {
            // For example, with a millisecond clock value of 12345 the target becomes pictureDir +
            // "picture-filter-12345.png". The timestamp gives calls made in different milliseconds
            // different names.
            val newPath = PathResolver.pictureDir + "picture-filter-" + System.currentTimeMillis() + ".png"
            // The bytes are copied as they are, so the uploaded .png file holds the original webp
            // data. Only the name and folder change, and the source file stays in place.
            FileUtils.copy(path, newPath)
            uploadPath = newPath
        }
        OssUploader.getInstance().uploadFile(uploadPath, object : OssUploader.UploadCallback {
            override fun onSuccess(imageUrl: String?) {
                LogUtils.e("看看当前什么情况", "1111",imageUrl)
                if (imageUrl.isNullOrEmpty()) {
                    ThreadUtils.runOnUiThread {
                        listener.onFailure("图片上传失败，请稍后再试")
                    }
                } else {
                    ThreadUtils.runOnUiThread {
                        listener.onSuccess(imageUrl)
                    }
                }
            }

            override fun onFailed(errorMsg: String?) {
                LogUtils.e("看看当前什么情况", "2222")
                ThreadUtils.runOnUiThread {
                    listener.onFailure("图片上传失败，请稍后再试")
                }
            }

            override fun onStart() {
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {
            }
        })
    }
    @JvmStatic
    fun compressAndUpload(path: String, listener: UploadCallback) {
        // No format argument is given, so whatever default ImageCompressor.compressImage uses
        // decides the output format.
        val stringPath = ImageCompressor.compressImage(Utils.getApp(), path)
        LogUtils.e("看看当前什么情况", "0000",path,stringPath)
        OssUploader.getInstance().uploadFile(stringPath, object : OssUploader.UploadCallback {
            override fun onSuccess(imageUrl: String?) {
                LogUtils.e("看看当前什么情况", "1111",imageUrl)
                if (imageUrl.isNullOrEmpty()) {
                    ThreadUtils.runOnUiThread {
                        listener.onFailure("图片上传失败，请稍后再试")
                    }
                } else {
                    ThreadUtils.runOnUiThread {
                        listener.onSuccess(imageUrl)
                    }
                }
            }

            override fun onFailed(errorMsg: String?) {
                LogUtils.e("看看当前什么情况", "2222")
                ThreadUtils.runOnUiThread {
                    listener.onFailure("图片上传失败，请稍后再试")
                }
            }

            override fun onStart() {
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {
            }
        })
    }
    @JvmStatic
    fun compressPngAndUpload(path: String, listener: UploadCallback) {
        // PNG is requested here, so the uploaded file is the compressor's PNG output rather than
        // the source file.
        val stringPath =
            ImageCompressor.compressImage(Utils.getApp(), path, Bitmap.CompressFormat.PNG)
        LogUtils.e("看看当前什么情况", "0000",path,stringPath)
        OssUploader.getInstance().uploadFile(stringPath, object : OssUploader.UploadCallback {
            override fun onSuccess(imageUrl: String?) {
                LogUtils.e("看看当前什么情况", "1111",imageUrl)
                if (imageUrl.isNullOrEmpty()) {
                    ThreadUtils.runOnUiThread {
                        listener.onFailure("图片上传失败，请稍后再试")
                    }
                } else {
                    ThreadUtils.runOnUiThread {
                        listener.onSuccess(imageUrl)
                    }
                }
            }

            override fun onFailed(errorMsg: String?) {
                LogUtils.e("看看当前什么情况", "2222")
                ThreadUtils.runOnUiThread {
                    listener.onFailure("图片上传失败，请稍后再试")
                }
            }

            override fun onStart() {
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {
            }
        })
    }
    @JvmStatic
    fun uploadFile(path: String, listener: UploadCallback) {
        // The caller's file is sent without compression or copying. The path appears twice only to
        // keep the same log layout as the other methods.
        LogUtils.e("看看当前什么情况", "0000",path,path)
        // The callback mapping is the same as in the other methods: non-empty URL to onSuccess,
        // and everything else to onFailure with the fixed message.
        OssUploader.getInstance().uploadFile(path, object : OssUploader.UploadCallback {
            override fun onSuccess(imageUrl: String?) {
                LogUtils.e("看看当前什么情况", "1111",imageUrl)
                if (imageUrl.isNullOrEmpty()) {
                    ThreadUtils.runOnUiThread {
                        listener.onFailure("图片上传失败，请稍后再试")
                    }
                } else {
                    ThreadUtils.runOnUiThread {
                        listener.onSuccess(imageUrl)
                    }
                }
            }

            override fun onFailed(errorMsg: String?) {
                LogUtils.e("看看当前什么情况", "2222")
                ThreadUtils.runOnUiThread {
                    listener.onFailure("图片上传失败，请稍后再试")
                }
            }

            override fun onStart() {
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {
            }
        })
    }
    /** The counting photo goes up as a compressed JPEG. */
    @JvmStatic
    fun uploadCountImage(path: String, listener: UploadCallback) = compressJpegAndUpload(path, listener)

    /** A feedback screenshot goes up as it is. */
    @JvmStatic
    fun uploadFeedbackImage(path: String, listener: UploadCallback) = uploadFile(path, listener)

    /**
     * Behaves like uploadFile but writes no log entry before the upload starts. Only the order in
     * which the overrides are declared differs, which does not change behaviour.
     */
    @JvmStatic
    fun uploadImage(path: String, listener: UploadCallback) {
        OssUploader.getInstance().uploadFile(path, object : OssUploader.UploadCallback {
            override fun onFailed(errorMsg: String?) {
                LogUtils.e("看看当前什么情况", "2222")
                ThreadUtils.runOnUiThread {
                    listener.onFailure("图片上传失败，请稍后再试")
                }
            }

            // The same empty-URL check applies here, so a success with no URL still reaches the
            // listener as onFailure.
            override fun onSuccess(imageUrl: String?) {
                LogUtils.e("看看当前什么情况", "1111",imageUrl)
                if (imageUrl.isNullOrEmpty()) {
                    ThreadUtils.runOnUiThread {
                        listener.onFailure("图片上传失败，请稍后再试")
                    }
                } else {
                    ThreadUtils.runOnUiThread {
                        listener.onSuccess(imageUrl)
                    }
                }
            }

            override fun onStart() {
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {
            }
        })
    }
}
