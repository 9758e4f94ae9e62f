package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.common.applyVisibility
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup
import com.elvivan.module.res.R
import dagger.hilt.android.AndroidEntryPoint
import imageloader.ImageLoader

/**
 * ARouter resolves this activity by this path string, so callers must navigate with it exactly as
 * written, whatever the class name says.
 */
@Route(path = "/scanner/fragment/PatchWorkActivity")
@AndroidEntryPoint
class LicenseResultActivity : Hilt_LicenseResultActivity<ActivityLicenseResultBinding>() {

    companion object {
        const val MODE_FOUR = 4
        const val MODE_TWO = 2
        const val MODE_THREE = 3
        const val MODE_ONE = 1
        /**
         * Shared by every instance; reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var typeList: List<Int>
    }


    @JvmField
    @Autowired(name = "type")
    var mCameraType = 0

    @JvmField
    var renameFolderPopup: RenameFolderXPopup? = null

    /**
     * Re-anchors the shared first overlay to all four edges of the container, so it covers exactly
     * that card. Reassigning layoutParams requests a new layout; editing the params object alone
     * would not.
     */
    private fun showLoadingOverType7First() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardFirstContainerType7.id
        params.rightToRight = mBinding.cardFirstContainerType7.id
        params.topToTop = mBinding.cardFirstContainerType7.id
        params.bottomToBottom = mBinding.cardFirstContainerType7.id
        mBinding.loadingFirst.layoutParams = params
        ImageLoader.create(this)
            .loadGif(R.mipmap.card_loading_pic)
            .into(mBinding.loadingFirstImage)
    }

    private fun showLoadingOverType2() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardContainerType2.id
        params.rightToRight = mBinding.cardContainerType2.id
        params.topToTop = mBinding.cardContainerType2.id
        params.bottomToBottom = mBinding.cardContainerType2.id
        mBinding.loadingFirst.layoutParams = params
        ImageLoader.create(this)
            .loadGif(R.mipmap.card_loading_pic)
            .into(mBinding.loadingFirstImage)
    }

    private fun processCardLater(index: Int) {
        processCard(index)
    }

    /**
     * 显示对应类型布局
     */
    private fun showCardLoading(index: Int) {
        // The empty click listener consumes taps on the mask, so views beneath it get no clicks
        // while loading shows.
        mBinding.loadingMask.visibility = View.VISIBLE
        mBinding.loadingMask.setOnClickListener {

        }
        when (mCameraType) {
            0 -> {
                LogUtils.ZB6WeeRU4d2ZBtJev18o("双卡证动画", "0000", "====")
                mBinding.cardTipType0.visibility = View.INVISIBLE
                // The tip hides at once, but the overlay is placed in a posted task that runs
                // after work already queued for the container.
                mBinding.cardContainerType0.post { showLoadingOverType0() }
            }

            1 -> {
                if (index == 0) {
                    LogUtils.ZB6WeeRU4d2ZBtJev18o("双卡证动画", "1111", "====")
                    mBinding.cardFirstTipType1.visibility = View.INVISIBLE
                    mBinding.cardFirstContainerType1.post { showLoadingOverType1First() }
                } else {
                    LogUtils.ZB6WeeRU4d2ZBtJev18o("双卡证动画", "2222", "====")
                    mBinding.cardSecondTipType1.visibility = View.INVISIBLE
                    mBinding.cardSecondContainerType1.post {
                        showLoadingOverType1Second()
                    }
                }
            }

            2 -> {
                mBinding.cardTipType2.visibility = View.INVISIBLE
                mBinding.cardContainerType2.post { showLoadingOverType2() }
            }

            3 -> {
                if (index == 0) {
                    mBinding.cardFirstTipType3.visibility = View.INVISIBLE
                    mBinding.cardFirstContainerType3.post { showLoadingOverType3First() }
                } else {
                    mBinding.cardSecondTipType3.visibility = View.INVISIBLE
                    mBinding.cardSecondContainerType3.post {
                        showLoadingOverType3Second()
                    }
                }
            }

            4 -> {
                mBinding.cardTipType4.visibility = View.INVISIBLE
                mBinding.cardContainerType4.post { showLoadingOverType4() }
            }

            5 -> {
                mBinding.cardTipType5.visibility = View.INVISIBLE
                mBinding.cardContainerType5.post { showLoadingOverType5() }
            }

            6 -> {
                mBinding.cardTipType6.visibility = View.INVISIBLE
                mBinding.cardContainerType6.post { showLoadingOverType6() }
            }

            7 -> {
                if (index == 0) {
                    mBinding.cardFirstTipType7.visibility = View.INVISIBLE
                    mBinding.cardFirstContainerType7.post { showLoadingOverType7First() }
                } else {
                    mBinding.cardSecondTipType7.visibility = View.INVISIBLE
                    mBinding.cardSecondContainerType7.post { showLoadingOverType7Second() }
                }
            }

            8 -> {
                if (index == 0) {
                    mBinding.cardFirstTipType8.visibility = View.INVISIBLE
                    mBinding.cardFirstContainerType8.post { showLoadingOverType8First() }
                } else {
                    mBinding.cardSecondTipType8.visibility = View.INVISIBLE
                    mBinding.cardSecondContainerType8.post { showLoadingOverType8Second() }
                }
            }
        }
    }

    /**
     * Same as processCardLater except it passes true as the second argument.
     */
    private fun processCardForced(index: Int) {
        processCard(index, true)
    }

    private fun showLoadingOverType5() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardContainerType5.id
        params.rightToRight = mBinding.cardContainerType5.id
        params.topToTop = mBinding.cardContainerType5.id
        params.bottomToBottom = mBinding.cardContainerType5.id
        mBinding.loadingFirst.layoutParams = params
        ImageLoader.create(this)
            .loadGif(R.mipmap.card_loading_pic)
            .into(mBinding.loadingFirstImage)
    }

    /**
     * Second cards use loadingSecond rather than loadingFirst, so both cards of a pair can show
     * loading at once.
     */
    private fun showLoadingOverType1Second() {
        mBinding.loadingSecond.applyVisibility(true)
        val params = mBinding.loadingSecond.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardSecondContainerType1.id
        params.rightToRight = mBinding.cardSecondContainerType1.id
        params.topToTop = mBinding.cardSecondContainerType1.id
        params.bottomToBottom = mBinding.cardSecondContainerType1.id
        mBinding.loadingSecond.layoutParams = params
        ImageLoader.create(this)
            .loadGif(R.mipmap.card_loading_pic)
            .into(mBinding.loadingSecondImage)
    }
}
