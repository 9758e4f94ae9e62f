package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.module.bean.arealm.RealmFileBean
import com.elvivan.module.bean.arealm.RealmFoldBean
import dagger.hilt.android.AndroidEntryPoint
import BelbeNor.BitmapFileSaver
import BelbeNor.StoragePaths
import fileutils.TempPathCleaner
import io.realm.Realm
import java.util.UUID
import app.callback2.RealmOutFileUtils

// Shows the license scan result; save2Realm stores the crop beans into the realm and updates the title of the fold.
@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity : BaseSwipeActivity<ActivityLicenseResultBinding>() {
    /**
     * Filled by ARouter from the "currentId" extra. It selects the fold that save2Realm edits.
     */
    @Autowired(name = "currentId")
    @JvmField
    var mCurrentId: String? = null

    lateinit var imagePath: String

    companion object {

        @JvmStatic
        fun save2Realm(ac: LicenseResultActivity, it: MutableList<PicEditCropBean>, it1: Realm) {
            val resultBeanTemp = it1.where(RealmFoldBean::class.java)
                .equalTo("id", ac.mCurrentId).findFirst()
            // The fold's update time is touched even when the bean list is empty.
            resultBeanTemp?.updateTime = System.currentTimeMillis()
            // Each crop bean is matched to a stored file by its id. A match is updated in place.
            // With no match, a new file entry is built and appended to the fold.
            it.forEachIndexed { index, cropBean ->
                val fileBean = cropBean
                val licenseItemBean =
                    it1.where(RealmFileBean::class.java).equalTo("id", fileBean.id).findFirst()
                licenseItemBean?.let {
                    it.title = ac.mBinding.title.text.toString()
                    // A field is replaced only when the crop bean has a new path for it. Otherwise
                    // the stored file and path are left as they are. The old file is deleted
                    // before the field is repointed, so its old path is gone once the field
                    // changes.
                    if (!fileBean.sourcePath.isNullOrEmpty()) {
                        //删除原文件
                        TempPathCleaner.deleteTempPath(it.originalImage)
                        // Copy name = picture dir + item index + kind tag + current millis +
                        // source file name. For example "/pics/" + 1 + "copySourceTemp-" + millis
                        // + "a.jpg". The index keeps items in one call apart, and the millis keeps
                        // repeated saves apart.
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
                        TempPathCleaner.deleteTempPath(it.sourceFilterPath)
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
                        TempPathCleaner.deleteTempPath(it.cutOriginalImage)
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
                        TempPathCleaner.deleteTempPath(it.sourceTwo)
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
                        TempPathCleaner.deleteTempPath(it.sourceTwoFilterPath)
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
                        TempPathCleaner.deleteTempPath(it.cutOriginalTwoImage)
                        val gaoqingTemp =
                            StoragePaths.getPictureDir() + index + "copyGaoqingTwoTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.gaoqingTwoPath)
                        it.cutOriginalTwoImage = gaoqingTemp
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.gaoqingTwoPath),
                            it.cutOriginalTwoImage
                        )
                    }

                    if (!fileBean.filterPath.isNullOrEmpty()) {
                        //删除原文件
                        TempPathCleaner.deleteTempPath(it.image)
                        val imgTemp =
                            StoragePaths.getPictureDir() + index + "copyImgTemp-" + System.currentTimeMillis() + StoragePaths.getFileName(fileBean.filterPath)
                        it.image = imgTemp
                        // When several items carry a filterPath, imagePath ends up holding the
                        // last one. It is lateinit, so reading it before any item has a filterPath
                        // throws.
                        ac.imagePath = it.image
                        BitmapFileSaver.saveBitmap(
                            BitmapFactory.decodeFile(fileBean.filterPath),
                            it.image
                        )
                    }
                    // The filter type is copied on every pass, even when no image paths changed.
                    it.type = fileBean.picEditFilterBean.type

                    // Managed objects are changed here, so the whole method must run inside a
                    // write transaction on it1.
                    it1.copyToRealmOrUpdate(it)
                } ?: run {
                    // A new entry gets a fresh random id, not the crop bean's id. Calling again
                    // with the same beans therefore adds new entries instead of updating these
                    // ones.
                    val firstLicenseItemBean = RealmFileBean()
                    firstLicenseItemBean.id = UUID.randomUUID().toString()
                    firstLicenseItemBean.title = ac.mBinding.title.text.toString()
                    if (!fileBean.sourcePath.isNullOrEmpty()) {
                        //删除原文件
                        TempPathCleaner.deleteTempPath(firstLicenseItemBean.originalImage)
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
                        TempPathCleaner.deleteTempPath(firstLicenseItemBean.sourceFilterPath)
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
                        TempPathCleaner.deleteTempPath(firstLicenseItemBean.cutOriginalImage)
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
                        TempPathCleaner.deleteTempPath(firstLicenseItemBean.sourceTwo)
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
                        TempPathCleaner.deleteTempPath(firstLicenseItemBean.sourceTwoFilterPath)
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
                        TempPathCleaner.deleteTempPath(firstLicenseItemBean.cutOriginalTwoImage)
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
                        TempPathCleaner.deleteTempPath(firstLicenseItemBean.image)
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
                    // If the fold lookup found nothing, the new entry is not added and so is never
                    // stored.
                    resultBeanTemp?.images?.add(firstLicenseItemBean)
                }
            }
            // Assumes a fold with mCurrentId exists and has at least one image after the loop. A
            // null fold fails at the !! and an empty list makes last() throw. The cover becomes
            // the image of the last entry in the list.
            resultBeanTemp?.coverImage = resultBeanTemp?.images!!.last()?.image
            var title = ac.mBinding.title.text.toString()
            // Everything from the first "(" on is dropped from the fold title, so "License(2)" is
            // stored as "License". A title without "(" is kept whole.
            val index = title.indexOf("(")
            if (index == -1) {
                title = ac.mBinding.title.text.toString()
            } else {
                title = ac.mBinding.title.text.toString().substring(0, index)
            }
            // The new title only reaches the fold inside this callback. Any check done on the
            // "title" field in updateTitle happens before the fold is changed.
            RealmOutFileUtils.queryFoldsSync("title", title, it1) {
                resultBeanTemp?.title = title
            }
            // Writes the fold back with its new time, cover, title and any appended entries.
            it1.insertOrUpdate(resultBeanTemp!!)
        }
    }
}
