/*
 * Shows scanned cards and certificates for mCameraType 0 to 8, then saves them. Types 1, 3, 7 and
 * 8 carry a front and a back image in one PicEditCropBean; the other types carry one image. On
 * create the code either filters crop beans that were passed in, on an IO thread, or builds a bean
 * from the passed image paths and runs GaoQingUtil recognition on the front and then the back,
 * rotating or brightening each result by type before showResultImages redraws. The output buttons
 * compose the images onto one A4-sized bitmap, can turn it into a PDF or Word file after a rename
 * dialog, save the card folder in Realm and navigate through handlePDFResult. Every stage reads
 * mEditCropBeans[0], resultPath and imagePath as the previous stage left them, and clicks go
 * through SingleClickAspect before onClick_aroundBody0 routes them by view id.
 */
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
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import java.util.ArrayList
import BelbeNor.BitmapFileSaver
import BelbeNor.StoragePaths
import app.imaging.ImageToWordConverter as WordConverter
import com.elvivan.module.bean.arealm.RealmFileBean
import com.elvivan.module.bean.arealm.RealmFoldBean
import BelbeNor.TempFileUtils
import io.realm.Realm
import app.callback2.RealmOutFileUtils
import BelbeNor.PicEditPathHelper
import android.text.TextUtils
import androidx.core.os.bundleOf
import app.ui.ArouterHost
import app.ui.common.applyVisibility as visible
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.MainActivity
import io.realm.kotlin.where
import app.ui.common.applyVisibility
import me.charity.core.ImageLoader
import com.lxj.xpopup.XPopup
import android.graphics.Color
import com.blankj.utilcode.util.FileUtils
import dialog.DialogUtils
import org.aspectj.lang.JoinPoint
import com.elvivan.implement_module_scanner.utils.GaoQingUtil
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.image.ScreenUtils
import app.ui.contextColor
import com.intsig.scanner.ScannerSDK
import com.elvivan.module.common.realm.RealmManager
import BelbeNor.BitmapFileSaver.rotateBitmap as bitmapRotate
import BelbeNor.BitmapFileSaver.saveBitmap
import app.realm.CenterServicesUtils
import com.elvivan.lib_pdf.util.PdfTask as MergeTask
import callback.PdfCallback as MergeCallback
import me.charity.core.aop.SingleClick
import me.charity.core.aop.SingleClickAspect
import closure.OnClickClosure
import com.elvivan.module.bean.arealm.RealmWordBean
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import android.os.Bundle
import app.ui.contextString
import com.gyf.immersionbar.ImmersionBar
import BelbeNor.TimeFormatter
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import utils.MyXPopupUtils.showFullPopup

