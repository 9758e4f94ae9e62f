package upload

/** Outcome of [ZenveRex.ImageUploader.upload] with a compress flag: the uploaded picture, or a message. */
interface UploadCallback {
    fun onSuccess(image: ImageBean)

    fun throwError(msg: String?)
}
