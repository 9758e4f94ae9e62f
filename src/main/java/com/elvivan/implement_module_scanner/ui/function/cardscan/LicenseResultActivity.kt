package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import app.realm.ToastHelper
import viewext.applyVisibility

@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity: BaseActivity<ActivityLicenseResultBinding>() {

    @JvmField
    @Autowired(name = "data")
    var mEditCropBeans: ArrayList<PicEditCropBean>? = null

    /**
     * This stays 0 when the route carries no "type" extra.
     */
    @JvmField
    @Autowired(name = "type")
    var mCameraType: Int = 0

    @JvmField
    @Autowired(name = "images")
    var mImagePaths: ArrayList<String>? = null

    @JvmField
    @Autowired(name = "currentId")
    var mCurrentId: String? = null

    private var renameFolderPopup: RenameFolderXPopup? = null
    private var resultPath: String? = null
    /**
     * A new random name is drawn for each activity instance, so a recreated activity gets a
     * different directory.
     */
    private val resultDir = UUID.randomUUID().toString()

    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
        const val MODE_FOUR = 4

        val cardTypeResIds: List<Int> = listOf(
                R.string.single_card, R.string.id_card,
                R.string.reg_book, R.string.reg_book_double,
                R.string.business_license, R.string.pass_port,
                R.string.driver_license, R.string.driving_license, R.string.double_cards
        )

        // @JvmStatic also makes this a static method on the activity's Java class.
        @JvmStatic
        fun onRecognizingClick(view: View) {
            ToastHelper.showShort("\u8bc6\u522b\u4e2d\uff0c\u8bf7\u7a0d\u540e")
        }
    }

    /**
     * The popup is built only when the value is first read. The listener is attached once, at
     * creation.
     */
    private val cardFilterXpopupLazy = lazy {
        CardFilterXpopup(this@LicenseResultActivity).also { popup ->
            popup.setListener(CardFilterListener(this@LicenseResultActivity))
        }
    }

    /**
     * -1 lies outside MODE_ONE..MODE_FOUR and marks that no mode has been chosen yet.
     */
    private var cardFilterMode: Int = -1

    /**
     * This starts as true, so exiting is allowed until something clears the flag.
     */
    private val canExit = lazy {
        AtomicBoolean(true)
    }

    private var imagePath = ""

    // Shows the first loading overlay centred on the first card view.
    private fun showLoadingFirstOverFirstCard() {
        applyVisibility(mBinding.loadingFirst, true)
        // The cast assumes loadingFirst sits directly inside a ConstraintLayout and throws
        // otherwise. Pinning all four edges to one view centres the overlay on it.
        val layoutParams = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftToLeft = mBinding.firstCardView.id
        layoutParams.rightToRight = mBinding.firstCardView.id
        layoutParams.topToTop = mBinding.firstCardView.id
        layoutParams.bottomToBottom = mBinding.firstCardView.id
        // Assigning the params back requests a new layout. Changing the fields alone would not
        // move the overlay until something else relayouts.
        mBinding.loadingFirst.layoutParams = layoutParams
        // Glide.with(this) ties the load to this activity's lifecycle, so it is cancelled when the
        // activity is destroyed.
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

    // Shows the second loading overlay centred on the second card view.
    private fun showLoadingSecondOverSecondCard() {
        applyVisibility(mBinding.loadingSecond, true)
        val layoutParams = mBinding.loadingSecond.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftToLeft = mBinding.secondCardView.id
        layoutParams.rightToRight = mBinding.secondCardView.id
        layoutParams.topToTop = mBinding.secondCardView.id
        layoutParams.bottomToBottom = mBinding.secondCardView.id
        mBinding.loadingSecond.layoutParams = layoutParams
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingSecondImage)
    }

    // Shows the first loading overlay centred on the single card view.
    private fun showLoadingFirstOverSingleCard() {
        // loadingFirst is also anchored by the first-card and license-card helpers, so whichever
        // helper runs last decides where it shows.
        applyVisibility(mBinding.loadingFirst, true)
        val layoutParams = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftToLeft = mBinding.singleCardView.id
        layoutParams.rightToRight = mBinding.singleCardView.id
        layoutParams.topToTop = mBinding.singleCardView.id
        layoutParams.bottomToBottom = mBinding.singleCardView.id
        mBinding.loadingFirst.layoutParams = layoutParams
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

    // Shows the first loading overlay centred on the license card view.
    private fun showLoadingFirstOverLicenseCard() {
        applyVisibility(mBinding.loadingFirst, true)
        val layoutParams = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftToLeft = mBinding.licenseCardView.id
        layoutParams.rightToRight = mBinding.licenseCardView.id
        layoutParams.topToTop = mBinding.licenseCardView.id
        layoutParams.bottomToBottom = mBinding.licenseCardView.id
        mBinding.loadingFirst.layoutParams = layoutParams
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

    // Shows the first loading overlay centred on the result card view.
    private fun showLoadingFirstOverResultCard() {
        applyVisibility(mBinding.loadingFirst, true)
        val layoutParams = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftToLeft = mBinding.resultCardView.id
        layoutParams.rightToRight = mBinding.resultCardView.id
        layoutParams.topToTop = mBinding.resultCardView.id
        layoutParams.bottomToBottom = mBinding.resultCardView.id
        mBinding.loadingFirst.layoutParams = layoutParams
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

}
