/*
 * Builds the app's storage paths under the internal and external app-files roots, creates each
 * directory on demand, and offers helpers for file names, URIs, raw resources and assets. Every
 * directory getter goes through ensureDir, so callers get a path that ends in a separator and
 * append file names straight onto it. The face, call-show and wallpaper folders add a per-user
 * subfolder, read from AppPrefs.userId at each call. The path constants are computed once, when
 * the object is first initialized.
 */
package com.elvivan.module.common.util

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.annotation.RawRes
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * 应用内外存储目录与文件辅助
 */
object AppStorageDirs {

    /**
     * These roots sit under the internal app-files path; the temp-file and face folders below are
     * nested inside the picture root rather than beside it.
     */
    private val INTERNAL_PICTURE_ROOT_DIR: String =
        PathUtils.getInternalAppFilesPath() + File.separator + "Picture"
    private val INTERNAL_PICTURE_TEMP_DIR: String =
        INTERNAL_PICTURE_ROOT_DIR + File.separator + "PictureTemp"
    private val INTERNAL_COUNT_MODEL_DIR: String =
        PathUtils.getInternalAppFilesPath() + File.separator + "CountModel"
    private val INTERNAL_DOC_ROOT_DIR: String =
        PathUtils.getInternalAppFilesPath() + File.separator + "Document"
    private val INTERNAL_TEMP_FILE_DIR: String =
        INTERNAL_PICTURE_ROOT_DIR + File.separator + "TempFile"
    private val INTERNAL_USER_FACE_PICTURE_DIR: String =
        INTERNAL_PICTURE_ROOT_DIR + File.separator + "Face"

    /**
     * These roots sit under the external app-files path, with video, picture and apk folders
     * grouped beneath Download.
     */
    private val EXTERNAL_DOWNLOAD_ROOT_DIR: String =
        PathUtils.getExternalAppFilesPath() + File.separator + "Download"
    private val EXTERNAL_DOC_ROOT_DIR: String =
        PathUtils.getExternalAppFilesPath() + File.separator + "Document"
    private val EXTERNAL_VIDEO_DIR: String =
        EXTERNAL_DOWNLOAD_ROOT_DIR + File.separator + "Video"
    private val EXTERNAL_PICTURE_DIR: String =
        EXTERNAL_DOWNLOAD_ROOT_DIR + File.separator + "Picture"
    private val APK_FILE_ROOT_DIR: String =
        EXTERNAL_DOWNLOAD_ROOT_DIR + File.separator + "Apk"
    private val EXTERNAL_DOC_TEMP_DIR: String =
        EXTERNAL_DOC_ROOT_DIR + File.separator + "DocumentTemp"
    private val EXTERNAL_USER_CALL_SHOW_DIR: String =
        EXTERNAL_VIDEO_DIR + File.separator + "CallShow"
    private val EXTERNAL_USER_WALL_PAGER_DIR: String =
        EXTERNAL_VIDEO_DIR + File.separator + "WallPager"

    /** 确保目录存在（同名文件会被删除），可选创建 .nomedia，返回以分隔符结尾的路径 */
    @JvmStatic
    fun ensureDir(dirPath: String, isNomedia: Boolean): String {
        // A plain file occupying the directory's name would make directory creation fail, so it is
        // removed first.
        if (FileUtils.isFileExists(dirPath) && !FileUtils.isDir(dirPath)) {
            FileUtils.delete(dirPath)
        }
        FileUtils.createOrExistsDir(dirPath)
        if (isNomedia) {
            FileUtils.createOrExistsFile(
                dirPath + File.separator + ".nomedia"
            )
        }
        // The trailing separator lets callers concatenate names, e.g. ensureDir("/x/Picture",
        // true) returns "/x/Picture/" and leaves "/x/Picture/.nomedia" behind.
        return dirPath + File.separator
    }

    @JvmStatic
    fun getPictureDir(): String = ensureDir(EXTERNAL_PICTURE_DIR, true)

    @JvmStatic
    fun getDocumentDir(): String = ensureDir(INTERNAL_DOC_ROOT_DIR, false)

    @JvmStatic
    fun getDocumentTempDir(): String = ensureDir(EXTERNAL_DOC_TEMP_DIR, false)

    @JvmStatic
    fun getPictureRootDir(): String = ensureDir(INTERNAL_PICTURE_ROOT_DIR, false)

    @JvmStatic
    fun getTempFileDir(): String = ensureDir(INTERNAL_TEMP_FILE_DIR, false)

    @JvmStatic
    fun getPictureTempDir(): String = ensureDir(INTERNAL_PICTURE_TEMP_DIR, false)

    @JvmStatic
    fun getFaceDir(): String =
        ensureDir(
            INTERNAL_USER_FACE_PICTURE_DIR + File.separator + AppPrefs.userId,
            false
        )

    @JvmStatic
    fun getCountModelDir(): String = ensureDir(INTERNAL_COUNT_MODEL_DIR, false)

