package listener

/** What the ID-photo camera reports: ready to shoot, a picture saved at path, or no camera. */
interface CameraListener {
    fun onReady()
    fun onPictureTaken(path: String?)
    fun onError()
}