@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity : Hilt_LicenseResultActivity<ActivityLicenseResultBinding>() {

    /**
     * Crop results passed under the key data. When null, initView creates a one-element list from
     * mImagePaths. Images and recognition read element 0 only, while deleteCropFiles,
     * applyFilterType and both Realm saves walk the whole list.
     */
    @JvmField
    @Autowired(name = "data")
    var mEditCropBeans: ArrayList<PicEditCropBean>? = null

    /**
     * Card type passed under the key type. It indexes cardTypeResIds, so it has to be in 0..8; 1,
     * 3, 7 and 8 are the two-sided types and the rest are single-sided. It also picks rotation,
     * layout group, page size and the recognition api number, which initView sets to mCameraType +
     * 1.
     */
    @JvmField
    @Autowired(name = "type")
    var mCameraType: Int = 0

    /**
     * Captured picture paths under the key images, read by initView only when no crop beans were
     * passed. Element 0 becomes sourcePath and, for two-sided types with at least two entries,
     * element 1 becomes sourceTwo.
     */
    @JvmField
    @Autowired(name = "images")
    var mImagePaths: ArrayList<String>? = null

    /**
     * Id of the Realm folder being edited; empty means a new card. onCreate copies it into
     * resultPath, saveCardToRealm fills it with a new folder id, and handlePDFResult passes it on
     * as currentId.
     */
    @JvmField
    @Autowired(name = "currentId")
    var mCurrentId: String? = null

    /**
     * Built on first use by showRenameDialog and reused afterwards; each call gives it new text
     * and a new confirm listener.
     */
    private var renameFolderPopup: RenameFolderXPopup? = null
    /**
     * Starts as mCurrentId in onCreate and is replaced by prepareCardOutput with the path of the
     * made PDF or Word file. handlePDFResult opens the document results page for outputs 1 and 2
     * only when this is non-empty.
     */
    private var resultPath: String? = null
    /**
     * Random name created once per activity instance and handed to every GaoQingUtil call, so all
     * processing started from this page shares one result directory name.
     */
    private val resultDir = UUID.randomUUID().toString()

    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
        const val MODE_FOUR = 4

        // Display names in mCameraType order, from single card at 0 to double cards at 8. onCreate
        // and showRenameDialog build default titles from it, so a new card type needs its string
        // at the matching index.
        val cardTypeResIds: List<Int> = listOf(
                R.string.single_card, R.string.id_card,
                R.string.reg_book, R.string.reg_book_double,
                R.string.business_license, R.string.pass_port,
                R.string.driver_license, R.string.driving_license, R.string.double_cards
        )

        // Static click target that ignores the view and only shows a short toast.
        @JvmStatic
        fun onRecognizingClick(view: View) {
            ToastHelper.showShort("\u8bc6\u522b\u4e2d\uff0c\u8bf7\u7a0d\u540e")
        }

        // Writes edited crop beans into the folder whose id is ac.mCurrentId, and must run inside
        // the transaction RealmManager.execute opens, as processResults does. A bean whose id
        // matches a stored RealmFileBean updates that record in place; any other bean becomes a
        // new record appended to the folder. Each non-empty bean path is decoded and saved again
        // under a new name, so the updated record paths point at fresh copies and not at the
        // bean's own files; that is why processResults may delete the crop files afterwards.
        @JvmStatic
        fun save2Realm(ac: LicenseResultActivity, cropBeans: MutableList<PicEditCropBean>, realm: Realm) {
            // The folder is looked up once. Its images list receives the new records, and its
            // coverImage and title are set after the loop.
            val resultBeanTemp = realm.where(RealmFoldBean::class.java)
                .equalTo("id", ac.mCurrentId).findFirst()
            resultBeanTemp?.updateTime = System.currentTimeMillis()
            // The page index goes into every copied file name, so pages copied in the same
            // millisecond still get distinct paths: pages 0 and 1 give names starting
            // 0copySourceTemp- and 1copySourceTemp-.
            cropBeans.forEachIndexed { index, cropBean ->
                val fileBean = cropBean
                val licenseItemBean =
                    realm.where(RealmFileBean::class.java).equalTo("id", fileBean.id).findFirst()
                licenseItemBean?.let {
                    it.title = ac.mBinding.title.text.toString()
                    // Steps repeated for each image field: delete the file the record pointed at,
                    // build a new path, store it on the record, then decode the bean's image and
                    // save it there. For index 2 and sourcePath ending in a.jpg, the new path is
                    // the picture dir, then 2copySourceTemp-, the current millisecond time and the
                    // name StoragePaths.getFileName returns for the source.
                    if (!fileBean.sourcePath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(it.originalImage)
                        val sourceTemp =
                            StoragePaths.getPictureDir() + index + "copySourceTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.sourcePath)
                        it.originalImage = sourceTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.sourcePath),
                            it.originalImage
                        )
                    }
                    if (!fileBean.sourceFilterPath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(it.sourceFilterPath)
                        val sourceTemp =
                            StoragePaths.getPictureDir() + index + "copySourceFilterTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.sourceFilterPath)
                        it.sourceFilterPath = sourceTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.sourceFilterPath),
                            it.sourceFilterPath
                        )
                    }

                    if (!fileBean.gaoqingPath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(it.cutOriginalImage)
                        val gaoqingTemp =
                            StoragePaths.getPictureDir() + index + "copyGaoqingTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.gaoqingPath)
                        it.cutOriginalImage = gaoqingTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.gaoqingPath),
                            it.cutOriginalImage
                        )
                    }

                    // 第二页
                    if (!fileBean.sourceTwo.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(it.sourceTwo)
                        // The back side's three fields follow the same steps with their own tags,
                        // so a one-sided bean leaves the record's back-side fields as they were.
                        val sourceTemp =
                            StoragePaths.getPictureDir() + index + "copySourceTwoTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.sourceTwo)
                        it.sourceTwo = sourceTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.sourceTwo),
                            it.sourceTwo
                        )
                    }
                    if (!fileBean.sourceTwoFilterPath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(it.sourceTwoFilterPath)
                        val sourceTemp =
                            StoragePaths.getPictureDir() + index + "copySourceTwoFilterTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.sourceTwoFilterPath)
                        it.sourceTwoFilterPath = sourceTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.sourceTwoFilterPath),
                            it.sourceTwoFilterPath
                        )
                    }
                    if (!fileBean.gaoqingTwoPath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(it.cutOriginalTwoImage)
                        val gaoqingTemp =
                            StoragePaths.getPictureDir() + index + "copyGaoqingTwoTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.gaoqingTwoPath)
                        it.cutOriginalTwoImage = gaoqingTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.gaoqingTwoPath),
                            it.cutOriginalTwoImage
                        )
                    }

                    // Only the result image also updates ac.imagePath, so after the loop imagePath
                    // names the copy made for the last bean that had a filterPath, which
                    // handlePDFResult output 3 passes on as auto_source.
                    if (!fileBean.filterPath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(it.image)
                        val imgTemp =
                            StoragePaths.getPictureDir() + index + "copyImgTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.filterPath)
                        it.image = imgTemp
                        ac.imagePath = it.image
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.filterPath),
                            it.image
                        )
                    }
                    // The record's type follows the filter type chosen on the bean.
                    it.type = fileBean.picEditFilterBean.type

                    // Managed objects are changed here, so the whole method must run inside a
                    // write transaction on realm.
                    realm.copyToRealmOrUpdate(it)
                } ?: run {
                    // No record has this bean's id, so a new one with a random id is filled by the
                    // same copy steps and appended to the folder. It reaches the database through
                    // the folder's insertOrUpdate at the end rather than through
                    // copyToRealmOrUpdate.
                    val firstLicenseItemBean = RealmFileBean()
                    firstLicenseItemBean.id = UUID.randomUUID().toString()
                    firstLicenseItemBean.title = ac.mBinding.title.text.toString()
                    if (!fileBean.sourcePath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(firstLicenseItemBean.originalImage)
                        val soureTemp =
                            StoragePaths.getPictureDir() + index + "copySourceTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.sourcePath)
                        firstLicenseItemBean.originalImage = soureTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.sourcePath),
                            firstLicenseItemBean.originalImage
                        )
                    }

                    if (!fileBean.sourceFilterPath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(firstLicenseItemBean.sourceFilterPath)
                        val soureTemp =
                            StoragePaths.getPictureDir() + index + "copySourceFilterTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.sourceFilterPath)
                        firstLicenseItemBean.sourceFilterPath = soureTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.sourceFilterPath),
                            firstLicenseItemBean.sourceFilterPath
                        )
                    }
                    if (!fileBean.gaoqingPath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(firstLicenseItemBean.cutOriginalImage)
                        val gaoqingTemp =
                            StoragePaths.getPictureDir() + index + "copyGaoqingTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.gaoqingPath)
                        firstLicenseItemBean.cutOriginalImage = gaoqingTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.gaoqingPath),
                            firstLicenseItemBean.cutOriginalImage
                        )
                    }

                    // 第二页
                    if (!fileBean.sourceTwo.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(firstLicenseItemBean.sourceTwo)
                        val sourceTemp =
                            StoragePaths.getPictureDir() + index + "copySourceTwoTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.sourceTwo)
                        firstLicenseItemBean.sourceTwo = sourceTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.sourceTwo),
                            firstLicenseItemBean.sourceTwo
                        )
                    }
                    if (!fileBean.sourceTwoFilterPath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(firstLicenseItemBean.sourceTwoFilterPath)
                        val sourceTemp =
                            StoragePaths.getPictureDir() + index + "copySourceTwoFilterTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.sourceTwoFilterPath)
                        firstLicenseItemBean.sourceTwoFilterPath = sourceTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.sourceTwoFilterPath),
                            firstLicenseItemBean.sourceTwoFilterPath
                        )
                    }
                    if (!fileBean.gaoqingTwoPath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(firstLicenseItemBean.cutOriginalTwoImage)
                        val gaoqingTemp =
                            StoragePaths.getPictureDir() + index + "copyGaoqingTwoTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.gaoqingTwoPath)
                        firstLicenseItemBean.cutOriginalTwoImage = gaoqingTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.gaoqingTwoPath),
                            firstLicenseItemBean.cutOriginalTwoImage
                        )
                    }

                    if (!fileBean.filterPath.isNullOrEmpty()) {
                        //删除原文件
                        TempFileUtils.deleteTempPath(firstLicenseItemBean.image)
                        val imgTemp =
                            StoragePaths.getPictureDir() + index + "copyImgTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.filterPath)
                        firstLicenseItemBean.image = imgTemp
                        ac.imagePath = firstLicenseItemBean.image
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.filterPath),
                            firstLicenseItemBean.image
                        )
                    }
                    firstLicenseItemBean.type = fileBean.picEditFilterBean.type
                    resultBeanTemp?.images?.add(firstLicenseItemBean)
                }
            }
            // The cover is the image of the last record in the folder's list. The list must not be
            // empty here, since last() throws on an empty list.
            resultBeanTemp?.coverImage = resultBeanTemp?.images!!.last()?.image
            var title = ac.mBinding.title.text.toString()
            // Strips a trailing counter from the title: for Card(2), indexOf gives 4 and
            // substring(0, 4) leaves Card; a title with no opening bracket is kept whole.
            val index = title.indexOf("(")
            if (index == -1) {
                title = ac.mBinding.title.text.toString()
            } else {
                title = ac.mBinding.title.text.toString().substring(0, index)
            }
            // The folder takes the stripped title only if RealmOutFileUtils.queryFoldsSync runs
            // this callback; otherwise it keeps the title it had.
            RealmOutFileUtils.queryFoldsSync("title", title, realm) {
                resultBeanTemp?.title = title
            }
            // Writes the folder and any appended records back within the same transaction.
            realm.insertOrUpdate(resultBeanTemp!!)
        }

        @JvmField
        val typeList: List<Int> = ArrayList()

        // 按拍摄类型显示裁剪后的图片
        @JvmStatic
        fun showResultImages(activity: LicenseResultActivity) {
            // Runs on the main thread through updateViewsOnUiThread after every recognition or
            // filter pass, so it can run several times for one card. Each run only makes groups
            // visible and reloads their bitmaps; it never hides a group. Single-sided types end
            // loading at once, two-sided ones only once both sides have a high-definition path. A
            // type outside 0..8 shows nothing.
            when (activity.mCameraType) {
                // Single-sided types decode bean 0's filtered image into that type's group, and
                // selectSide(0) records the front as shown.
                0 -> {
                    activity.hideLoadingView()
                    activity.selectSide(0)
                    activity.mBinding.groupSingle.applyVisibility(true)
                    activity.mBinding.ivSingle.setImageBitmap(
                        BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(activity.mEditCropBeans!![0]))
                    )
                }

                // Loading ends only when both gaoqingPath and gaoqingTwoPath are filled, which the
                // recognition callbacks do on success and on failure alike. A failure callback
                // sets isNeedClear to -1; resetting it to 0 here makes the failure toast appear
                // once, even though this method runs again after the other side.
                1 -> {
                    // 正反面都有图片时结束加载，识别失败时提示一次
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.mEditCropBeans!![0].gaoqingTwoPath?.let { twoPath ->
                                if (twoPath.isNotEmpty()) {
                                    activity.hideLoadingView()
                                    if (activity.mEditCropBeans!![0].isNeedClear == -1) {
                                        activity.mEditCropBeans!![0].isNeedClear = 0
                                        ToastHelper.show("识别失败，请稍后再试")
                                    }
                                }
                            }
                        }
                    }

                    // 正面图片
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        // The front uses filter variant 1 and the back variant 2. The back block
                        // runs last, so selectedSide ends at 1 whenever a back image exists.
                        if (it.isNotEmpty()) {
                            activity.selectSide(0)
                            activity.mBinding.groupIdCardFront.applyVisibility(true)
                            activity.mBinding.ivIdCardFront.setImageBitmap(
                                BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(activity.mEditCropBeans!![0], 1))
                            )
                        }
                    }
                    // 反面图片
                    activity.mEditCropBeans!![0].gaoqingTwoPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(1)
                            activity.mBinding.groupIdCardBack.applyVisibility(true)
                            activity.mBinding.ivIdCardBack.setImageBitmap(
                                BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(activity.mEditCropBeans!![0], 2))
                            )
                        }
                    }
                }

                // Types 2, 4, 5 and 6 use the single-sided pattern, each with its own group.
                2 -> {
                    activity.hideLoadingView()
                    activity.selectSide(0)
                    activity.mBinding.groupBooklet.applyVisibility(true)
                    activity.mBinding.ivBooklet.setImageBitmap(
                        BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath( activity.mEditCropBeans!![0]))
                    )
                }

                // Types 3, 7 and 8 repeat type 1's two-sided pattern with their own front and back
                // groups.
                3 -> {
                    // 正反面都有图片时结束加载，识别失败时提示一次
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.mEditCropBeans!![0].gaoqingTwoPath?.let { twoPath ->
                                if (twoPath.isNotEmpty()) {
                                    activity.hideLoadingView()
                                    if (activity.mEditCropBeans!![0].isNeedClear == -1) {
                                        activity.mEditCropBeans!![0].isNeedClear = 0
                                        ToastHelper.show("识别失败，请稍后再试")
                                    }
                                }
                            }
                        }
                    }

                    // 正面图片
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(0)
                            activity.mBinding.groupBookletDoubleFront.applyVisibility(true)
                            activity.mBinding.ivBookletDoubleFront.setImageBitmap(
                                BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath( activity.mEditCropBeans!![0], 1)
                                )
                            )
                        }
                    }

                    // 反面图片
                    activity.mEditCropBeans!![0].gaoqingTwoPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(1)
                            activity.mBinding.groupBookletDoubleBack.applyVisibility(true)
                            activity.mBinding.ivBookletDoubleBack.setImageBitmap(
                                BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath( activity.mEditCropBeans!![0], 2))
                            )
                        }
                    }
                }

                4 -> {
                    activity.hideLoadingView()
                    activity.selectSide(0)
                    activity.mBinding.groupBusiness.applyVisibility(true)
                    activity.mBinding.ivBusiness.setImageBitmap(
                        BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath( activity.mEditCropBeans!![0]))
                    )
                }

                5 -> {
                    activity.hideLoadingView()
                    activity.selectSide(0)
                    activity.mBinding.groupPassport.applyVisibility(true)
                    activity.mBinding.ivPassport.setImageBitmap(
                        BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(activity.mEditCropBeans!![0]))
                    )
                }

                6 -> {
                    activity.hideLoadingView()
                    activity.selectSide(0)
                    activity.mBinding.groupDriver.applyVisibility(true)
                    activity.mBinding.ivDriver.setImageBitmap(
                        BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(activity.mEditCropBeans!![0]))
                    )
                }

                7 -> {
                    // 正反面都有图片时结束加载，识别失败时提示一次
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.mEditCropBeans!![0].gaoqingTwoPath?.let { twoPath ->
                                if (twoPath.isNotEmpty()) {
                                    activity.hideLoadingView()

                                    if (activity.mEditCropBeans!![0].isNeedClear == -1) {
                                        activity.mEditCropBeans!![0].isNeedClear = 0
                                        ToastHelper.show("识别失败，请稍后再试")
                                    }
                                }
                            }
                        }
                    }

                    // 正面图片
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(0)
                            activity.mBinding.groupDrivingDoubleFront.applyVisibility(true)
                            activity.mBinding.ivDrivingDoubleFront.setImageBitmap(
                                BitmapFactory.decodeFile(
                                    PicEditPathHelper.getFilterPath(
                                        activity.mEditCropBeans!![0],
                                        1
                                    )
                                )
                            )

                        }
                    }

                    // 反面图片
                    activity.mEditCropBeans!![0].gaoqingTwoPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(1)
                            activity.mBinding.groupDrivingDoubleBack.applyVisibility(true)
                            activity.mBinding.ivDrivingDoubleBack.setImageBitmap(
                                BitmapFactory.decodeFile(
                                    PicEditPathHelper.getFilterPath(
                                        activity.mEditCropBeans!![0],
                                        2
                                    )
                                )
                            )

                        }
                    }
                }

                8 -> {
                    // 正反面都有图片时结束加载，识别失败时提示一次
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.mEditCropBeans!![0].gaoqingTwoPath?.let { twoPath ->
                                if (twoPath.isNotEmpty()) {
                                    activity.hideLoadingView()

                                    if (activity.mEditCropBeans!![0].isNeedClear == -1) {
                                        activity.mEditCropBeans!![0].isNeedClear = 0
                                        ToastHelper.show("识别失败，请稍后再试")
                                    }
                                }
                            }
                        }
                    }
                    // 正面图片
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(0)
                            activity.mBinding.groupDoublecardFront.applyVisibility(true)
                            activity.mBinding.ivDoublecardFront.setImageBitmap(
                                BitmapFactory.decodeFile(
                                    PicEditPathHelper.getFilterPath(
                                        activity.mEditCropBeans!![0],
                                        1
                                    )
                                )
                            )
                        }
                    }

                    // 反面图片
                    activity.mEditCropBeans!![0].gaoqingTwoPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(1)
                            activity.mBinding.groupDoublecardBack.applyVisibility(true)
                            activity.mBinding.ivDoublecardBack.setImageBitmap(
                                BitmapFactory.decodeFile(
                                    PicEditPathHelper.getFilterPath(
                                        activity.mEditCropBeans!![0],
                                        2
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        val longCountDownTimer: List<Int> = mutableListOf()

        @JvmStatic
        fun types(): List<Int>{
            return typeList
        }

        // Routes a click by view id after superOnClick has run the base handling. The four output
        // buttons call saveCroppedResult with output code 4 (complete), 3 (image), 2 (PDF) or 1
        // (Word), and handlePDFResult later picks the next page by that code. Card image views
        // reopen the camera route with the current card type, adding editPosi 1 for back views and
        // 0 for front views; single-sided views send no editPosi, and onNewIntent reads a missing
        // one as 0.
        @JvmStatic
        fun onClick_aroundBody0(activity: LicenseResultActivity, v: View, joinPoint: JoinPoint) {
            activity.superOnClick(v)
            when (v.id) {
                R.id.iv_back -> {
                    activity.onBackPressed()
                }
                R.id.complite -> activity.saveCroppedResult(activity.mEditCropBeans!!, 4)
                R.id.toImage -> activity.saveCroppedResult(activity.mEditCropBeans!!, 3)
                R.id.toPdf -> activity.saveCroppedResult(activity.mEditCropBeans!!, 2)
                R.id.toWrod -> activity.saveCroppedResult(activity.mEditCropBeans!!, 1)
                R.id.toFilter -> activity.showFilterPopup()
                R.id.img_driver_close, R.id.img_driver_card, R.id.img_passport_close, R.id.img_passport, R.id.img_business_close, R.id.img_business, R.id.img_booklet_close, R.id.img_booklet, R.id.img_single_close, R.id.img_signle ->
                    ArouterHost.navigate(activity, "/scanner/activity/SimpleCameraExActivity",
                            bundleOf("mFunctionId" to CameraExActivity.TYPE_IDENTIFY, "subId" to activity.mCameraType))
                R.id.img_doublecard_back_close, R.id.img_doublecard_back, R.id.img_drivingback_close, R.id.img_driving_back, R.id.img_bookletback_close, R.id.img_booklet_back, R.id.img_idback_close, R.id.img_idCard_back ->
                    ArouterHost.navigate(activity, "/scanner/activity/SimpleCameraExActivity",
                            bundleOf("mFunctionId" to CameraExActivity.TYPE_IDENTIFY, "subId" to activity.mCameraType, "editPosi" to 1))
                R.id.img_doublecard_front_close, R.id.img_doublecard_front, R.id.img_drivingfront_close, R.id.img_driving_front, R.id.img_bookletfront_close, R.id.img_booklet_front, R.id.img_idfront_close, R.id.img_idCard_front -> ArouterHost.navigate(activity,
                        "/scanner/activity/SimpleCameraExActivity",
                        bundleOf("mFunctionId" to CameraExActivity.TYPE_IDENTIFY, "subId" to activity.mCameraType, "editPosi" to 0))
            }
        }
        fun getDefaultTypes(): List<Int> = defaultTypes
        @JvmField val defaultTypes: List<Int> =
            listOf(
                AppConstants.TypeIdCard,
                AppConstants.TypeBusinessCard,
                AppConstants.TypeInvoiceCommon,
                AppConstants.TypeExtractor
            )
        lateinit var cameraTypes: List<Int>
        // Static description of the onClick(View) method, built once when the companion
        // initialises and passed to Factory.makeJP on every click.
        @JvmField
        var onClickStaticPart: JoinPoint.StaticPart? = Factory("LicenseResultActivity.kt", LicenseResultActivity::class.java).let { f ->
            f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.elvivan.implement_module_scanner.ui.function.cardscan.LicenseResultActivity",
                "android.view.View", "view", "", "void"), 0)
        }

        // Holds the @SingleClick annotation after onClick has read it by reflection on the first
        // click; later clicks reuse it.
        @JvmField
        var onClickAnnotation: Annotation? = null
        val cameraTypeNames: List<Int> = ArrayList()
    }

    /**
     * Filter popup created on the first showFilterPopup call with a CardFilterListener bound to
     * this activity; later calls reuse the same instance.
     */
    private val cardFilterXpopupLazy = lazy {
        CardFilterXpopup(this@LicenseResultActivity).also { popup ->
            popup.setListener(CardFilterListener(this@LicenseResultActivity))
        }
    }

    private var cardFilterMode: Int = -1

    private val canExit = lazy {
        AtomicBoolean(true)
    }

    /**
     * Path of the composed or copied result image. saveCroppedResult sets it to the saved page's
     * file and save2Realm to the last copied result; prepareCardOutput makes the PDF or Word file
     * from it, and handlePDFResult output 3 passes it as auto_source.
     */
    private var imagePath = ""

    // Shows the first loading overlay centred on the first card view.
    private fun showLoadingFirstOverFirstCard() {
        mBinding.loadingFirst.applyVisibility(true)
        val layoutParams = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftToLeft = mBinding.firstCardView.id
        layoutParams.rightToRight = mBinding.firstCardView.id
        layoutParams.topToTop = mBinding.firstCardView.id
        layoutParams.bottomToBottom = mBinding.firstCardView.id
        mBinding.loadingFirst.layoutParams = layoutParams
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

    // Shows the second loading overlay centred on the second card view.
    private fun showLoadingSecondOverSecondCard() {
        mBinding.loadingSecond.applyVisibility(true)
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
        mBinding.loadingFirst.applyVisibility(true)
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
        mBinding.loadingFirst.applyVisibility(true)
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
        mBinding.loadingFirst.applyVisibility(true)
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

    /**
     * Calls the given callback with the string; the Word converter listener and the rename popup
     * both go through it.
     */
    private fun invokeWithText(confirmFun: (String) -> Unit, s: String) {
        confirmFun(s)
    }

    // Copies every image of each bean to a new temp file and points the bean at the copy
    private fun copyEditCropFiles(act: LicenseResultActivity) {
        act.mEditCropBeans!!.forEachIndexed { index, bean ->
            LogUtils.d("复制临时文件", "1-- 原图", bean.sourcePath)
            if (!bean.sourcePath.isNullOrEmpty()) {
                val sourcePathTemp =
                    StoragePaths.getPictureDir() + "${index}copySourceTemp-${System.currentTimeMillis()}${
                        StoragePaths.getFileName(
                            bean.sourcePath
                        )
                    }"
                val bitmap = BitmapFactory.decodeFile(bean.sourcePath)
                BitmapFileSaver.saveBitmap(bitmap, sourcePathTemp)
                bean.sourcePath = sourcePathTemp
            }
            LogUtils.d("复制临时文件", "1 -- 滤镜图", bean.sourceFilterPath)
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
            LogUtils.d("复制临时文件", "1 -- 智能高清", bean.gaoqingPath)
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


            LogUtils.d("复制临时文件", "2 == 原图", bean.sourceTwo)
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
            LogUtils.d("复制临时文件", "2 == 滤镜图", bean.sourceTwoFilterPath)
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
            LogUtils.d("复制临时文件", "2 == 智能高清", bean.gaoqingTwoPath)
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

            LogUtils.d("复制临时文件", "3 +++ 结果图", bean.filterPath)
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
                if (act.mEditCropBeans!!.size == index + 1) {
                    // 最后一次
                    act.hideLoadingView()
                    act.initView()
                }
            }
        }

    }

    /**
     * Converts the single image at resultPath into a Word file named wordFileName; exportWord runs
     * it on the IO pool. On success confirmFun receives the Word file path. On error confirmFun is
     * not called, and a toast appears only when there is an error message.
     */
    private fun saveWordFile(
        resultPath: String,
        wordFileName: String,
        act: LicenseResultActivity,
        confirmFun: (String) -> Unit
    ) {
        WordConverter(act, listOf(resultPath), wordFileName).apply { setListener(
            object : WordConverter.ConvertListener {
                override fun onStart() {}

                override fun onSuccess(wordFilePath: String) {
                    act.invokeWithText(confirmFun, wordFilePath)
                }

                override fun onError(errorMessage: String?) {
                    errorMessage?.let { ToastHelper.show(it) }
                }
            }) }.start()
    }

    // Centers the loading overlay over the result area and shows the loading animation.
    private fun setupResultLoadingLayout() {
        val view = mBinding.loadingFirst
        view.visible(true)
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.resultLayout.id
        params.rightToRight = mBinding.resultLayout.id
        params.topToTop = mBinding.resultLayout.id
        params.bottomToBottom = mBinding.resultLayout.id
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
        // Three cases. With no mCurrentId a folder with a random id is created, and that id is
        // stored back into mCurrentId so that handlePDFResult can pass it on. An id with no stored
        // folder creates one under that id. A stored folder is retitled and then detached with
        // copyFromRealm, so the pages appended below go to an unmanaged copy that insertOrUpdate
        // writes back at the end.
        val foldBean: RealmFoldBean? = if (mCurrentId.isNullOrEmpty()) {
            RealmFoldBean().apply {
                id = UUID.randomUUID().toString()
                title = mBinding.title.text.toString()
                folderType = 9
                cardType = mCameraType
                mCurrentId = id
            }
        } else {
            val foldBean =  realm.where<RealmFoldBean>()
                .equalTo("id", mCurrentId).findFirst()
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
        // Beans are read until the first one with an empty sourcePath, so that bean and every bean
        // after it are dropped. Unlike save2Realm, the records here store the bean paths as they
        // are, without copying the files.
        for (cropBean in data) {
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
        // The cover is the image of the last entry, which is the last page added here if any page
        // was added. last() needs at least one entry, taking into account the entries an existing
        // folder already had.
        foldBean?.apply {
            coverImage = images.last()?.image
        }
        // Base name of the title, without a trailing "(n)" counter.
        val index =  mBinding.title.text.toString().indexOf("(")
        var shortFileName =  if(index == -1){
            mBinding.title.text.toString()
        }else{
            (mBinding.title.text.toString()).substring(0 ,index)
        }
        // If RealmOutFileUtils.checkDuplicate calls back with a new title, the folder takes that
        // title instead of the full text of the title view.
        RealmOutFileUtils.checkDuplicate("title",shortFileName,realm) { newTitle ->
            shortFileName = newTitle
            foldBean?.title = newTitle
        }
        // Every branch above yields a non-null folder, so the !! holds.
        realm.insertOrUpdate(foldBean!!)
    }


    /**
     * Last step after a Realm save. It hides the loading view, deletes the crop files if asked,
     * then navigates by output code: 4 opens MainActivity with the folder id; 3 opens it with the
     * result image as auto_source; 1 and 2 open the document results page when resultPath is set,
     * and MainActivity in PDF scan mode otherwise. Any other code only hides the loading view and
     * deletes files.
     */
    private fun handlePDFResult(isDelete: Boolean, type: Int) {
        hideLoadingView()
        if (isDelete) {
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

                ArouterHost.navigate(
                    this,
                    "/scanner/activity/MainActivity",
                    bundleOf(
                        "type" to MainActivity.AUTO_SOURCE_TYPE,
                        "currentId" to mCurrentId,
                        "auto_source" to imagePath
                    ),
                    true
                )

            }
            1, 2 -> {
                LogUtils.d("我真有点看不太懂了",resultPath.isNullOrEmpty())
                // prepareCardOutput sets resultPath once a PDF or Word file is made. It also holds
                // mCurrentId from onCreate, so an edited folder takes the results-page branch as
                // well.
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

    /**
     * Places the front overlay over type 7's front container.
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
            .asGif().load(R.mipmap.card_loading_pic)
            .into(mBinding.loadingFirstImage)
    }

    /**
     * Constraining all four edges of the overlay to one container makes ConstraintLayout centre it
     * on that container, and assigning layoutParams back makes the view lay out again with the new
     * constraints. This overlay and those for type 1 back, type 5 and type 7 front load the
     * animation as a GIF through ImageLoader; the other overlays use Glide.
     */
    private fun showLoadingOverType2() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardContainerType2.id
        params.rightToRight = mBinding.cardContainerType2.id
        params.topToTop = mBinding.cardContainerType2.id
        params.bottomToBottom = mBinding.cardContainerType2.id
        mBinding.loadingFirst.layoutParams = params
        ImageLoader.create(this)
            .asGif().load(R.mipmap.card_loading_pic)
            .into(mBinding.loadingFirstImage)
    }

    private fun processCardLater(index: Int) {
        showCardLoading(index)
    }

    /**
     * 显示对应类型布局
     */
    private fun showCardLoading(index: Int) {
        // Setting any click listener makes the mask clickable, so the empty one stops taps from
        // reaching the views under it while loading.
        mBinding.loadingMask.visibility = View.VISIBLE
        mBinding.loadingMask.setOnClickListener {

        }
        // Index 0 puts loadingFirst over the front or only container, and any other index puts
        // loadingSecond over the back container; single-sided types ignore the index, so a second
        // call repeats the same placement. Each tip is made INVISIBLE, so it keeps its space, and
        // the placement is posted to the container so that it runs once the container has been
        // laid out.
        when (mCameraType) {
            0 -> {
                LogUtils.d("双卡证动画", "0000", "====")
                mBinding.cardTipType0.visibility = View.INVISIBLE
                mBinding.cardContainerType0.post { showLoadingOverType0() }
            }

            1 -> {
                if (index == 0) {
                    LogUtils.d("双卡证动画", "1111", "====")
                    mBinding.cardFirstTipType1.visibility = View.INVISIBLE
                    mBinding.cardFirstContainerType1.post { showLoadingOverType1First() }
                } else {
                    LogUtils.d("双卡证动画", "2222", "====")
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

    private fun processCardForced(index: Int) {
        showCardLoading(index)
    }

    /**
     * Places the front overlay over the single type-5 container, loading the GIF through
     * ImageLoader.
     */
    private fun showLoadingOverType5() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardContainerType5.id
        params.rightToRight = mBinding.cardContainerType5.id
        params.topToTop = mBinding.cardContainerType5.id
        params.bottomToBottom = mBinding.cardContainerType5.id
        mBinding.loadingFirst.layoutParams = params
        ImageLoader.create(this)
            .asGif().load(R.mipmap.card_loading_pic)
            .into(mBinding.loadingFirstImage)
    }

    /**
     * Places the back overlay over type 1's back container.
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
            .asGif().load(R.mipmap.card_loading_pic)
            .into(mBinding.loadingSecondImage)
    }
    /**
     * 加载裁切图bean数据文件
     */
    fun loadCropBeans() {
        // Two start paths. With no crop beans, initView builds them and starts recognition. With
        // beans present, the missing filtered images are made on the IO pool before the first
        // display.
        if (mEditCropBeans.isNullOrEmpty()) {
            initView()
        } else {
            showLoadingView("正在加载文件", false)
            ThreadUtils.getIoPool().execute(Runnable {
                mEditCropBeans?.forEachIndexed { index, editCropBean ->
                    if (editCropBean.filterPath.isNullOrEmpty()) {
                        // A bean without a result image gets one made from sourceFilterPath with
                        // the bean's own filterType. getFileByPath gives null for a blank path,
                        // and then no image is made and filterPath stays empty.
                        FileUtils.getFileByPath(editCropBean.sourceFilterPath)?.let {
                            editCropBean.filterPath = mCameraType.formatFilterPic(editCropBean.filterType, it, index,false)
                        }
                    }
                    // The back side is filtered only when it has a sourceTwoFilterPath and no
                    // filterTwoPath yet, and it always uses filter type 1, not the bean's
                    // filterType.
                    if (editCropBean.filterTwoPath.isNullOrEmpty()&& editCropBean.sourceTwoFilterPath.isNullOrEmpty().not()) {
                        FileUtils.getFileByPath(editCropBean.sourceTwoFilterPath)?.let {
                            editCropBean.filterTwoPath = mCameraType.formatFilterPic(1, it, index,false)
                        }
                    }
                }
                // Runs once every bean has been processed, still on the IO thread; the redraw
                // itself is posted to the main thread.
                updateViewsOnUiThread()
            })
        }
    }

    fun updateViewsOnUiThread() {
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread, so recognition callbacks and IO tasks can all call this.
        runOnUiThread { showResultImages(this) }
    }



    /**
     * 删除裁切图资源
     */
    fun deleteCropFiles() {
        // Deletes all seven image files of every bean. Back press and processResults call it;
        // processResults does so after save2Realm has copied the files into the folder's records.
        mEditCropBeans?.forEachIndexed { _, it ->
            TempFileUtils.deleteTempPath(it.sourcePath)
            TempFileUtils.deleteTempPath(it.gaoqingPath)
            TempFileUtils.deleteTempPath(it.sourceFilterPath)
            TempFileUtils.deleteTempPath(it.sourceTwo)
            TempFileUtils.deleteTempPath(it.gaoqingTwoPath)
            TempFileUtils.deleteTempPath(it.sourceTwoFilterPath)
            TempFileUtils.deleteTempPath(it.filterPath)
        }
    }

    /**
     * 显示滤镜选择弹框
     */
    fun showFilterPopup() {
        // The popup first selects bean 0's current filter type, so the highlighted choice matches
        // the shown image; XPopup then shows that same lazily built instance.
        cardFilterXpopupLazy.value.selectFilter(mEditCropBeans!![0].picEditFilterBean.type, false)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(true)//点击外部允许消失
            .dismissOnBackPressed(true)//按返回键消失
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .autoFocusEditText(true)
            .autoOpenSoftInput(true)
            .asCustom(cardFilterXpopupLazy.value).show()
    }

    /**
     * Runs recognition again on bean 0's sourcePath after a new front capture. The six numbers go
     * to GaoQingUtil.requestHighDefinition unchanged; onNewIntent passes the same values that
     * initView gives recognize for the card type. Unlike recognize, it shows no loading overlay
     * and does not go on to the back side.
     */
    fun recognizeCard(
        leftUpX: Int,
        leftUpY: Int,
        rightUpX: Int,
        rightUpY: Int,
        rightDownX: Int,
        rightDownY: Int,
        isSingleCard: Boolean = true
    ) {
        cardFilterMode = 0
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
                // Orientation by type, judged on the processed result. A type-4 result that is
                // wider than tall, such as 1200x800, is turned 90 degrees to 800x1200 together
                // with its source. A type-6 or type-7 result that is taller than wide is turned
                // -90 degrees. Types 0, 1 and 8 are passed through lightBitmapOther twice instead,
                // the second pass taking the first pass's output; any other type keeps the result
                // as returned.
                when {
                    mCameraType == 4 -> {
                        // 宽大于高时，原图与结果都旋转90度
                        if (bitmap.width > bitmap.height) {
                            // The source file is overwritten with the turned copy, so later steps
                            // that decode sourcePath see the same orientation as the result.
                            BitmapFileSaver.rotateBitmap(
                                BitmapFactory.decodeFile(mEditCropBeans!![0].sourcePath),
                                90
                            ).let { rotated ->
                                BitmapFileSaver.saveBitmap(rotated, mEditCropBeans!![0].sourcePath)
                            }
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
                            scanner,
                            mThreadContext,
                            processedBitmap
                        )
                        processedBitmap = mEditCropBeans!![0].lightBitmapOther(
                            scanner,
                            mThreadContext,
                            lightBitmap
                        )
                    }

                    else -> Unit
                }
                // The processed bitmap becomes the front's high-definition image. A filtered
                // version is written only when the filter type is neither -7 nor 0, so those two
                // types leave sourceFilterPath as it was.
                PicEditPathHelper.ensureGaoqingPath(processedBitmap, mEditCropBeans!![0])
                if (mEditCropBeans!![0].picEditFilterBean.type != -7
                    && mEditCropBeans!![0].picEditFilterBean.type != 0
                ) {
                    val filterBitmap = mEditCropBeans!![0].getCardFilterBitmap(
                        this@LicenseResultActivity,
                        scanner,
                        mThreadContext,
                        1
                    )
                    PicEditPathHelper.ensureSourceFilterPath(filterBitmap, mEditCropBeans!![0])
                }
                updateViewsOnUiThread()
            },
            {
                // 处理失败时使用原图
                mEditCropBeans!![0].isNeedClear = -1
                // The raw source is written as the front image, and isNeedClear -1 marks the
                // failure for showResultImages.
                val bitmap = BitmapFactory.decodeFile(mEditCropBeans!![0].sourcePath)
                PicEditPathHelper.ensureGaoqingPath(bitmap, mEditCropBeans!![0])
                updateViewsOnUiThread()
                // Two-sided callers pass false, which leaves the failure toast to showResultImages
                // once both sides are filled, through the -1 marker set above.
                if (isSingleCard) {
                    ToastHelper.show("识别失败，请稍后再试")
                }
            }
        )
    }

    /**
     * Picks the save path by whether a folder is being edited. A new card goes to runCardSaveFlow,
     * which stores the bean paths and keeps the files; an existing folder goes to processResults,
     * which copies the files into its records and then deletes the crop files. hasRecognized is
     * passed on as the output code that handlePDFResult navigates by.
     */
    fun dispatchEditCropBeans(editCropBeans: List<PicEditCropBean>, hasRecognized: Int) {
        if (mCurrentId.isNullOrEmpty()) {
            runCardSaveFlow(editCropBeans, hasRecognized)
        } else {
            processResults(editCropBeans, hasRecognized)
        }
    }

    /**
     * Sets one filter type on every bean and rewrites each filtered image, the back side only when
     * the bean has a sourceTwo. Decoding and filtering happen on the calling thread, and the views
     * are redrawn once per bean through updateViewsOnUiThread.
     */
    fun applyFilterType(filterType: Int) {
        mEditCropBeans?.forEachIndexed { _, bean ->
            bean.picEditFilterBean.type = filterType
            val filterBitmap = bean.getCardFilterBitmap(
                this@LicenseResultActivity,
                scanner,
                mThreadContext,
                1
            )
            PicEditPathHelper.ensureSourceFilterPath(filterBitmap, bean)
            if (!bean.sourceTwo.isNullOrEmpty()) {
                PicEditPathHelper.ensureSourceTwoFilterPath(
                    bean.getCardFilterBitmap(
                        this@LicenseResultActivity,
                        scanner,
                        mThreadContext,
                        2
                    ), bean
                )
            }
            updateViewsOnUiThread()
        }
    }

    // 将证件正反面排版到一张A4画布上
    fun composeLicenseImage(pathList: List<PicEditCropBean>, cardModelID:Int): Bitmap {
        // Lays bean 0's front and back onto a 210x297 page for the two-sided types, which
        // saveCroppedResult passes as cardModelID. The card size is picked by type. Both images
        // are scaled to that size, given rounded corners and centred horizontally, the front above
        // the page's middle and the back below it.
        val layoutWidth = ScreenUtils.mmToPx(210)//排版长度
        val layoutHeight = ScreenUtils.mmToPx(297)//排版高度
        var cardWidth: Int
        var cardHeight: Int
        val cornerRadius = ScreenUtils.mmToPx(3.5897f) // 圆角值

        when (cardModelID) {
            1 -> { //驾驶证
                cardWidth = ScreenUtils.mmToPx(88) // 宽度
                cardHeight = ScreenUtils.mmToPx(56) // 高度
            }
            3 -> { //居住证
                cardWidth = ScreenUtils.mmToPx(151) // 宽度
                cardHeight = ScreenUtils.mmToPx(111) // 高度
            }
            7 -> { //港澳通行证
                cardWidth = ScreenUtils.mmToPx(176) // 宽度
                cardHeight = ScreenUtils.mmToPx(60) // 高度
            }
            8 -> { //台湾通行证
                cardWidth = ScreenUtils.mmToPx(88) // 宽度
                cardHeight = ScreenUtils.mmToPx(56) // 高度
            }
            else -> { //身份证
                cardWidth = ScreenUtils.mmToPx(85) // 宽度
                cardHeight = ScreenUtils.mmToPx(54) // 高度
            }
        }

        // 创建一个Bitmap对象，用于存放最终生成的图片
        val layoutBitmap = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(layoutBitmap)

        // 设置背景颜色为白色
        canvas.drawColor(contextColor(me.charity.core.R.color.white))

        // 加载并调整第一个证件图像的大小
        val frontBitmap1 =
            BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(pathList[0], 1))
        // createScaledBitmap stretches the image to exactly cardWidth by cardHeight, so a photo
        // with another aspect ratio is distorted rather than letterboxed; false turns off
        // filtering while scaling.
        val scaledFrontBitmap1 = Bitmap.createScaledBitmap(frontBitmap1, cardWidth, cardHeight, false)
        val croppedFrontBitmap1 = roundCornerBitmap(scaledFrontBitmap1, cornerRadius)
        // 计算第一个证件图像在画布上的垂直位置（位于画布中线上方）
        var frontTop = (layoutHeight*1.0f/2) - cardHeight

        // Vertical spacing in mm for the ID-card default of 85x54: the front top is 148.5 - 54 -
        // 27 = 67.5 and the back top is 148.5 + 27 = 175.5, leaving a 54 mm gap around the middle.
        // Type 1 at 88x56 uses a fixed 17 mm instead: the front top is 75.5 and the back top
        // 165.5, a 34 mm gap. Each offset here must match its counterpart in the back block, or
        // the pair stops being symmetric.
        when (cardModelID) {
            1 -> { //驾驶证
                    frontTop -=  ScreenUtils.mmToPx(17)
            }
            3 -> { //居住证
                    frontTop -= ScreenUtils.mmToPx(8)
            }
            7 -> { //港澳通行证
                    frontTop -= ScreenUtils.mmToPx(8)
            }
            8 -> { //台湾通行证
                    frontTop -= ScreenUtils.mmToPx(17)
            }
            else -> {
                    frontTop -= (cardHeight / 2)
            }
        }

        // 计算证件图像在画布上的水平位置（水平居中）
        val frontLeft = (layoutWidth - cardWidth) * 1.0f / 2

        // 将第一个证件图像绘制在画布上
        canvas.drawBitmap(croppedFrontBitmap1, frontLeft, frontTop, null)

        // 加载并调整第二个证件图像的大小
        val frontBitmap2 =
            BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(pathList[0], 2))
        val scaledFrontBitmap2 = Bitmap.createScaledBitmap(frontBitmap2, cardWidth, cardHeight, false)
        val croppedFrontBitmap2 = roundCornerBitmap(scaledFrontBitmap2, cornerRadius)
        // 计算第二个证件图像在画布上的垂直位置（位于画布中线下方）
        var backTop = (layoutHeight*1.0f/2)
        // Type 3 at 151x111 is the tightest fit: the front top is 148.5 - 111 - 8 = 29.5 and the
        // back bottom is 148.5 + 8 + 111 = 267.5, both inside the 297 mm page.
        when (cardModelID) {
            1 -> { //驾驶证
                    backTop += ScreenUtils.mmToPx(17)
            }
            3 -> { //居住证
                backTop += ScreenUtils.mmToPx(8)
            }
            7 -> { //港澳通行证
                backTop += ScreenUtils.mmToPx(8)
            }
            8 -> { //台湾通行证
                backTop += ScreenUtils.mmToPx(17)
            }
            else -> { //身份证
                backTop += (cardHeight / 2)
            }
        }
        // 将第二个证件图像绘制在画布上
        canvas.drawBitmap(croppedFrontBitmap2, frontLeft, backTop, null)


        return layoutBitmap
    }

    // 对Bitmap进行圆角处理
    fun roundCornerBitmap(bitmap: Bitmap, cornerRadius: Int): Bitmap {
        // Draws a rounded rectangle as a mask on a transparent ARGB bitmap, then draws the image
        // with SRC_IN, which keeps image pixels only where the mask is opaque, so the corners
        // outside the radius stay transparent. The output has the input's size, and the input
        // bitmap is left unchanged.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        canvas.drawRoundRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        paint.reset()
        // The transfer mode is set only after the mask is drawn; with SRC_IN on the mask itself,
        // nothing would appear on the empty bitmap.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        return output
    }

    /**
     * Created on first use. initScannerSdk initialises it in the background, and the filter and
     * light helpers receive it together with mThreadContext.
     */
    private val scanner by lazy {
        ScannerSDK(this)
    }
    private val scannerSDK: ScannerSDK get() = scanner
    /**
     * Assigned from initThreadContext in the init task's onSuccess, whatever value initSDK
     * returned; until then it is 0.
     */
    private var mThreadContext = 0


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
        isSingleCard: Boolean = true
    ) {
        // First recognition pass, started from initView. Both overlays are shown first, then
        // GaoQingUtil.recognize processes the front. For two-sided types the back is started by
        // recognizeCard2 only from inside the front's callback, on success and on failure, and the
        // same six numbers are passed on to it.
        showCardLoading(0)
        showCardLoading(1)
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
                    // Same orientation rules as recognizeCard: a landscape type-4 result and its
                    // source are turned 90 degrees, a portrait type-6 or type-7 result and its
                    // source -90 degrees. Types 0, 1 and 8 get lightBitmapOther twice, the inner
                    // call's output feeding the outer one.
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
                    mEditCropBeans!![0].lightBitmapOther(
                        scanner, mThreadContext, mEditCropBeans!![0].lightBitmapOther(
                            scanner, mThreadContext, scanResult
                        )
                    )
                } else {
                    scanResult
                }
                PicEditPathHelper.ensureGaoqingPath(gauBitmap, mEditCropBeans!![0])
                if (mEditCropBeans!![0].picEditFilterBean.type != -7 && mEditCropBeans!![0].picEditFilterBean.type != 0) {
                    val filterBitmap =
                        mEditCropBeans!![0].getCardFilterBitmap(this, scanner, mThreadContext, 1)
                    PicEditPathHelper.ensureSourceFilterPath(filterBitmap, mEditCropBeans!![0])
                }
                updateViewsOnUiThread()
                // Types 1, 3, 7 and 8 are the ones with a back side. Its processing starts only
                // after the front's result has been written, so within this chain the two sides
                // are never processed at the same time.
                if (mCameraType == 1 || mCameraType == 3 || mCameraType == 7 || mCameraType == 8) recognizeCard2(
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
                // The failure path still writes a high-definition path from the raw source and
                // still starts the back side, so showResultImages can reach the state with both
                // sides filled in and end loading.
                mEditCropBeans!![0].isNeedClear = -1
                val highBitmap = BitmapFactory.decodeFile(mEditCropBeans!![0].sourcePath)
                PicEditPathHelper.ensureGaoqingPath(highBitmap, mEditCropBeans!![0])
                updateViewsOnUiThread()
                if (mCameraType == 1 || mCameraType == 3 || mCameraType == 7 || mCameraType == 8) recognizeCard2(
                    imageCount,
                    apiType,
                    enhanceMode,
                    roundImage,
                    dewarpImage,
                    correctDirection,
                    isSingleCard
                )
                if (isSingleCard) {
                    ToastHelper.show("识别失败，请稍后再试")
                }
            }
            )
    }

    fun notifyRecognition(cardCount: Int, success: Boolean) {
        // Lets background code report a finished card: runs onRecognitionDone on the main thread.
        runOnUiThread { onRecognitionDone(cardCount, success) }
    }

    fun recognizeCard2(
        x1: Int,
        y1: Int,
        x2: Int,
        y2: Int,
        x3: Int,
        y3: Int,
        isSingleCard: Boolean = true
    ) {
        // Back-side counterpart of recognizeCard. It works on bean 0's sourceTwo and writes
        // gaoqingTwoPath and, with filter variant 2, sourceTwoFilterPath. The back overlay is
        // shown 350 ms later through showCameraTypeLayoutDelayed.
        showCameraTypeLayoutDelayed(1)
        GaoQingUtil.processImage(1, mEditCropBeans!![0].sourceTwo, bindLifecycleOwner(), resultDir, x1, y1, x2, y2, x3, y3, onSuccess = { thirdBitmap ->
            var thirdBitmap = thirdBitmap
            when (mCameraType) {
                // The checks follow mCameraType, as for the front. A turned result is matched by
                // overwriting the sourceTwo file with the turned original, so the stored back
                // keeps the orientation of its processed image.
                4 -> {
                    if (thirdBitmap.width > thirdBitmap.height) {
                        val originBitmap =
                            BitmapFactory.decodeFile(mEditCropBeans!![0].sourceTwo)
                        val bitmap = bitmapRotate(originBitmap, 90)
                        saveBitmap(bitmap, mEditCropBeans!![0].sourceTwo)
                        thirdBitmap = bitmapRotate(thirdBitmap, 90)
                    }
                }
                7, 6 -> {
                    if (thirdBitmap.width < thirdBitmap.height) {
                        val originBitmap =
                            BitmapFactory.decodeFile(mEditCropBeans!![0].sourceTwo)
                        val bitmap = bitmapRotate(originBitmap, -90)
                        saveBitmap(bitmap, mEditCropBeans!![0].sourceTwo)
                        thirdBitmap = bitmapRotate(thirdBitmap, -90)
                    }
                }
                // Types 0, 1 and 8 get the same double lightBitmapOther pass as the front, through
                // the scannerSDK alias of the same scanner.
                0, 8, 1 -> {
                    thirdBitmap = mEditCropBeans!![0].lightBitmapOther(
                        scannerSDK,
                        mThreadContext,
                        thirdBitmap
                    )

                    thirdBitmap = mEditCropBeans!![0].lightBitmapOther(
                        scannerSDK,
                        mThreadContext,
                        thirdBitmap
                    )
                }

            }
            PicEditPathHelper.ensureGaoqingTwoPath(thirdBitmap, mEditCropBeans!![0])

            if (mEditCropBeans!![0].picEditFilterBean.type != -7 && mEditCropBeans!![0].picEditFilterBean.type != 0) {
                // Filter types -7 and 0 skip the back's filtered image, as on the front.
                PicEditPathHelper.ensureSourceTwoFilterPath(
                    mEditCropBeans!![0].getCardFilterBitmap(
                        this,
                        scannerSDK,
                        mThreadContext,
                        2
                    ), mEditCropBeans!![0]
                )
            }
            updateViewsOnUiThread()
        }, onError = {
            mEditCropBeans!![0].isNeedClear = -1
            PicEditPathHelper.ensureGaoqingTwoPath(
                BitmapFactory.decodeFile(mEditCropBeans!![0].sourceTwo), mEditCropBeans!![0]
            )
            updateViewsOnUiThread()
            if(isSingleCard){
                // On failure the bean falls back to the unprocessed sourceTwo image with
                // isNeedClear = -1, and onCardProcessed still runs. Only the single-card flow
                // shows this toast.
                ToastHelper.showToast("识别失败，请稍后再试")
            }
        })
    }

    /**
     * Saves into an existing folder. save2Realm runs in the transaction lambda of
     * RealmManager.execute, and the second lambda calls handlePDFResult with deletion on, since
     * save2Realm wrote copies of the crop files. index is the output code.
     */
    fun processResults(
        cropBeans: List<PicEditCropBean>,
        index: Int
    ) {

        RealmManager.execute(
            { realm ->
                save2Realm(this, cropBeans.toMutableList(), realm)
            },
            {
                handlePDFResult(true, index)
            }
        )
    }


    /**
     * Hides loadSplashAd and the overlay for one card. Single-sided types always hide
     * loadingFirst; two-sided types hide loadingFirst for index 0 and loadingSecond for any other
     * index. A type outside 0..8 only hides loadSplashAd.
     */
    fun updateLoadingLayout(index: Int) {
        mBinding.loadSplashAd.visibility = View.GONE
        when (mCameraType) {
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


    /**
     * Runs initSDK on the single-thread executor, then creates the thread context in onSuccess.
     * Cancel and failure leave mThreadContext unchanged.
     */
    fun initScannerSdk(key: String?) {
        ThreadUtils.executeBySingle(object : ThreadUtils.Task<Int>() {
            override fun doInBackground(): Int {
                return scannerSDK.initSDK(
                    this@LicenseResultActivity,
                    key
                )
            }

            override fun onSuccess(result: Int?) {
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
        // Moves the Word conversion onto the IO pool; confirmFun later gets the file path from the
        // converter's success callback.
        ThreadUtils.getIoPool().execute(Runnable {
            saveWordFile(
                resultPath,
                wordFileName, this,
                confirmFun
            )
        })
    }

    fun showCameraTypeLayoutDelayed(index: Int) {
        // Posting through loadSplashAd runs showCardLoading on the main thread 350 ms later.
        mBinding.loadSplashAd.postDelayed({
            showCardLoading(index)
        }, 350)

    }

    val cardFilterXpopup by lazy { CardFilterXpopup(this@LicenseResultActivity) }

    /**
     * Shared entry of the four output buttons. Outputs 1 to 3 without a login open the purchase
     * page with orderFrom idcard and return before any loading view is shown. The page is composed
     * on the IO pool, and the result is saved and handed to openResultPage, with a naming step
     * first for PDF and Word.
     */
    fun saveCroppedResult(cropBeans: MutableList<PicEditCropBean>, cardType: Int) {
        // Type 4 can be used without logging in
        if (cardType != 4 && !CenterServicesUtils.isLoggedIn()) {
            CenterServicesUtils.openPurchasePage(
                bundleOf("orderFrom" to "idcard")
            )
            return
        }
        showLoadingView("转换中...", false)
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Bitmap?>() {
            override fun onCancel() {
                hideLoadingView()
            }

            // An exception while composing, such as an image that decodes to null, lands here: the
            // loading view is hidden and an error toast shown.
            override fun onFail(t: Throwable?) {
                hideLoadingView()
                ToastHelper.showToast("数据异常，请稍后再试")
            }

            override fun doInBackground(): Bitmap {
                // Two-sided types use composeLicenseImage and single-sided ones
                // composeLicensePage. A type outside 0..8 falls back to composeLicensePage with
                // the output code as its layout type, so output 4 there picks the 177x252 layout.
                return when(mCameraType){
                    0,
                    2,
                    4,
                    5,
                    6 -> {
                        composeLicensePage(cropBeans,mCameraType)
                    }
                    1,
                    3,
                    7,
                    8 -> {
                        composeLicenseImage(cropBeans,mCameraType)
                    }
                    else ->{
                        composeLicensePage(cropBeans,cardType)
                    }
                }
            }


            override fun onSuccess(result: Bitmap?) {
                if (result == null) {
                    hideLoadingView()
                    ToastHelper.showToast("数据异常，请稍后再试")
                    return
                }

                // If bean 0 has no result path yet, one is made from the picture dir and the time,
                // such as resultImg- followed by the milliseconds and .jpg. The composed page is
                // saved to that path, and imagePath points at it for the later steps.
                if (cropBeans[0].filterPath.isNullOrEmpty()) {
                    cropBeans[0].filterPath = "${StoragePaths.getPictureDir()}resultImg-${System.currentTimeMillis()}.jpg"
                }

                BitmapFileSaver.saveBitmap(result, cropBeans[0].filterPath)
                imagePath = cropBeans[0].filterPath

                // PDF (2) and Word (1) go through the rename dialog and file creation before
                // saving. The loading view is hidden before the dialog, and prepareCardOutput
                // shows it again once a name is confirmed. Image (3) and complete (4) save
                // straight away.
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


    /**
     * Makes a PDF named resultName in the document dir from the single image at path. Only the
     * returned path decides the outcome: an empty or null path hides the loading view and shows a
     * toast, and any other path goes to callback, whatever the success flag says.
     */
    fun generateResultFile(path: String, resultName: String, callback: (String) -> Unit) {
        MergeTask(this, listOf(path), StoragePaths.getDocumentDir(), resultName, object : MergeCallback {
            override fun onStart() {
            }

            override fun onComplete(success: Boolean, path: String?) {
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
     * Centres bean 0's result image on a white 210x297 page at a size picked by resultType. Any
     * other resultType, including 1 and 3, keeps the 85x54 default. The padding value serves as
     * the corner radius.
     */
    fun composeLicensePage(cropBeans: MutableList<PicEditCropBean>, resultType: Int): Bitmap {
        // Page size, default image size and corner radius
        val width = ScreenUtils.mmToPx(210)
        val height = ScreenUtils.mmToPx(297)
        var licenseWidth = ScreenUtils.mmToPx(85)
        var licenseHeight = ScreenUtils.mmToPx(54)
        val padding = ScreenUtils.mmToPx(3.5897f)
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
        canvas.drawColor(contextColor(R.color.white))

        //绘制cropBean
        val scaleBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(cropBeans[0])),
            licenseWidth,
            licenseHeight,
            false
        )
        // Type 4 keeps square corners; every other type is clipped with the 3.5897 mm radius.
        val dstBitmap = if (resultType == 4) {
            scaleBitmap
        } else {
            roundCornerBitmap(scaleBitmap, padding)
        }
        // The left edge is (page width - image width) / 2 and the top is the page middle minus
        // half the image height. For type 4 at 177x252 mm this gives left (210 - 177) / 2 = 16.5
        // and top 148.5 - 126 = 22.5.
        canvas.drawBitmap(
            dstBitmap,
            (width - licenseWidth) * 1.0f / 2f,
            height * 1.0f / 2f - licenseHeight / 2,
            null
        )
        return bitmap
    }

    /**
     * Saves a card through saveCardToRealm in RealmManager.execute's transaction lambda, then
     * calls handlePDFResult with the output code.
     */
    fun runCardSaveFlow(cropBeans: List<PicEditCropBean>, cardType: Int) {
        RealmManager.execute(
            { realm -> saveCardToRealm(cropBeans.toMutableList(), realm) },
            // the record keeps the card's files: they are not deleted as crop leftovers
            { handlePDFResult(false, cardType)})
    }

    /**
     * Answers the opposite of what the base class answers.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    /**
     * Builds the single PicEditCropBean when none was passed and starts recognition; when beans
     * exist it only redraws. Every type sets filter type 7 and passes api type mCameraType + 1, so
     * type 0 passes 1 and type 8 passes 9. Two-sided types ask for 2 images and take
     * mImagePaths[1] as sourceTwo when it exists. Types 0, 1 and 8 pass -1, 1, 1, 1 as the last
     * four numbers and the others 5, 0, 1, 0. A type outside 0..8 does nothing.
     */
    fun initView() {
        when (mCameraType) {
            0 -> {
                // mEditCropBeans is null here, and onCreate has already finished the page when
                // mImagePaths is also empty, so mImagePaths holds at least one path.
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    recognize(
                        1,
                        1,
                        -1,
                        1,
                        1,
                        1
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            1 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        if (mImagePaths!!.size >= 2) {
                            sourceTwo = mImagePaths!![1]
                        }
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    // Types 1, 3 and 8 pass isSingleCard false, so their failure toast comes from
                    // showResultImages once both sides are done, not from each callback.
                    recognize(
                        2,
                        2,
                        -1,
                        1,
                        1,
                        1,
                        false
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            2 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    recognize(
                        1,
                        3,
                        5,
                        0,
                        1,
                        0
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            3 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        if (mImagePaths!!.size >= 2) {
                            sourceTwo = mImagePaths!![1]
                        }
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    recognize(
                        2,
                        4,
                        5,
                        0,
                        1,
                        0,
                        false
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            4 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    mEditCropBeans!!.add(PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        picEditFilterBean.type =
                            7
                    })
                    recognize(
                        1,
                        5,
                        5,
                        0,
                        1,
                        0
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            5 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    mEditCropBeans!!.add(PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        picEditFilterBean.type =
                            7
                    })
                    recognize(
                        1,
                        6,
                        5,
                        0,
                        1,
                        0
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            6 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    mEditCropBeans!!.add(PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        picEditFilterBean.type =
                            7
                    })
                    recognize(
                        1,
                        7,
                        5,
                        0,
                        1,
                        0
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            7 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        if (mImagePaths!!.size >= 2) {
                            sourceTwo = mImagePaths!![1]
                        }
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    recognize(
                        2,
                        8,
                        5,
                        0,
                        1,
                        0
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            8 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        if (mImagePaths!!.size >= 2) {
                            sourceTwo = mImagePaths!![1]
                        }
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    recognize(
                        2,
                        9,
                        -1,
                        1,
                        1,
                        1,
                        false
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            else -> {}
        }
    }

    /**
     * True when some RealmWordBean has both this title and this fileType; the query only reads, so
     * it needs no write transaction.
     */
    fun hasWordWithTitle(
        realm: Realm,
        title: String,
        fileType: Int
    ): Boolean {
        val result = realm.where(RealmWordBean::class.java)
            .equalTo("title", title)
            .equalTo("fileType", fileType)
            .findFirst()
        return result != null
    }

    /**
     * Deletes the crop files and finishes without calling the base implementation, so back leaves
     * the page and discards the unsaved crops.
     */
    override fun onBackPressed() {
        deleteCropFiles()
        finish()
    }

    // Hands the click to the aspect's around advice, which proceeds into the actual handler.
    @SingleClick
    override fun onClick(view: View) {
        // The join point carries this activity as both this and target and the clicked view as its
        // argument; OnClickClosure receives the activity, the view and the join point.
        val joinPoint: JoinPoint = Factory.makeJP(onClickStaticPart, this, this, view)
        val aspect = SingleClickAspect.aspectOf()
        val args = arrayOf<Any?>(this, view, joinPoint)
        val proceedingJoinPoint: ProceedingJoinPoint =
            OnClickClosure(args).linkClosureAndJoinPoint(69648)
        // The @SingleClick annotation is read by reflection only on the first click and kept in
        // onClickAnnotation for later ones.
        var annotation = onClickAnnotation
        if (annotation == null) {
            annotation = LicenseResultActivity::class.java
                .getDeclaredMethod("onClick", View::class.java)
                .getAnnotation(SingleClick::class.java)
            onClickAnnotation = annotation
        }
        aspect.aroundSingleClick(proceedingJoinPoint, annotation as SingleClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers mBinding.titleBar as the title bar with ImmersionBar and asks for dark status
        // bar text.
        ImmersionBar.with(this@LicenseResultActivity, false).apply {
            statusBarDarkFont(true)
            titleBar(mBinding.titleBar)
            init()
        }

        // resultPath starts as the folder id, so for an edited folder the PDF and Word branch of
        // handlePDFResult finds it already set.
        resultPath=mCurrentId
        LogUtils.d("数据为空的", "1111",mImagePaths.isNullOrEmpty(),mEditCropBeans.isNullOrEmpty())
        // Nothing to show without either image paths or crop data
        if (mImagePaths.isNullOrEmpty()&&mEditCropBeans.isNullOrEmpty()){
            ToastHelper.show("数据异常")
            finish()
            return
        }

        // Each view whose id onClick_aroundBody0 routes is registered here; a new button needs
        // both an entry here and a branch there.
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

        if (mCurrentId.isNullOrEmpty()) {
            // A new card gets a default title of its type name and the current time, and
            // cardTypeResIds[mCameraType] throws when mCameraType is outside 0..8. An edited
            // folder passes its id to the title view instead.
            mBinding.titleView.text = contextString(cardTypeResIds[mCameraType])+" "+TimeFormatter.formatTime(System.currentTimeMillis())
        }else{
            mBinding.titleView.foldId=mCurrentId
        }

        mBinding.titleView.setClickEnabled(true)
        // loadCropBeans starts before the SDK initialisation below, and the two then run
        // concurrently.
        loadCropBeans()
        initScannerSdk("newAuthe14d152eecaf1f49")
    }

    /**
     * Takes a recaptured picture. editCardType picks the card type and editPosi the side, 0 for
     * the front and any other value for the back; both default to 0. Without an images extra
     * nothing changes. The new path replaces bean 0's sourcePath or sourceTwo, and recognition
     * runs again for that side only, with the numbers initView uses for the type.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        //接收页面修改图片
        val posi = intent.getIntExtra("editPosi", 0)
        val type = intent.getIntExtra("editCardType", 0)
        val path = intent.getStringExtra("images")
        if (path != null) {
            when (type) {
                0 -> {
                    // mEditCropBeans must already exist, which holds once initView or the passed
                    // beans have filled it.
                    mEditCropBeans!![0].sourcePath = path
                    recognizeCard(1, 1, -1, 1, 1, 1)
                }
                1 -> {
                    if (posi == 0) {
                        mEditCropBeans!![0].sourcePath = path
                        recognizeCard(2, 2, -1, 1, 1, 1, false)
                    } else {
                        mEditCropBeans!![0].sourceTwo = path
                        recognizeCard2(2, 2, -1, 1, 1, 1, false)
                    }
                }
                2 -> {
                    mEditCropBeans!![0].sourcePath = path
                    recognizeCard(1, 3, 5, 0, 1, 0)
                }
                3 -> {
                    if (posi == 0) {
                        mEditCropBeans!![0].sourcePath = path
                        recognizeCard(2, 4, 5, 0, 1, 0, false)
                    } else {
                        mEditCropBeans!![0].sourceTwo = path
                        recognizeCard2(2, 4, 5, 0, 1, 0, false)
                    }
                }
                4 -> {
                    mEditCropBeans!![0].sourcePath = path
                    recognizeCard(1, 5, 5, 0, 1, 0)
                }
                5 -> {
                    mEditCropBeans!![0].sourcePath = path
                    recognizeCard(1, 6, 5, 0, 1, 0)
                }
                6 -> {
                    mEditCropBeans!![0].sourcePath = path
                    recognizeCard(1, 7, 5, 0, 1, 0)
                }
                7 -> {
                    if (posi == 0) {
                        mEditCropBeans!![0].sourcePath = path
                        recognizeCard(2, 8, 5, 0, 1, 0)
                    } else {
                        mEditCropBeans!![0].sourceTwo = path
                        recognizeCard2(2, 8, 5, 0, 1, 0)
                    }
                }
                8 -> {
                    if (posi == 0) {
                        mEditCropBeans!![0].sourcePath = path
                        recognizeCard(2, 9, -1, 1, 1, 1, false)
                    } else {
                        mEditCropBeans!![0].sourceTwo = path
                        recognizeCard2(2, 9, -1, 1, 1, 1, false)
                    }
                }
            }
        }
    }

    /**
     * @param fileType 1:word 2:pdf
     */
    fun showRenameDialog(fileType: Int, confirmFun: (newName: String) -> Unit) {
        // The default name is the card type's display name, a space and the formatted time, plus
        // .doc for Word (1) or .pdf for PDF (2); any other fileType gets no extension. The popup
        // is created once, and each call sets new text and a new listener, so only the latest
        // confirmFun receives the entered name.
        var defaultName = "${
            contextString(cardTypeResIds[mCameraType])
        } ${TimeFormatter.formatTime(System.currentTimeMillis())}"
        when (fileType) {
            1 -> defaultName += ".doc"
            2 -> defaultName += ".pdf"
        }

        if (renameFolderPopup == null) {
            renameFolderPopup = RenameFolderXPopup(this)
        }

        renameFolderPopup!!.apply {
            setFoldText(defaultName)
            setOnMessageClickListener { result -> invokeWithText(confirmFun, result) }
        }.let { showFullPopup(this, it) }
    }

    /**
     * Returns this activity as the LifecycleOwner given to each GaoQingUtil call.
     */
    fun bindLifecycleOwner(): LifecycleOwner = this


    /** The card side (0 front, 1 back) whose image was shown last. */
    var selectedSide = 0

    fun selectSide(side: Int) {
        selectedSide = side
    }

    /** The base click handling, for the woven onClick body. */
    fun superOnClick(v: View) {
        super.onClick(v)
    }

    // Loading overlays for the remaining card containers, in the form of showLoadingOverType2.
    private fun showLoadingOverType0() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardContainerType0.id
        params.rightToRight = mBinding.cardContainerType0.id
        params.topToTop = mBinding.cardContainerType0.id
        params.bottomToBottom = mBinding.cardContainerType0.id
        mBinding.loadingFirst.layoutParams = params
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

    /**
     * Front overlay for type 1; its back overlay is placed by showLoadingOverType1Second with
     * loadingSecond.
     */
    private fun showLoadingOverType1First() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardFirstContainerType1.id
        params.rightToRight = mBinding.cardFirstContainerType1.id
        params.topToTop = mBinding.cardFirstContainerType1.id
        params.bottomToBottom = mBinding.cardFirstContainerType1.id
        mBinding.loadingFirst.layoutParams = params
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

    private fun showLoadingOverType3First() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardFirstContainerType3.id
        params.rightToRight = mBinding.cardFirstContainerType3.id
        params.topToTop = mBinding.cardFirstContainerType3.id
        params.bottomToBottom = mBinding.cardFirstContainerType3.id
        mBinding.loadingFirst.layoutParams = params
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

    /**
     * Back overlay for type 3, placed with loadingSecond over the back container.
     */
    private fun showLoadingOverType3Second() {
        mBinding.loadingSecond.applyVisibility(true)
        val params = mBinding.loadingSecond.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardSecondContainerType3.id
        params.rightToRight = mBinding.cardSecondContainerType3.id
        params.topToTop = mBinding.cardSecondContainerType3.id
        params.bottomToBottom = mBinding.cardSecondContainerType3.id
        mBinding.loadingSecond.layoutParams = params
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingSecondImage)
    }

    private fun showLoadingOverType4() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardContainerType4.id
        params.rightToRight = mBinding.cardContainerType4.id
        params.topToTop = mBinding.cardContainerType4.id
        params.bottomToBottom = mBinding.cardContainerType4.id
        mBinding.loadingFirst.layoutParams = params
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

    private fun showLoadingOverType6() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardContainerType6.id
        params.rightToRight = mBinding.cardContainerType6.id
        params.topToTop = mBinding.cardContainerType6.id
        params.bottomToBottom = mBinding.cardContainerType6.id
        mBinding.loadingFirst.layoutParams = params
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

    /**
     * Back overlay for type 7; its front overlay is placed by showLoadingOverType7First.
     */
    private fun showLoadingOverType7Second() {
        mBinding.loadingSecond.applyVisibility(true)
        val params = mBinding.loadingSecond.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardSecondContainerType7.id
        params.rightToRight = mBinding.cardSecondContainerType7.id
        params.topToTop = mBinding.cardSecondContainerType7.id
        params.bottomToBottom = mBinding.cardSecondContainerType7.id
        mBinding.loadingSecond.layoutParams = params
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingSecondImage)
    }

    private fun showLoadingOverType8First() {
        mBinding.loadingFirst.applyVisibility(true)
        val params = mBinding.loadingFirst.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardFirstContainerType8.id
        params.rightToRight = mBinding.cardFirstContainerType8.id
        params.topToTop = mBinding.cardFirstContainerType8.id
        params.bottomToBottom = mBinding.cardFirstContainerType8.id
        mBinding.loadingFirst.layoutParams = params
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingFirstImage)
    }

    private fun showLoadingOverType8Second() {
        mBinding.loadingSecond.applyVisibility(true)
        val params = mBinding.loadingSecond.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = mBinding.cardSecondContainerType8.id
        params.rightToRight = mBinding.cardSecondContainerType8.id
        params.topToTop = mBinding.cardSecondContainerType8.id
        params.bottomToBottom = mBinding.cardSecondContainerType8.id
        mBinding.loadingSecond.layoutParams = params
        Glide.with(this)
                .load(com.elvivan.module.res.R.mipmap.card_loading_pic)
                .into(mBinding.loadingSecondImage)
    }

    /** Filters the picture in file with the given filter type and saves it as a new picture; answers its path. */
    private fun Int.formatFilterPic(filterType: Int, file: java.io.File, index: Int, deleteSource: Boolean): String {
        // The receiver is the card type, and it goes into the file name along with the index:
        // index 0 and type 1 give 0-filter-1- plus the milliseconds and .jpg in the picture dir.
        // The filter runs with the shared scanner and mThreadContext. The source file is removed
        // only when deleteSource is true, which loadCropBeans never passes.
        val path = "${StoragePaths.getPictureDir()}$index-filter-$this-${System.currentTimeMillis()}.jpg"
        val bitmap = PicEditCropBean.applyFilter(scanner, mThreadContext, filterType, BitmapFactory.decodeFile(file.absolutePath))
        BitmapFileSaver.saveBitmap(bitmap, path)
        if (deleteSource) file.delete()
        return path
    }

    /** End of a recognition: hides that card's loading overlay and shows the result images. */
    fun onRecognitionDone(cardCount: Int, success: Boolean) {
        // cardCount serves as the overlay index for updateLoadingLayout: 0 hides the front
        // overlay, and any other value hides the back overlay of a two-sided type.
        updateLoadingLayout(cardCount)
        if (!success) ToastHelper.show("识别失败，请稍后再试")
        showResultImages(this)
    }

    /** Word (1) and PDF (2) results first get a file name, then the file is made from the composed picture. */
    private fun prepareCardOutput(cardType: Int, next: () -> Unit) {
        // Only cardType 2 selects the PDF task; any other value reaches the Word branch. The
        // loading view shown after naming stays up until handlePDFResult hides it, or until
        // generateResultFile hides it on a failed PDF.
        showRenameDialog(cardType) { name ->
            showLoadingView("转换中...", false)
            // done stores the made file's path in resultPath before next runs, so handlePDFResult
            // sees it when choosing the results page.
            val done: (String) -> Unit = { path -> resultPath = path; next() }
            if (cardType == 2) generateResultFile(imagePath, name, done) else exportWord(imagePath, name, done)
        }
    }

    /** Saves the cards to the document library, then opens the page of the chosen output. */
    private fun openResultPage(cropBeans: List<PicEditCropBean>, cardType: Int) {
        // Saves through runCardSaveFlow, which keeps the crop files and, for a new card, creates
        // the folder whose id handlePDFResult then passes on.
        runCardSaveFlow(cropBeans, cardType)
    }
}
