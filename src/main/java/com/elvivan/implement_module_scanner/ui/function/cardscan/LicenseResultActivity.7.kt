package com.elvivan.implement_module_scanner.ui.function.cardscan

import com.lxj.xpopup.XPopup

import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogUtils
import files.TempFiles
import org.aspectj.lang.JoinPoint
import router.ArouterHost

//证件照的
@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity : CommonBindingActivity<ActivityLicenseResultBinding>() {


    @JvmField
    @Autowired(name = "type")
    var mCameraType = 0

    @JvmField
    @Autowired(name = "data")
    var mEditCropBeans: ArrayList<PicEditCropBean>? = null
    /**
     * 加载裁切图bean数据文件
     */
    fun loadCropBeans() {
        // With no beans there is nothing to prepare, so the views are set up directly and no
        // loading view is shown.
        if (mEditCropBeans.isNullOrEmpty()) {
            initView()
        } else {
            showLoadingView("正在加载文件", false)
            // Filtered images are produced off the main thread and written back into the same
            // beans, so the UI is refreshed only once, after the whole list is done.
            ThreadUtils.raIL6RRh465LBh2WfdaI().execute(Runnable {
                mEditCropBeans?.forEachIndexed { index, editCropBean ->
                    if (editCropBean.filterPath.isNullOrEmpty()) {
                        FileUtils.getFileByPath(editCropBean.sourceFilterPath)?.let {
                            editCropBean.filterPath = mCameraType.formatFilterPic(editCropBean.type, it, index,false)
                        }
                    }
                    // The second side is processed only when it has a source image, and it is
                    // always formatted with type 1 instead of the bean's own type.
                    if (editCropBean.filterTwoPath.isNullOrEmpty()&& editCropBean.sourceTwoFilterPath.isNullOrEmpty().not()) {
                        FileUtils.getFileByPath(editCropBean.sourceTwoFilterPath)?.let {
                            editCropBean.filterTwoPath = mCameraType.formatFilterPic(1, it, index,false)
                        }
                    }
                }
                // Still on the worker thread here, so the views must be updated through the UI
                // thread.
                updateViewsOnUiThread()
            })
        }
    }

    fun updateViewsOnUiThread() {
        runOnUiThread { showResultImages(this) }
    }



    /**
     * 删除裁切图资源
     */
    fun deleteCropFiles() {
        mEditCropBeans?.forEachIndexed { _, it ->
            TempFiles.deleteTempPath(it.sourcePath)
            TempFiles.deleteTempPath(it.gaoqingPath)
            TempFiles.deleteTempPath(it.sourceFilterPath)
            TempFiles.deleteTempPath(it.sourceTwo)
            TempFiles.deleteTempPath(it.gaoqingTwoPath)
            TempFiles.deleteTempPath(it.sourceTwoFilterPath)
            TempFiles.deleteTempPath(it.filterPath)
        }
    }

    /**
     * 显示滤镜选择弹框
     */
    fun showFilterPopup() {
        // The popup starts from the first bean's filter type, so at least one bean is required
        // here.
        getCardFilterXpopup().updateFilter(mEditCropBeans!![0].picEditFilterBean.type, false)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(true)//点击外部允许消失
            .dismissOnBackPressed(true)//按返回键消失
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .autoFocusEditText(true)
            .autoOpenSoftInput(true)
            .asCustom(getCardFilterXpopup()).show()
    }

    companion object {

        @JvmStatic
        fun types(): List<Int>{
            return getTypeList()
        }

        @JvmStatic
        fun onClick_aroundBody0(activity: LicenseResultActivity, v: View, joinPoint: JoinPoint) {
            activity.superOnClick(v)
            when (v.id) {
                R.id.iv_back -> {
                    activity.onBackPressed()
                }
                // The four save buttons differ only in the mode number passed; all of them require
                // the bean list to be non-null.
                R.id.complite -> activity.saveCroppedResult(activity.mEditCropBeans!!, 4)
                R.id.toImage -> activity.saveCroppedResult(activity.mEditCropBeans!!, 3)
                R.id.toPdf -> activity.saveCroppedResult(activity.mEditCropBeans!!, 2)
                R.id.toWrod -> activity.saveCroppedResult(activity.mEditCropBeans!!, 1)
                R.id.toFilter -> activity.showFilterPopup()
                R.id.img_driver_close, R.id.img_driver_card, R.id.img_passport_close, R.id.img_passport, R.id.img_business_close, R.id.img_business, R.id.img_booklet_close, R.id.img_booklet, R.id.img_single_close, R.id.img_signle ->
                    ArouterHost.navigate(activity, "/scanner/activity/SimpleCameraExActivity",
                            bundleOf("mFunctionId" to CameraExActivity.TYPE_IDENTIFY, "subId" to activity.mCameraType))
                // Back-side images reopen the camera with editPosi 1 so only that side is
                // replaced; front-side images use 0, and single images pass no position.
                R.id.img_doublecard_back_close, R.id.img_doublecard_back, R.id.img_drivingback_close, R.id.img_driving_back, R.id.img_bookletback_close, R.id.img_booklet_back, R.id.img_idback_close, R.id.img_idCard_back ->
                    ArouterHost.navigate(activity, "/scanner/activity/SimpleCameraExActivity",
                            bundleOf("mFunctionId" to CameraExActivity.TYPE_IDENTIFY, "subId" to activity.mCameraType, "editPosi" to 1))
                R.id.img_doublecard_front_close, R.id.img_doublecard_front, R.id.img_drivingfront_close, R.id.img_driving_front, R.id.img_bookletfront_close, R.id.img_booklet_front, R.id.img_idfront_close, R.id.img_idCard_front -> ArouterHost.navigate(activity,
                        "/scanner/activity/SimpleCameraExActivity",
                        bundleOf("mFunctionId" to CameraExActivity.TYPE_IDENTIFY, "subId" to activity.mCameraType, "editPosi" to 0))
            }
        }

    }
}