    @JvmStatic
    fun getApkFileDir(): String = ensureDir(APK_FILE_ROOT_DIR, true)

    @JvmStatic
    fun getExternalVideoDir(): String = ensureDir(EXTERNAL_VIDEO_DIR, true)

    private fun getCallShowDir(): String =
        ensureDir(EXTERNAL_USER_CALL_SHOW_DIR + File.separator + AppPrefs.userId, true)

    private fun getWallPagerDir(): String =
        ensureDir(EXTERNAL_USER_WALL_PAGER_DIR + File.separator + AppPrefs.userId, true)

    /**
     * Only the current user's face folder is scanned, and entries are kept by isImageFile.
     */
    @JvmStatic
    fun listPictureFiles(): List<File> =
        FileUtils.listFilesInDirWithFilter(getFaceDir()) { file -> isImageFile(file) }

    private fun isImageFile(file: File): Boolean {
        // Matching is by name suffix only and ignores case, so "A.PNG" is accepted.
        val n = file.name
        return n.endsWith(".webp", true) ||
            n.endsWith(".jpg", true) ||
            n.endsWith(".png", true) ||
            n.endsWith("jpeg", true)
    }

    @JvmStatic
    fun getFileExtension(url: String): String? {
        if (StringUtils.isSpace(url)) return null
        val name = getUrlName(url)!!
        return if (name.lastIndexOf(".") != -1) {
            name.substring(name.lastIndexOf("."))
        } else null
    }

    @JvmStatic
    fun getUrlName(url: String): String? {
        if (StringUtils.isSpace(url)) return null
        // With no '/' present, lastIndexOf returns -1, so the start index is 0 and the whole
        // string is returned.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        val scheme = uri.scheme
        // A scheme-less or file: URI already carries the filesystem path.
        return if (scheme == null) {
            uri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            var cursor: Cursor? = null
            try {
                // For content: URIs the path comes from the "_data" column of the first row; any
                // other scheme, a missing row or a missing column yields null.
                cursor = context.contentResolver.query(uri, arrayOf("_data"), null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex("_data")
                    if (index > -1) {
                        cursor.getString(index)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } finally {
                // The cursor is closed in finally, so it is released even if the query or a read
                // throws.
                cursor?.close()
            }
        } else {
            null
        }
    }

    @JvmStatic
    fun getRingtoneAudioPath(videoId: Long): String =
        getCallShowDir() + "ringtone_audio" + videoId + ".aac"

    @JvmStatic
    fun getRingtoneVideoPath(videoId: Long): String =
        getCallShowDir() + "ringtone_video" + videoId + ".mp4"

    @JvmStatic
    fun deleteFaceFile(faceFile: File) {
        FileUtils.delete(faceFile)
    }

    @JvmStatic
    fun copyToFaceDir(faceFile: File): File {
        val targetFile = File(
            getFaceDir() + File.separator + faceFile.name
        )
        // The target File is returned even when the source does not exist, in which case nothing
        // is copied.
        if (FileUtils.isFileExists(faceFile)) {
            FileUtils.copy(faceFile, targetFile)
        }
        return targetFile
    }

    @JvmStatic
    fun clearTempFiles() {
        // Deletes the folder's contents but not the folder itself, and does not create it first.
        FileUtils.deleteAllInDir(INTERNAL_TEMP_FILE_DIR)
    }

    @JvmStatic
    fun getUrlFileName(url: String): String? {
        // Same slicing as getUrlName but without the blank check.
        val startIndex = url.lastIndexOf('/') + 1
        return url.substring(startIndex)
    }

    @JvmStatic
    fun getVideoPath(videoId: Long): String =
        getWallPagerDir() + "video_" + videoId + ".mp4"

    /**
     * 将 res/raw 资源复制为应用目录下的指定文件并返回文件路径。
     */
    @JvmStatic
    fun saveRawResource(@RawRes resId: Int, fileName: String): String {
        // The copy goes to the internal cache path, not the files path, and the copy's result is
        // not checked before the path is returned.
        val targetPath = PathUtils.getInternalAppCachePath() + File.separator + fileName
        ResourceUtils.copyFileFromRaw(resId, targetPath)
        return targetPath
    }

    /** 获取 res/raw 资源的 android.resource URI 字符串 */
    @JvmStatic
    fun getRawResourceUri(@RawRes resId: Int): String {
        return "android.resource://" + Utils.getApp().packageName + "/" + resId
    }

    /**
     * 从 assets 目录读取资源文件的字节数组。
     *
     * @param context  上下文
     * @param fileName assets 下的文件名（相对路径，不带前导 /）
     * @return 文件内容的字节数组，读取失败返回 null
     */
    @JvmStatic
    fun readAssetBytes(context: Context, fileName: String?): ByteArray? {
        return try {
            // A null fileName throws a NullPointerException here, which the IOException handler
            // does not catch.
            val inputStream: InputStream = context.assets.open(fileName!!)
            // The buffer is sized from available() and filled with a single read call.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            buffer
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
