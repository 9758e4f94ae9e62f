package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.graphics.BitmapFactory
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FfhhhmZWeTT8hZ5d8Trm
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.module.res.R
import dagger.hilt.android.AndroidEntryPoint
import ext.applyVisibility
import java.util.ArrayList
import BelbeNor.BitmapFileSaver
import BelbeNor.StoragePaths
import util.WordConverter

@Route(path = "/scanner/fragment/PatchWorkActivity")
@AndroidEntryPoint
class LicenseResultActivity : BaseEditResultActivity<ActivityLicenseResultBinding>() {

    private var cardFilterMode = 0

    @JvmField
    @Autowired(name = "data")
    var mEditCropBeans: java.util.ArrayList<PicEditCropBean>? = null

    /**
     * Pins loadingSecond to all four edges of loadingFirst, which centers it over that view.
     * Reassigning layoutParams makes the new constraints take effect.
     */
    private fun layoutLoadingFirst(act: LicenseResultActivity) {
        act.mBinding.loadingSecond.applyVisibility(true)
        val layoutParams = act.mBinding.loadingSecond.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftToLeft = act.mBinding.loadingFirst.id
        layoutParams.rightToRight = act.mBinding.loadingFirst.id
        layoutParams.topToTop = act.mBinding.loadingFirst.id
        layoutParams.bottomToBottom = act.mBinding.loadingFirst.id
        act.mBinding.loadingSecond.layoutParams = layoutParams
        Glide.with(act)
            .load(R.mipmap.card_loading_pic)
            .into(act.mBinding.loadingImage)
    }

    /**
     * Same as layoutLoadingFirst, but centers loadingSecond over actName.
     */
    private fun layoutLoadingSecond(act: LicenseResultActivity) {
        act.mBinding.loadingSecond.applyVisibility(true)
        val layoutParams1 = act.mBinding.loadingSecond.layoutParams as ConstraintLayout.LayoutParams
        layoutParams1.leftToLeft = act.mBinding.actName.id
        layoutParams1.rightToRight = act.mBinding.actName.id
        layoutParams1.topToTop = act.mBinding.actName.id
        layoutParams1.bottomToBottom = act.mBinding.actName.id
        act.mBinding.loadingSecond.layoutParams = layoutParams1
        Glide.with(act)
            .load(R.mipmap.card_loading_pic)
            .into(act.mBinding.loadingImage)
    }

    private fun invokeWithText(confirmFun: (String) -> Unit, s: String) {
        confirmFun(s)
    }

