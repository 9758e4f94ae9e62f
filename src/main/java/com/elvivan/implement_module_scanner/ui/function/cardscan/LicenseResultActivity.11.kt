package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.graphics.BitmapFactory
import android.view.View
import com.elvivan.module.common.realm.RealmManager
import app.realm.ToastHelper
import app.ui.common.applyVisibility
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.implement_module_scanner.utils.GaoQingUtil
import dagger.hilt.android.AndroidEntryPoint
import BelbeNor.PicEditPathHelper
import imagetools.bitmapRotate
import imagetools.saveBitmap

@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity :
    Hilt_LicenseResultActivity<ActivityLicenseResultBinding>() {

    @Autowired(name = "data")
    @JvmField
    var mEditCropBeans: ArrayList<PicEditCropBean>? = null

    @Autowired(name = "type")
    @JvmField
    var mCameraType = 0

    var resultPath: String? = null

    private lateinit var resultDir: String

    fun recognizeCard2(
        x1: Int,
        y1: Int,
        x2: Int,
        y2: Int,
        x3: Int,
        y3: Int,
        isSingleCard: Boolean
    ) {
        showCameraTypeLayoutDelayed(1)
        // Corner points are for the second image (sourceTwo); the result is then adjusted per
        // camera type before it is stored on the bean.
        GaoQingUtil.processImage(1, mEditCropBeans!![0].sourceTwo, bindLifecycleOwner(), resultDir, x1, y1, x2, y2, x3, y3, onSuccess = { thirdBitmap ->
            var thirdBitmap = thirdBitmap
            when (mCameraType) {
                4 -> {
                    // Type 4 wants portrait. A landscape result is turned 90 degrees, e.g.
                    // 1600x1000 becomes 1000x1600, and the file at sourceTwo is overwritten turned
                    // the same way so both agree.
                    if (thirdBitmap.width > thirdBitmap.height) {
                        val originBitmap =
                            BitmapFactory.decodeFile(mEditCropBeans!![0].sourceTwo)
                        val bitmap = bitmapRotate(originBitmap, 90)
                        saveBitmap(bitmap, mEditCropBeans!![0].sourceTwo)
                        thirdBitmap = bitmapRotate(thirdBitmap, 90)
                    }
                }
                7, 6 -> {
                    // Types 7 and 6 want landscape, so a portrait result and its source file are
                    // turned back by 90 degrees.
                    if (thirdBitmap.width < thirdBitmap.height) {
                        val originBitmap =
                            BitmapFactory.decodeFile(mEditCropBeans!![0].sourceTwo)
                        val bitmap = bitmapRotate(originBitmap, -90)
                        saveBitmap(bitmap, mEditCropBeans!![0].sourceTwo)
                        thirdBitmap = bitmapRotate(thirdBitmap, -90)
                    }
                }
                0, 8, 1 -> {
                    thirdBitmap = mEditCropBeans!![0].lightBitmapOther(
                        scannerSDK,
                        mThreadContext,
                        thirdBitmap
                    )

                    // This pass works on the output of the one above, so the effect is applied
                    // twice.
                    thirdBitmap = mEditCropBeans!![0].lightBitmapOther(
                        scannerSDK,
                        mThreadContext,
                        thirdBitmap
                    )
                }

            }
            PicEditPathHelper.ensureGaoqingTwoPath(thirdBitmap, mEditCropBeans!![0])

            if (mEditCropBeans!![0].picEditFilterBean.type != -7 && mEditCropBeans!![0].picEditFilterBean.type != 0) {
                // A filtered copy is only stored when the filter type is neither -7 nor 0.
                PicEditPathHelper.ensureSourceTwoFilterPath(
                    mEditCropBeans!![0].getCardFilterBitmap(
                        this,
                        scannerSDK,
                        mThreadContext,
                        2
                    ), mEditCropBeans!![0]
                )
            }
            onCardProcessed()
        }, onError = {
            mEditCropBeans!![0].isNeedClear = -1
            PicEditPathHelper.ensureGaoqingTwoPath(
                BitmapFactory.decodeFile(mEditCropBeans!![0].sourcePath), mEditCropBeans!![0]
            )
            onCardProcessed()
            if(isSingleCard){
                // On failure the bean falls back to the unprocessed sourcePath image with
                // isNeedClear = -1, and onCardProcessed still runs. Only the single-card flow
                // shows this toast.
                ToastHelper.showToast("识别失败，请稍后再试")
            }
        })
    }

    fun processResults(
        cropBeans: List<PicEditCropBean>,
        index: Int
    ) {

        // onCropBeansSaved runs from the callback, only after saveCropBeans has had the realm.
        RealmManager.execute(
            { realm ->
                saveCropBeans(this, cropBeans, realm)
            },
            {
                onCropBeansSaved(this, index)
            }
        )
    }


    fun updateLoadingLayout(index: Int) {
        mBinding.loadSplashAd.visibility = View.GONE
        when (mCameraType) {
            // These types use only the first loading view; types 1, 3, 7 and 8 pick a view by
            // index.
            0, 2, 4, 5, 6 -> {
                mBinding.loadingFirst.applyVisibility(false)
            }
            1, 3, 7, 8 -> {
                if (index == 0){
                    mBinding.loadingFirst.applyVisibility(false)
                }
                else{
                    mBinding.loadingSecond.applyVisibility(false)
                }
            }
        }
    }


    fun initScannerSdk(key: String?) {
        ThreadUtils.r4hemdr65OmW8T1m5ZeF(object : ThreadUtils.Task<Int>() {
            override fun doInBackground(): Int {
                return scannerSDK.initSDK(
                    this@LicenseResultActivity,
                    key
                )
            }

            override fun onSuccess(result: Int?) {
                // mThreadContext is only set once initSDK has returned; on failure or cancel it
                // stays unset.
                mThreadContext = scannerSDK.initThreadContext()
            }

            override fun onCancel() {
            }

            override fun onFail(e: Throwable?) {
            }

        })
    }

    /**
     * 将识别结果导入word中
     */
    fun exportWord(resultPath: String, wordFileName: String, confirmFun: (String) -> Unit) {
        ThreadUtils.raIL6RRh465LBh2WfdaI().execute(Runnable {
            writeWord(
                resultPath,
                wordFileName, this,
                confirmFun
            )
        })
    }

    companion object {
        /**
         * The getter calls cameraTypeList() on every access.
         */
        val typeList: List<Int>
            get() = cameraTypeList()
    }

    fun showCameraTypeLayoutDelayed(index: Int) {
        mBinding.loadSplashAd.postDelayed({
            showCameraTypeLayout(this@LicenseResultActivity, index)
        }, 350)

    }

    val cardFilterXpopup by lazy { CardFilterXpopup(this@LicenseResultActivity) }

}
