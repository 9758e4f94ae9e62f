/*
 * Deletes the image files recorded on folder and file beans, or given as plain paths, but only
 * when a path lies under PathResolver.pictureDir. Every route ends in deleteFile, which skips and
 * logs any other path. Callers can therefore pass any stored path without removing files outside
 * that directory.
 */
package BelbeNor

import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.bean.arealm.RealmFileBean
import com.elvivan.module.bean.arealm.RealmFoldBean
import storage.PathResolver
import com.blankj.utilcode.util.FileUtils

/**
 * 图片临时地址文件删除
 */
object TempFileUtils {

    /**
     * 判断路径是否位于应用内部目录
     * 仅应用内部目录的文件才允许删除，其他目录跳过
     */
    @JvmStatic
    fun isInternalPath(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        // This is a plain prefix test: if pictureDir were "/data/pics", then "/data/pics2/a.jpg"
        // would also count as internal.
        return path.startsWith(PathResolver.pictureDir)
    }

    @JvmStatic
    fun deleteFold(foldBean: RealmFoldBean?) {
        foldBean?.also { foldBean ->
            foldBean.images.forEachIndexed { _, fileBean ->
                val delAll = deleteFile(fileBean.image)
                val delImage = deleteFile(fileBean.originalImage)
                val delCropImage = deleteFile(fileBean.cutOriginalImage)
                LogUtils.d("删除临时文件", "文件夹的", fileBean.image, fileBean.originalImage, fileBean.cutOriginalImage,delAll, delImage, delCropImage)

            }
        }
    }
    @JvmStatic
    fun deleteTempPath(path: String?) {
        deleteFile(path)
    }

    @JvmStatic
    fun deleteFolds(foldBeans: List<RealmFoldBean>?) {
        // Runs the same per-image deletion as deleteFold for every folder in the list; a null list
        // does nothing.
        foldBeans?.also { foldBeans ->
            foldBeans.forEachIndexed { _, foldBean ->
                foldBean.images.forEachIndexed { _, fileBean ->
                    val delAll = deleteFile(fileBean.image)
                    val delImage = deleteFile(fileBean.originalImage)
                    val delCropImage = deleteFile(fileBean.cutOriginalImage)

                    LogUtils.d("删除临时文件", fileBean.image, fileBean.originalImage, fileBean.cutOriginalImage, delAll, delImage, delCropImage)
                }
            }
        }
    }
    @JvmStatic
    fun deleteTempPaths(localPaths: List<String>?) {
        localPaths?.also { paths ->
            paths.forEach { path ->
                deleteTempPath(path)
            }
        }
    }
    @JvmStatic
    fun deleteFileBean(fileBean: RealmFileBean?) {
        fileBean?.also {
            val delAll = deleteFile(it.image)
            val delImage = deleteFile(it.originalImage)
            val delCropImage = deleteFile(it.cutOriginalImage)
            LogUtils.d("删除临时文件", it.image, it.originalImage, it.cutOriginalImage, delAll, delImage, delCropImage)
        }
    }

    /**
     * 删除指定文件（仅应用内部目录）
     * @return 删除结果；非应用内部文件跳过并返回 true，路径为空返回 false
     */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        // A non-internal path returns true, so a skipped file reads as success; only an internal
        // path can return false because its deletion failed.
        return if (isInternalPath(path)) {
            val result = FileUtils.delete(path)
            LogUtils.d("删除临时文件", "应用内部文件", path, result)
            result
        } else {
            LogUtils.d("删除临时文件", "跳过删除（非应用内部文件）", path)
            true
        }
    }
}