    // Copies every image of each bean to a new temp file and points the bean at the copy
    private fun copyEditCropFiles(act: LicenseResultActivity) {
        // Requires mEditCropBeans to be set before this runs. Each bean is changed in place, so
        // callers holding the same beans see the new paths afterwards.
        act.mEditCropBeans!!.forEachIndexed { index, bean ->
            FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("复制临时文件", "1-- 原图", bean.sourcePath)
            if (!bean.sourcePath.isNullOrEmpty()) {
                // Example: index 0, a source named a.jpg, at millis 1000 gives pictureDir +
                // "0copySourceTemp-1000a.jpg". The index prefix keeps two beans with the same file
                // name from colliding within one millisecond.
                val sourcePathTemp =
                    StoragePaths.getPictureDir() + "${index}copySourceTemp-${System.currentTimeMillis()}${
                        StoragePaths.getFileName(
                            bean.sourcePath
                        )
                    }"
                // decodeFile returns null when the file is missing or not a decodable image, and
                // that null is passed on to saveBitmap.
                val bitmap = BitmapFactory.decodeFile(bean.sourcePath)
                BitmapFileSaver.saveBitmap(bitmap, sourcePathTemp)
                // The path is switched only after the copy is written, so later edits touch the
                // copy and never the file first handed in.
                bean.sourcePath = sourcePathTemp
            }
            FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("复制临时文件", "1 -- 滤镜图", bean.sourceFilterPath)
            if (!bean.sourceFilterPath.isNullOrEmpty()) {
                val sourcePathTemp =
                    StoragePaths.getPictureDir() + "${index}copySourceFilterTemp-${System.currentTimeMillis()}${
                        StoragePaths.getFileName(
                            bean.sourceFilterPath
                        )
                    }"
                val bitmap = BitmapFactory.decodeFile(bean.sourceFilterPath)
                BitmapFileSaver.saveBitmap(bitmap, sourcePathTemp)
                bean.sourceFilterPath = sourcePathTemp
            }
            FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("复制临时文件", "1 -- 智能高清", bean.gaoqingPath)
            if (!bean.gaoqingPath.isNullOrEmpty()) {
                val sourcePathTemp =
                    StoragePaths.getPictureDir() + "${index}copyGaoqingFilterTemp-${System.currentTimeMillis()}${
                        StoragePaths.getFileName(
                            bean.gaoqingPath
                        )
                    }"
                val bitmap = BitmapFactory.decodeFile(bean.gaoqingPath)
                BitmapFileSaver.saveBitmap(bitmap, sourcePathTemp)
                bean.gaoqingPath = sourcePathTemp
            }


            FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("复制临时文件", "2 == 原图", bean.sourceTwo)
            if (!bean.sourceTwo.isNullOrEmpty()) {
                val sourcePathTemp =
                    StoragePaths.getPictureDir() + "${index}copySourceTwoTemp-${System.currentTimeMillis()}${
                        StoragePaths.getFileName(
                            bean.sourceTwo
                        )
                    }"
                val bitmap = BitmapFactory.decodeFile(bean.sourceTwo)
                BitmapFileSaver.saveBitmap(bitmap, sourcePathTemp)
                bean.sourceTwo = sourcePathTemp
            }
            FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("复制临时文件", "2 == 滤镜图", bean.sourceTwoFilterPath)
            if (!bean.sourceTwoFilterPath.isNullOrEmpty()) {
                val sourcePathTemp =
                    StoragePaths.getPictureDir() + "${index}copySourceTwoFilterTemp-${System.currentTimeMillis()}${
                        StoragePaths.getFileName(
                            bean.sourceTwoFilterPath
                        )
                    }"
                val bitmap = BitmapFactory.decodeFile(bean.sourceTwoFilterPath)
                BitmapFileSaver.saveBitmap(bitmap, sourcePathTemp)
                bean.sourceTwoFilterPath = sourcePathTemp
            }
            FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("复制临时文件", "2 == 智能高清", bean.gaoqingTwoPath)
            if (!bean.gaoqingTwoPath.isNullOrEmpty()) {
                val sourcePathTemp =
                    StoragePaths.getPictureDir() + "${index}copyGaoqingTwoFilterTemp-${System.currentTimeMillis()}${
                        StoragePaths.getFileName(
                            bean.gaoqingTwoPath
                        )
                    }"
                val bitmap = BitmapFactory.decodeFile(bean.gaoqingTwoPath)
                BitmapFileSaver.saveBitmap(bitmap, sourcePathTemp)
                bean.gaoqingTwoPath = sourcePathTemp
            }

            FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("复制临时文件", "3 +++ 结果图", bean.filterPath)
            if (!bean.filterPath.isNullOrEmpty()) {
                val sourcePathTemp =
                    StoragePaths.getPictureDir() + "${index}copyFilterTemp-${System.currentTimeMillis()}${
                        StoragePaths.getFileName(
                            bean.filterPath
                        )
                    }"
                val bitmap = BitmapFactory.decodeFile(bean.filterPath)
                BitmapFileSaver.saveBitmap(bitmap, sourcePathTemp)
                bean.filterPath = sourcePathTemp
            }
            ThreadUtils.runOnUiThread {
                // Every bean posts a task, but only the one for the last index hides the loading
                // view and builds the view. With an empty list no task is posted, so neither step
                // runs.
                if (act.mEditCropBeans!!.size == index + 1) {
                    // 最后一次
                    act.hideLoadingView()
                    act.initView()
                }
            }
        }

    }

    private fun saveWordFile(
        resultPath: String,
        wordFileName: String,
        act: LicenseResultActivity,
        confirmFun: (String) -> Unit
    ) {
        WordConverter.convertToWord(
            resultPath, wordFileName,
            object : WordConverter.ConvertCallback {

                // On success the converted file's path is passed to confirmFun.
                override fun onSuccess(wordFilePath: String) {
                    act.invokeWithText(confirmFun, wordFilePath)
                }

                // On failure confirmFun is not called. A toast is shown only when a message is
                // present.
                override fun onError(errorMessage: String?) {
                    errorMessage?.toastShow()
                }
            })
    }

}
