package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.callback2.RealmOutFileUtils
import app.ui.ArouterHost
import app.ui.common.visible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FfhhhmZWeTT8hZ5d8Trm
import com.bumptech.glide.Glide
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.module.bean.arealm.RealmFileBean
import com.elvivan.module.bean.arealm.RealmFoldBean
import com.elvivan.module.res.R
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import io.realm.kotlin.where
import java.util.UUID

@Route(path = "/scanner/fragment/PatchWorkActivity")
@AndroidEntryPoint
class LicenseResultActivity : BaseActivity<ActivityLicenseResultBinding>() {
    @Autowired(name = "currentId")
    @JvmField
    var mCurrentId: String? = null

    @Autowired(name = "type")
    @JvmField
    var mCameraType: Int = -1

    lateinit var imagePath: String

    var cardFilterMode = 0

    protected var resultPath: String? = null

    // Centers the loading overlay over the result area and shows the loading animation.
    private fun setupResultLoadingLayout() {
        val view = mBinding.loadingFirst
        view.visible(true)
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.resultLayout.id
        params.rightToRight = mBinding.resultLayout.id
        params.topToTop = mBinding.resultLayout.id
        params.bottomToBottom = mBinding.resultLayout.id
        // Reassigning the params makes the changed constraints take effect.
        mBinding.loadingFirst.layoutParams = params
        Glide.with(this).load(R.mipmap.card_loading_pic).into(mBinding.loadingImage)

    }

    // Centers the loading overlay over the content area and shows the loading animation.
    private fun setupLoadingLayout() {
        val view = mBinding.loadingFirst
        view.visible(true)
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.contentLayout.id
        params.rightToRight = mBinding.contentLayout.id
        params.topToTop = mBinding.contentLayout.id
        params.bottomToBottom = mBinding.contentLayout.id
        mBinding.loadingFirst.layoutParams = params
        Glide.with(this).load(R.mipmap.card_loading_pic).into(mBinding.loadingImage)

    }

    // Stores the cropped pages as a card folder; runs inside a Realm transaction.
    private fun saveCardToRealm(data: MutableList<PicEditCropBean>,realm: Realm){
        val foldBean: RealmFoldBean? = if (mCurrentId.isNullOrEmpty()) {
            RealmFoldBean().apply {
                id = UUID.randomUUID().toString()
                title = mBinding.title.text.toString()
                folderType = 9
                cardType = mCameraType
                // This assigns the activity's mCurrentId, not a field of the folder, so later
                // navigation passes the new folder's id.
                mCurrentId = id
            }
        } else {
            val foldBean =  realm.where<RealmFoldBean>()
                .equalTo("id", mCurrentId).findFirst()
            // If the id is not stored yet, a folder is created under that same id so the id held
            // by the activity stays valid.
            if (foldBean == null) {
                RealmFoldBean().apply {
                    id = mCurrentId
                    title = mBinding.title.text.toString()
                    folderType = 9
                    cardType = mCameraType
                }

            } else {
                foldBean.title = mBinding.title.text.toString()
                realm.copyFromRealm(foldBean)
            }
        }
        for (cropBean in data) {
            // Stops at the first page with no source path; that page and every page after it are
            // not saved.
            if (TextUtils.isEmpty(cropBean.sourcePath)){
                break
            }

            val fileBean = RealmFileBean().apply {
                id = UUID.randomUUID().toString()
                title = mBinding.title.text.toString()
                originalImage = cropBean.sourcePath
                cutOriginalImage = cropBean.gaoqingPath
                sourceFilterPath = cropBean.sourceFilterPath
                sourceTwo = cropBean.sourceTwo
                cutOriginalTwoImage = cropBean.gaoqingTwoPath
                sourceTwoFilterPath = cropBean.sourceTwoFilterPath
                image = cropBean.filterPath
                imagePath = cropBean.filterPath
                type = cropBean.picEditFilterBean.type
            }
            foldBean?.images?.add(fileBean)
        }
        foldBean?.apply {
            // At least one page must have been added; last() throws on an empty list.
            coverImage = images.last()?.image
        }
        // Base name of the title, without a trailing "(n)" counter.
        val index =  mBinding.title.text.toString().indexOf("(")
        var shortFileName =  if(index == -1){
            mBinding.title.text.toString()
        }else{
            (mBinding.title.text.toString()).substring(0 ,index)
        }
        // When the callback runs, its title replaces the folder title before the folder is
        // written.
        RealmOutFileUtils.checkDuplicate("title",shortFileName,realm) { newTitle ->
            shortFileName = newTitle
            foldBean?.title = newTitle
        }
        // Every branch above yields a folder, so the non-null assertion holds.
        realm.insertOrUpdate(foldBean!!)
    }

    companion object {
        val longCountDownTimer: List<Int> = mutableListOf()
    }


    /**
     * The type picks the destination: 4 for identify, 3 for auto-source, and 1 or 2 for PDF
     * results.
     */
    private fun handlePDFResult(isDelete: Boolean, type: Int) {
        hideLoadingView()
        if (isDelete) {
            // Crop files are removed before navigating away.
            deleteCropFiles()
        }
        when (type) {
            4 -> {

                ArouterHost.navigate(
                    this,
                    "/scanner/activity/MainActivity",
                    bundleOf(
                        "type" to CameraExActivity.TYPE_IDENTIFY,
                        "currentId" to mCurrentId
                    ),
                    true
                )

            }
            3 -> {

                // Reads the lateinit imagePath, which throws if it was never assigned.
                ArouterHost.navigate(
                    this,
                    "/scanner/activity/MainActivity",
                    bundleOf(
                        "type" to 900,
                        "currentId" to mCurrentId,
                        "auto_source" to imagePath
                    ),
                    true
                )

            }
            1, 2 -> {
                FfhhhmZWeTT8hZ5d8Trm.ZB6WeeRU4d2ZBtJev18o("我真有点看不太懂了",resultPath.isNullOrEmpty())
                // With no result path, the user goes back to PDF scanning instead of the results
                // screen.
                if (resultPath.isNullOrEmpty()) {
                    ArouterHost.navigate(
                        this,
                        "/scanner/activity/MainActivity",
                        bundleOf(
                            "type" to CameraExActivity.TYPE_SCAN_PDF
                        ),
                        true
                    )
                } else {
                    ArouterHost.navigate(
                        this,
                        "/scanner/fragment/DocumentResultsActivity",
                        null,
                        true
                    )
                }
            }
        }
    }
}
