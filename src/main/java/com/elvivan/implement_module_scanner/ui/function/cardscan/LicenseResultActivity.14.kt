package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.os.Bundle
import app.realm.ToastHelper
import app.ui.contextString
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FfhhhmZWeTT8hZ5d8Trm
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import BelbeNor.TimeFormatter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity : Hilt_LicenseResultActivity<ActivityLicenseResultBinding>() {

    var resultPath: String? = null

    @JvmField
    @Autowired(name = "type")
    var mCameraType: Int = 0

    @JvmField
    @Autowired(name = "currentId")
    var mCurrentId: String? = null

    @JvmField
    @Autowired(name = "data")
    var mEditCropBeans: ArrayList<PicEditCropBean>? = null

    @JvmField
    @Autowired(name = "images")
    var mImagePaths: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.ncJvrZF1OdOBdZvZ5L6Z(this@LicenseResultActivity, false).apply {
            vUoIJn6vvMZLhJ2RUeeO(true)
            vF2FnrOFWvZo5oUJ1vtr(mBinding.titleBar)
            rWFTZ6OJI1dZ2cZJ818M()
        }

        resultPath=mCurrentId
        FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("数据为空的", "1111",mImagePaths.isNullOrEmpty(),mEditCropBeans.isNullOrEmpty())
        // Nothing to show without either image paths or crop data
        if (mImagePaths.isNullOrEmpty()&&mEditCropBeans.isNullOrEmpty()){
            ToastHelper.show("数据异常")
            // Return right after finish() so no click listeners or title setup run on an activity
            // that is closing.
            finish()
            return
        }

        addOnClickListener(
            mBinding.ivBack,
            mBinding.complite,
            mBinding.toImage,
            mBinding.toPdf,
            mBinding.toWrod,
            mBinding.toFilter,
            mBinding.imgSingleClose,
            mBinding.imgIdfrontClose,
            mBinding.imgIdbackClose,
            mBinding.imgBookletClose,
            mBinding.imgBookletfrontClose,
            mBinding.imgBookletbackClose,
            mBinding.imgBusinessClose,
            mBinding.imgPassportClose,
            mBinding.imgDriverClose,
            mBinding.imgDrivingfrontClose,
            mBinding.imgDrivingbackClose,
            mBinding.imgDoublecardFrontClose,
            mBinding.imgDoublecardBackClose,
            mBinding.imgSignle,
            mBinding.imgIdCardFront,
            mBinding.imgIdCardBack,
            mBinding.imgBooklet,
            mBinding.imgBookletFront,
            mBinding.imgBookletBack,
            mBinding.imgBusiness,
            mBinding.imgPassport,
            mBinding.imgDriverCard,
            mBinding.imgDrivingFront,
            mBinding.imgDrivingBack,
            mBinding.imgDoublecardFront,
            mBinding.imgDoublecardBack,
        )

        // With no id, the title is built from the camera type label and the current time. With an
        // id, that id is passed to titleView instead.
        if (mCurrentId.isNullOrEmpty()) {
            // Throws if mCameraType falls outside cameraTypeLabels.
            mBinding.titleView.text = contextString(this@LicenseResultActivity,cameraTypeLabels[mCameraType])+" "+TimeFormatter.formatTime(System.currentTimeMillis())
        }else{
            mBinding.titleView.foldId=mCurrentId
        }

        mBinding.titleView.setEditEnabled(true)
        loadCropBeans()
        setRequestTag("newAuthe14d152eecaf1f49")
    }

}
