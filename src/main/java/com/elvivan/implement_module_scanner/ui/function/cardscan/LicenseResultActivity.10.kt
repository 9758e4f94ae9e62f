package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.implement_module_scanner.utils.GaoQingUtil
import com.intsig.scanner.ScannerSDK
import dagger.hilt.android.AndroidEntryPoint
import BelbeNor.BitmapFileSaver
import BelbeNor.PicEditPathHelper
import toast.show

@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity :
    BaseActivity<ActivityLicenseResultBinding>(ActivityLicenseResultBinding::inflate) {

    // 扫描类型
    @JvmField
    @Autowired(name = "type")
    var mCameraType = 0

    /**
     * Must be non-null with at least one item before recognize runs; every access uses !! and
     * index 0.
     */
    @JvmField
    @Autowired(name = "data")
    var mEditCropBeans: ArrayList<PicEditCropBean>? = null
    private val resultDir = ""

    private val scanner by lazy {
        ScannerSDK(this)
    }

    companion object {
        val defaultTypes: List<Int> =
            listOf(
                AppConstants.TypeIdCard,
                AppConstants.TypeBusinessCard,
                AppConstants.TypeInvoiceCommon,
                AppConstants.TypeExtractor
            )
    }


    /**
     * 识别逻辑
     */
    fun recognize(
        imageCount: Int,
        apiType: Int,
        enhanceMode: Int,
        roundImage: Int,
        dewarpImage: Int,
        correctDirection: Int,
        isSingleCard: Boolean
    ) {
        prepareCrop(0)
        prepareCrop(1)
        GaoQingUtil.recognize(
            1,
            mEditCropBeans!![0].sourcePath,
            bindLifecycleOwner(),
            resultDir,
            imageCount,
            apiType,
            enhanceMode,
            roundImage,
            dewarpImage,
            correctDirection,
            { scanResult ->
                val gauBitmap = if (mCameraType == 4) {
                    // For type 4 a landscape result is turned 90 degrees to portrait, and the
                    // source file on disk gets the same turn so source and result keep the same
                    // orientation.
                    if (scanResult.width > scanResult.height) {
                        var rotatedBitmap =
                            BitmapFileSaver.rotateBitmap(
                                BitmapFactory.decodeFile(mEditCropBeans!![0].sourcePath),
                                90
                            )
                        BitmapFileSaver.saveBitmap(rotatedBitmap, mEditCropBeans!![0].sourcePath)
                        rotatedBitmap = BitmapFileSaver.rotateBitmap(scanResult, 90)
                        rotatedBitmap
                    } else {
                        scanResult
                    }
                } else if (mCameraType == 7 ||
                    mCameraType == 6
                ) {
                    // For types 6 and 7 it is the opposite: a portrait result is turned -90
                    // degrees to landscape, and the source file is rewritten with the same turn.
                    if (scanResult.width < scanResult.height) {
                        val rotatedBitmap =
                            BitmapFileSaver.rotateBitmap(
                                BitmapFactory.decodeFile(mEditCropBeans!![0].sourcePath),
                                -90
                            )
                        BitmapFileSaver.saveBitmap(rotatedBitmap, mEditCropBeans!![0].sourcePath)

                        val finalRotatedBitmap = BitmapFileSaver.rotateBitmap(scanResult, -90)
                        finalRotatedBitmap
                    } else {
                        scanResult
                    }
                } else if (mCameraType == 0 || mCameraType == 8 ||
                    mCameraType == 1
                ) {
                    // The inner call's output is fed into the outer call, so lightBitmapOther is
                    // applied twice to the result.
                    mEditCropBeans!![0].lightBitmapOther(
                        scanner, mThreadContext, mEditCropBeans!![0].lightBitmapOther(
                            scanner, mThreadContext, scanResult
                        )
                    )
                } else {
                    scanResult
                }
                PicEditPathHelper.ensureGaoqingPath(gauBitmap, mEditCropBeans!![0])
                // The filter step runs only when the filter type is neither -7 nor 0; otherwise no
                // filter path is written.
                if (mEditCropBeans!![0].picEditFilterBean.type != -7 && mEditCropBeans!![0].picEditFilterBean.type != 0) {
                    val filterBitmap =
                        mEditCropBeans!![0].getCardFilterBitmap(this, scanner, mThreadContext, 1)
                    PicEditPathHelper.ensureFilterPath(filterBitmap, mEditCropBeans!![0])
                }
                refreshResult()
                setCardRects(
                    imageCount,
                    apiType,
                    enhanceMode,
                    roundImage,
                    dewarpImage,
                    correctDirection,
                    isSingleCard
                )
            },
            {
                // On failure the undecorated source image stands in as the high-quality image, so
                // the result view and card rects are still refreshed.
                mEditCropBeans!![0].isNeedClear = -1
                val highBitmap = BitmapFactory.decodeFile(mEditCropBeans!![0].sourcePath)
                PicEditPathHelper.ensureGaoqingPath(highBitmap, mEditCropBeans!![0])
                refreshResult()
                setCardRects(
                    imageCount,
                    apiType,
                    enhanceMode,
                    roundImage,
                    dewarpImage,
                    correctDirection,
                    isSingleCard
                )
                // The failure toast is shown only in single-card mode.
                if (isSingleCard) {
                    "识别失败，请稍后再试".show()
                }
            }
            )
    }

    fun notifyRecognition(cardCount: Int, success: Boolean) {
        // onRecognitionDone touches the UI, so it is posted to the main thread whichever thread
        // calls this.
        runOnUiThread { onRecognitionDone(cardCount, success) }
    }
}
