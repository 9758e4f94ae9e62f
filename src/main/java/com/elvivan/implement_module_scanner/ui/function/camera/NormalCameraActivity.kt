/*
 * Shows a camera preview and passes the photo taken, or a picture chosen from the gallery, as a
 * file path to the identification result screen, but only when the activity was opened with from
 * set to "identPhoto". The IntSigCamera held in mCamera is built lazily on the preview view and
 * started in onCreate. It is then paused, resumed and destroyed along with the activity. Its
 * listener calls initView once ready, and that reveals the controls. Taps are routed through
 * onClick, where the flash cycles through three modes and a lens flag decides whether a photo is
 * mirrored first.
 */
package com.elvivan.implement_module_scanner.ui.function.camera

import AspectSupport.ClickThrottle
import me.charity.core.aop.RequiresPermissions as NeedsPermission
import android.Manifest
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.intsig.camera.IntSigCamera
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.elvivan.implement_module_scanner.databinding.ActivityCameraBinding
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.FileUtils
import BelbeNor.GlideImageEngine as ImageLoaderEngine
import listener.CameraListener
import com.luck.picture.lib.config.SelectMimeType
import app.ui.ArouterHost
import com.luck.picture.lib.basic.PictureSelector
import app.realm.ToastHelper
import BelbeNor.ImageUtils
import utils.fadeTo
import me.charity.core.base.activity.BaseBindingActivity as BaseActivity

@AndroidEntryPoint
@Route(path = "/scanner/NormalCameraActivity")
class NormalCameraActivity :
    BaseActivity<ActivityCameraBinding>() {

    /**
     * Filled from the "bean" extra by the injector and passed unchanged to the result screen.
     */
    @JvmField
    @Autowired(name = "bean")
    var mBean: IdentBean? = null

    /**
     * Selects the flow; only "identPhoto" changes the layout and leads to navigation.
     */
    @JvmField
    @Autowired(name = "from")
    var from: String = ""

    /**
     * Starts on auto; each flash tap advances it by one, modulo 3.
     */
    var flashMode = 2 // 0-OFF 1-ON 2-Auto

    // The camera opens on the back lens; each switch flips this.
    private var isFrontCamera = false

    override fun isCreateBaseTitleBar(): Boolean = false

    // 动画运行中不响应拍照、选图点击
    private var animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply { setDuration(0) }
    val selectedImages: List<String> = ArrayList()
    /**
     * With selectedImages empty, the gallery opens for 1 - 0 = 1 image.
     */
    val maxSelectNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while the preview is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        addOnClickListener(
            mBinding.close,
            mBinding.takePhoto,
            mBinding.inputImage,
            mBinding.flashLight,
            mBinding.cameraSwitch,
        )
        // First read of the lazy property, so the camera and its listener are built here, after
        // the bindings above have been used.
        mCamera.start()
    }
    /**
     * Lazy so that mBinding.previewView is read only on first use rather than during construction.
     */
    val mCamera by lazy {
        IntSigCamera(this, mBinding.previewView).apply {
            setListener(object : CameraListener {
                override fun onReady() {
                    initView()
                }

                override fun onPictureTaken(path: String?) {
                    // A null or empty path is dropped and no screen opens.
                    if (!path.isNullOrEmpty()) {
                        // A front camera shot is mirrored before use.
                        if (isFrontCamera) { // 前置摄像头
                            goToIdentResult(ImageUtils.flipAndSaveImage(path))
                        } else {
                            goToIdentResult(path)
                        }
                    }
                }

                // A camera start failure shows a toast and closes the activity.
                override fun onError() {
                    ToastHelper.show("SDK初始化失败！")
                    this@NormalCameraActivity.finish()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCamera.onDestroy()
    }

    /**
     * Forwarded so the camera pauses with the activity and, in onResume below, resumes with it.
     */
    override fun onPause() {
        super.onPause()
        mCamera.onPause()
    }

    override fun onResume() {
        super.onResume()
        mCamera.resume()
    }

    fun initView() {
        mBinding.takePhoto.fadeTo()
        mBinding.inputImage.fadeTo()
        mBinding.flashLight.fadeTo()
        mBinding.cameraSwitch.fadeTo()
        // The identPhoto flow shows its tip, hides the flash button and asks for a 720×1280
        // preview.
        if (from == "identPhoto") {
            mBinding.identPhotoTip.visibility = View.VISIBLE
            mBinding.flashLight.visibility = View.GONE
            mCamera.setPreviewWidth(720)
            mCamera.setPreviewHeight(1280)
        }
    }

    /**
     * Opens the result screen with the bean and the photo path under "result"; for any other from
     * value the call does nothing.
     */
    private fun goToIdentResult(path: String) {
        if (from == "identPhoto") {
            ArouterHost.navigate(
                this@NormalCameraActivity,
                "/scanner/IdentResultActivity",
                bundleOf("bean" to mBean, "result" to path),
                true
            )
        }
    }

    @NeedsPermission(value = [Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE])
    fun selectImage(selectNum: Int, selecMin: Int = 1) {
        // Opens an image-only gallery with no camera tile and five thumbnails per row, allowing
        // between selecMin and selectNum picks.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(selectNum)
            .setMinSelectNum(selecMin)
            .setImageEngine(ImageLoaderEngine.instanceOrCreate)
            .isDisplayCamera(false)
            .setImageSpanCount(5)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                }

                // Only the first pick is used; its path is checked for existence, but realPath is
                // what gets forwarded.
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    if (FileUtils.isFileExists(result[0].path)) {
                        val path = result[0].realPath
                        goToIdentResult(path)
                    } else {
                        ToastHelper.show("路径异常，请稍后再试~")
                    }
                }
            })
    }

    @ClickThrottle
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.close -> {
                finish()
            }
            R.id.take_photo -> {
                // Ignored while the animator runs or once ten images are held.
                if (!animator.isRunning && selectedImages.size < 10)
                    mCamera.takePicture()
            }
            R.id.input_image -> {
                if (!animator.isRunning && selectedImages.size < maxSelectNum) {
                    selectImage(maxSelectNum - selectedImages.size)
                }
            }
            R.id.flash_light -> {
                // From the default 2, taps go 0 (off), 1 (on), 2 (auto), each setting the preview
                // light and the button's icon.
                flashMode = (flashMode + 1) % 3
                val drawable: Drawable?
                when (flashMode) {
                    0 -> {
                        mBinding.previewView.turnLightOff()
                        drawable = getDrawable(com.elvivan.module.res.R.mipmap.camera_flash_close)
                    }
                    1 -> {
                        mBinding.previewView.turnLightOn()
                        drawable = getDrawable(com.elvivan.module.res.R.mipmap.camera_flash_light)
                    }
                    2 -> {
                        mBinding.previewView.turnLightAuto()
                        drawable = getDrawable(com.elvivan.module.res.R.mipmap.camera_flash_auto)
                    }
                    else -> drawable = getDrawable(com.elvivan.module.res.R.mipmap.camera_flash_auto)
                }
                mBinding.flashLight.apply {
                    // The icon is placed as the top compound drawable at its intrinsic size.
                    setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                }
            }
            R.id.camera_switch -> {
                // The front/back flag read in onPictureTaken flips on every switch.
                isFrontCamera = !isFrontCamera
                // The flash button's visibility flips on each lens switch.
                mBinding.flashLight.visibility = if (mBinding.flashLight.isVisible) View.GONE else View.VISIBLE
                mBinding.previewView.switchCamera()
            }
        }
    }

}
