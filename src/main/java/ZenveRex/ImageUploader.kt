package ZenveRex

import upload.ImageBean

/**
 * Uploader reached as a singleton by the recognition presenters; the work is done by
 * [app.imageselect.ImageUploader] (answers on the main thread).
 */
class ImageUploader private constructor() {

    /** Progress-style callback: onSuccess with the url (or onError), then onComplete. */
    interface UploadCallback {
        fun onProgress(current: Long, total: Long)
        fun onSuccess(url: String?)
        fun onComplete()
        fun onError(error: String?)
    }

    /** Uploads the picture as it is. */
    fun upload(path: String, callback: UploadCallback) {
        app.imageselect.ImageUploader.uploadFile(path, object : com.elvivan.implement_module_scanner.utils.leohelp.UploadCallback {
            override fun onSuccess(url: String) {
                callback.onSuccess(url)
                callback.onComplete()
            }

            override fun onFail(errorMsg: String?) {
                callback.onError(errorMsg)
                callback.onComplete()
            }
        })
    }

    /** Uploads the picture, as a compressed JPEG when compress is set. */
    fun upload(path: String, compress: Boolean, callback: upload.UploadCallback) {
        val listener = object : com.elvivan.implement_module_scanner.utils.leohelp.UploadCallback {
            override fun onSuccess(url: String) = callback.onSuccess(ImageBean(url))

            override fun onFail(errorMsg: String?) = callback.throwError(errorMsg)
        }
        if (compress) app.imageselect.ImageUploader.compressJpegAndUpload(path, listener)
        else app.imageselect.ImageUploader.uploadFile(path, listener)
    }

    companion object {
        private val sharedInstance by lazy { ImageUploader() }

        @JvmStatic
        fun getInstance(): ImageUploader = sharedInstance
    }
}
