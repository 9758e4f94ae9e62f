package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.os.bundleOf
import collection.ListUtils
import colorutil.contextColor
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import app.realm.CenterServicesUtils
import app.realm.ToastHelper
import dagger.hilt.android.AndroidEntryPoint
import com.elvivan.module.common.realm.RealmManager
import imaging.MergeTask
import me.charity.core.R
import merge.MergeCallback
import app.image.ScreenUtils
import BelbeNor.BitmapFileSaver
import BelbeNor.PicEditPathHelper
import BelbeNor.StoragePaths

@Route(path = "/scanner/fragment/PatchWorkActivity")
@AndroidEntryPoint
class LicenseResultActivity : BaseViewActivity<ActivityLicenseResultBinding>() {

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var cameraTypes: List<Int>
    }

    /**
     * Filled by ARouter from the "type" extra; stays 0 when the extra is absent.
     */
    @JvmField
    @Autowired(name = "type")
    var mCameraType = 0

    fun saveCroppedResult(cropBeans: MutableList<PicEditCropBean>, cardType: Int) {
        // Type 4 can be used without logging in
        if (cardType != 4 && !CenterServicesUtils.isLoggedIn()) {
            CenterServicesUtils.openPurchasePage(
                bundleOf("orderFrom" to "idcard")
            )
            return
        }
        showLoadingView("转换中...", false)
        ThreadUtils.Rtdcv6eJJ4n82hcm5M6m(object : ThreadUtils.Task<Bitmap?>() {
            override fun onCancel() {
                hideLoadingView()
            }

            override fun onFail(t: Throwable?) {
                hideLoadingView()
                ToastHelper.showToast("数据异常，请稍后再试")
            }

            override fun doInBackground(): Bitmap {
                // Branches on the routed mCameraType, not the cardType argument; cardType only
                // picks the layout for types outside both lists.
                return when(mCameraType){
                    0,
                    2,
                    4,
                    5,
                    6 -> {
                        buildCardBitmap(cropBeans,mCameraType)
                    }
                    1,
                    3,
                    7,
                    8 -> {
                        getCropBitmap(cropBeans,mCameraType)
                    }
                    else ->{
                        buildCardBitmap(cropBeans,cardType)
                    }
                }
            }


            override fun onSuccess(result: Bitmap?) {
                if (result == null) {
                    hideLoadingView()
                    ToastHelper.showToast("数据异常，请稍后再试")
                    return
                }

                // Only the first crop bean is saved and shown, so cropBeans must not be empty. A
                // timestamped name keeps each result from overwriting the last.
                if (cropBeans[0].filterPath.isNullOrEmpty()) {
                    cropBeans[0].filterPath = "${StoragePaths.getPictureDir()}resultImg-${System.currentTimeMillis()}.jpg"
                }

                BitmapFileSaver.saveBitmap(result, cropBeans[0].filterPath)
                updateImagePath(cropBeans[0].filterPath)

                // Types 1 and 2 dismiss the loading view and run prepareCardOutput before opening
                // the result page; other types open it with the loading view still showing.
                if(cardType == 2){
                    hideLoadingView()
                    prepareCardOutput(cardType) { openResultPage(cropBeans, cardType) }
                }else if(cardType == 1){
                    hideLoadingView()
                    prepareCardOutput(cardType) { openResultPage(cropBeans, cardType) }
                }else{
                    openResultPage(cropBeans, cardType)
                }
            }
        })
    }


    fun generateResultFile(path: String, resultName: String, callback: (String) -> Unit) {
        MergeTask(this, ListUtils.asList(path), StoragePaths.getDocumentDir(), resultName, object : MergeCallback {
            override fun onStart() {
            }

            override fun onLoginSuccess(success: Boolean, path: String?) {
                // Success is judged by the returned path alone, and the callback runs only with a
                // non-empty path.
                if (path.isNullOrEmpty()) {
                    hideLoadingView()
                    ToastHelper.showToast("制作失败，请稍后重试")
                } else {
                    callback(path)
                }
            }
        }).execute()
    }

    /**
     * Centers the first crop on an A4 page (210 × 297 mm). The default card is 85 × 54 mm, giving
     * a left offset of (210 − 85) / 2 = 62.5 mm.
     */
    fun composeLicensePage(cropBeans: MutableList<PicEditCropBean>, resultType: Int): Bitmap {
        // Page size, default image size and corner radius
        val width = ScreenUtils.mmToPx(210)
        val height = ScreenUtils.mmToPx(297)
        var licenseWidth = ScreenUtils.mmToPx(85)
        var licenseHeight = ScreenUtils.mmToPx(54)
        val padding = ScreenUtils.preciseMmToPx(3.5897f)
        when (resultType) {
            0 -> {
                licenseWidth = ScreenUtils.mmToPx(88)
                licenseHeight = ScreenUtils.mmToPx(56)
            }
            2 -> {
                licenseWidth = ScreenUtils.mmToPx(151)
                licenseHeight = ScreenUtils.mmToPx(212)
            }
            4 -> {
                licenseWidth = ScreenUtils.mmToPx(177)
                licenseHeight = ScreenUtils.mmToPx(252)
            }
            5 -> {
                licenseWidth = ScreenUtils.mmToPx(151)
                licenseHeight = ScreenUtils.mmToPx(208)
            }
            6 -> {
                licenseWidth = ScreenUtils.mmToPx(176)
                licenseHeight = ScreenUtils.mmToPx(60)
            }
        }
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        //绘制背景
        canvas.drawColor(contextColor(this, R.color.white))

        //绘制cropBean
        val scaleBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeFile(PicEditPathHelper.getPath(cropBeans[0])),
            licenseWidth,
            licenseHeight,
            false
        )
        // Type 4 keeps square corners; every other type is rounded by padding.
        val dstBitmap = if (resultType == 4) {
            scaleBitmap
        } else {
            roundCornerBitmap(scaleBitmap, padding)
        }
        canvas.drawBitmap(
            dstBitmap,
            (width - licenseWidth) * 1.0f / 2f,
            height * 1.0f / 2f - licenseHeight / 2,
            null
        )
        return bitmap
    }

    fun runCardSaveFlow(cropBeans: List<PicEditCropBean>, cardType: Int) {
        RealmManager.execute(
            { realm -> saveCardToRealm(cropBeans, realm) },
            { onCameraTypeChanged(cardType)})
    }
}
