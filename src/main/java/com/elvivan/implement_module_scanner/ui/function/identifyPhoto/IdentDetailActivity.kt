/*
 * Shows the details of one identification item received as an IdentBean and lets the user supply a
 * photo for it. onCreate fills the sample image, description, size, height, file limit and
 * background colour list from the bean and its routeParamId parameters. A photo can come from the
 * gallery picker, which sends the bean and the chosen file path on to the result screen. It can
 * also come from the camera screen, opened by its button or by an event with code "704", which
 * receives the bean and a "from" tag. Every forward navigation passes the same bean under the key
 * "bean".
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto

import AspectSupport.ClickThrottle
import me.charity.core.aop.RequiresPermissions as Permission
import BelbeNor.ImageUtils
import utils.getUrlParam
import BelbeNor.GlideImageEngine
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import app.realm.ToastHelper
import router.navigateTo as navigate
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.elvivan.implement_module_scanner.databinding.ActivityIdentDetailBinding
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import com.luck.picture.lib.basic.PictureSelector
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import event.MessageEvent
import com.luck.picture.lib.config.SelectMimeType
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.adapter.DetailColorAdapter
import me.charity.core.base.activity.BaseBindingActivity as BaseActivity
import java.util.ArrayList

@AndroidEntryPoint
@Route(path = "/scanner/IdentDetailActivity")
class IdentDetailActivity : BaseActivity<ActivityIdentDetailBinding>() {

    /**
     * Set by the ARouter injector from the "bean" intent extra; when it is null, onCreate binds
     * nothing and neither button gets a click listener.
     */
    @JvmField
    @Autowired(name = "bean")
    var mBean: IdentBean? = null

    private val colorAdapter by lazy { DetailColorAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mBean != null) {
            addOnClickListener(mBinding.btnFromImage, mBinding.btnFromCamera)
            // The !! assertion requires name to be non-null whenever a bean is present, or
            // onCreate throws.
            setTitle(mBean?.name!!)
            Glide.with(mBinding.ivMaterial).load(mBean?.materialUrl).into(mBinding.ivMaterial)
            // Each line parses routeParamId with getUrlParam and reads one key; a missing key
            // gives null, and the text view shows nothing.
            mBinding.tvDescription.text = mBean?.routeParamId.getUrlParam()["description"]
            // Example: a wide value "295,413" becomes "295*413px", and on the next line a high
            // value "25,35" becomes "25x35mm".
            mBinding.tvSize.text = mBean?.routeParamId.getUrlParam()["wide"]?.replace(",", "*")?.plus("px")
            mBinding.tvHeight.text = mBean?.routeParamId.getUrlParam()["high"]?.replace(",", "x")?.plus("mm")
            mBinding.tvFileMaxSize.text = mBean?.routeParamId.getUrlParam()["file_max_size"]
            mBinding.rvColor.adapter = colorAdapter

            LogUtils.e("当前没有数据吗", mBean?.bg_color?.size, "=====")
            colorAdapter.setList(mBean?.bg_color)
        }

    }

    /**
     * Only the string code "704" is handled; it opens the camera screen exactly as the camera
     * button does.
     */
    override fun messageEventBusMain(messageEvent: MessageEvent) {
        if (messageEvent.code == "704") {
            addPhoto()
        }
    }


    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @ClickThrottle
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_from_image -> {
                selectImage()
            }

            R.id.btn_from_camera -> {
                addPhoto()
            }
        }
    }


    /**
     * Opens the gallery for exactly one image, with the camera tile hidden and five columns; the
     * annotation lists the storage permissions tied to this call.
     */
    @Permission(value = [Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE])
    fun selectImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageEngine(GlideImageEngine.instanceOrCreate)
            .isDisplayCamera(false)
            .setImageSpanCount(5)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Cancelling the picker leaves this screen as it is.
                override fun onCancel() {
                }

                override fun onResult(result: ArrayList<LocalMedia>) {
                    // With both the minimum and maximum set to one, the first entry is the picked
                    // image; if no file exists at its path, a toast is shown and no navigation
                    // happens.
                    if (!FileUtils.isFileExists(result[0].path)) {
                        ToastHelper.show("路径异常，请稍后再试~")
                        return
                    }
                    navigateToResult(result[0].realPath)
                }
            })
    }

    /**
     * 跳转到结果页面
     */
    private fun navigateToResult(path: String) {
        // The result screen gets the same bean plus the image path under "result".
        navigate("/scanner/IdentResultActivity", bundleOf(
            "bean" to mBean,
            "result" to path
        ))
    }

    @Permission(value = [Manifest.permission.CAMERA])
    private fun addPhoto() {
        // The camera screen receives the bean and the "identPhoto" tag under "from"; nothing here
        // waits for a result from it.
        navigate("/scanner/NormalCameraActivity", bundleOf(
            "bean" to mBean,
            "from" to "identPhoto"
        ))
    }

    /**
     * 处理图像结果
     */
    private fun handleImageResult(activityResult: ActivityResult?) {
        if (activityResult?.resultCode == Activity.RESULT_OK) {
            activityResult.data?.let { intent ->
                val imgList = intent.getStringArrayListExtra("data")
                val isFrontCamera = intent.getBooleanExtra("isFront", false)

                // 检查imgList是否为空或null
                if (imgList.isNullOrEmpty()) return

                // 统一路径处理
                val processedPath = if (isFrontCamera) {
                    ImageUtils.flipAndSaveImage(imgList[0])
                } else {
                    imgList[0]
                }
                navigateToResult(processedPath)
            }
        }
    }

}
