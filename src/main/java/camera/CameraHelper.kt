package camera

import android.app.Activity
import com.intsig.camera.CameraPreviewView
import com.intsig.camera.IntSigCamera
import listener.CameraListener

/**
 * Runs the scanner's single-mode camera on [previewView]: opens it, passes its events to the
 * listener and takes pictures. In batch mode the screen keeps collecting shots; otherwise one
 * shot ends the capture.
 */
class CameraHelper(private val activity: Activity, private val previewView: CameraPreviewView) {
    private var listener: CameraListener? = null
    private var camera: IntSigCamera? = null
    private var previewing = false

    /** Whether several shots are collected before going on. */
    private var batch = true
    val batchMode: Boolean get() = batch

    fun setListener(listener: CameraListener) {
        this.listener = listener
    }

    fun setBatchMode(batch: Boolean) {
        this.batch = batch
    }

    /** Makes the camera; the preview starts with [startPreview]. */
    fun initCamera() {
        camera = IntSigCamera(activity, previewView).apply {
            setListener(object : CameraListener {
                override fun onReady() {
                    listener?.onReady()
                }

                override fun onPictureTaken(path: String?) {
                    listener?.onPictureTaken(path)
                }

                override fun onError() {
                    previewing = false
                    listener?.onError()
                }
            })
        }
    }

    fun startPreview() {
        previewing = true
        camera?.start()
    }

    fun capture() {
        if (previewing) camera?.takePicture()
    }

    fun onResume() {
        if (previewing) camera?.resume()
    }

    fun onPause() {
        camera?.onPause()
    }

    fun onDestroy() {
        camera?.onDestroy()
        camera = null
        listener = null
    }
}
