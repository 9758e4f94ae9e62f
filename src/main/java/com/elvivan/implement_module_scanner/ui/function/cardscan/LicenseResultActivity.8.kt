package com.elvivan.implement_module_scanner.ui.function.cardscan

import BelbeNor.BitmapFileSaver
import BelbeNor.PicEditPathHelper
import app.realm.ToastHelper
import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.implement_module_scanner.utils.GaoQingUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity :
    Hilt_LicenseResultActivity<ActivityLicenseResultBinding>() {
    @JvmField
    @Autowired(name = "type")
    var mCameraType: Int = 0

    @JvmField
    @Autowired(name = "currentId")
    var mCurrentId: String? = null

    @JvmField
    @Autowired(name = "data")
    var mEditCropBeans: ArrayList<PicEditCropBean>? = null

    private val resultDir: String

    private var cardFilterMode: Int = 0

    companion object {
        fun getDefaultTypes(): List<Int> = defaultTypeList()
    }

    fun recognizeCard(
        leftUpX: Int,
        leftUpY: Int,
        rightUpX: Int,
        rightUpY: Int,
        rightDownX: Int,
        rightDownY: Int,
        isSingleCard: Boolean
    ) {
        setCardFilterMode(0)
        // Only the first bean is recognized, so "data" must be injected and non-empty, or this
        // line throws before any request is made.
        val sourcePath = mEditCropBeans!![0].sourcePath
        GaoQingUtil.requestHighDefinition(
            1,
            sourcePath,
            bindLifecycleOwner(),
            resultDir,
            leftUpX,
            leftUpY,
            rightUpX,
            rightUpY,
            rightDownX,
            rightDownY,
            { bitmap ->
                var processedBitmap = bitmap
                when {
                    mCameraType == 4 -> {
                        // 宽大于高时，原图与结果都旋转90度
                        if (bitmap.width > bitmap.height) {
                            // The source file is overwritten in place with the rotated copy, so it
                            // matches the rotated result and a later decode of sourcePath gets the
                            // new orientation.
                            BitmapFileSaver.rotateBitmap(
                                BitmapFactory.decodeFile(mEditCropBeans!![0].sourcePath),
                                90
                            ).let { rotated ->
                                BitmapFileSaver.saveBitmap(rotated, mEditCropBeans!![0].sourcePath)
                            }
                            // The check above reads the original width and height, so the result
                            // is rotated at most once per callback.
                            processedBitmap = BitmapFileSaver.rotateBitmap(processedBitmap, 90)
                        }
                    }

                    mCameraType == 6
                            || mCameraType == 7 -> {
                        // 宽小于高时，原图与结果都旋转-90度
                        if (bitmap.width < bitmap.height) {
                            BitmapFileSaver.rotateBitmap(
                                BitmapFactory.decodeFile(mEditCropBeans!![0].sourcePath),
                                -90
                            ).let { rotated ->
                                BitmapFileSaver.saveBitmap(rotated, mEditCropBeans!![0].sourcePath)
                            }
                            processedBitmap = BitmapFileSaver.rotateBitmap(processedBitmap, -90)
                        }
                    }

                    mCameraType == 0
                            || mCameraType == 8
                            || mCameraType == 1 -> {
                        // 连续两次补光处理
                        val lightBitmap = mEditCropBeans!![0].lightBitmapOther(
                            getScannerSdk(this@LicenseResultActivity),
                            getDisplayMode(this@LicenseResultActivity),
                            processedBitmap
                        )
                        // The second pass must take lightBitmap as input; passing processedBitmap
                        // again would discard the first pass.
                        processedBitmap = mEditCropBeans!![0].lightBitmapOther(
                            getScannerSdk(this@LicenseResultActivity),
                            getDisplayMode(this@LicenseResultActivity),
                            lightBitmap
                        )
                    }

                    else -> Unit
                }
                // This runs for every camera type; for filter types -7 and 0 it is the only path
                // updated, since no filter bitmap is made.
                PicEditPathHelper.ensureGaoqingPath(processedBitmap, mEditCropBeans!![0])
                if (mEditCropBeans!![0].picEditFilterBean.type != -7
                    && mEditCropBeans!![0].picEditFilterBean.type != 0
                ) {
                    val filterBitmap = mEditCropBeans!![0].getCardFilterBitmap(
                        this@LicenseResultActivity,
                        getScannerSdk(this@LicenseResultActivity),
                        getDisplayMode(this@LicenseResultActivity),
                        1
                    )
                    PicEditPathHelper.ensureFilterPath(filterBitmap, mEditCropBeans!![0])
                }
                refreshPreview(this@LicenseResultActivity)
            },
            {
                // 处理失败时使用原图
                mEditCropBeans!![0].isNeedClear = -1
                // On failure the unprocessed source image becomes the gaoqing image, so the
                // preview still shows something.
                val bitmap = BitmapFactory.decodeFile(mEditCropBeans!![0].sourcePath)
                PicEditPathHelper.ensureGaoqingPath(bitmap, mEditCropBeans!![0])
                refreshPreview(this@LicenseResultActivity)
                // Only single-card recognition shows a message; other failures fall back silently.
                if (isSingleCard) {
                    ToastHelper.show("识别失败，请稍后再试")
                }
            }
        )
    }

    fun dispatchEditCropBeans(editCropBeans: List<PicEditCropBean>, hasRecognized: Int) {
        // A null or empty id counts as a new result.
        if (mCurrentId.isNullOrEmpty()) {
            processNewResults(editCropBeans, hasRecognized)
        } else {
            processResults(editCropBeans, hasRecognized)
        }
    }

    fun applyFilterType(filterType: Int) {
        // Every bean gets the same filter type, replacing any type it had before.
        mEditCropBeans?.forEachIndexed { _, bean ->
            bean.picEditFilterBean.type = filterType
            val filterBitmap = bean.getCardFilterBitmap(
                this@LicenseResultActivity,
                createScannerSdk(),
                cardFilterMode,
                1
            )
            PicEditPathHelper.ensureFilterPath(filterBitmap, bean)
            // The second side is filtered with index 2, and only when sourceTwo is set.
            if (!bean.sourceTwo.isNullOrEmpty()) {
                PicEditPathHelper.ensureSourceTwoFilterPath(
                    bean.getCardFilterBitmap(
                        this@LicenseResultActivity,
                        createScannerSdk(),
                        cardFilterMode,
                        2
                    ), bean
                )
            }
            // This is called once per bean, so the views refresh after each bean is filtered.
            updateViewsOnUiThread()
        }
    }

}
