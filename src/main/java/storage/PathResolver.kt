/*
 * Resolves and prepares the app's storage directories and offers small file helpers. The internal
 * paths hang off the app files directory, and the download, document and scan paths off the
 * external app files directory. The fields only hold path strings; the getters pass them through
 * prepareDir, which creates the folder when asked for and returns it with a trailing separator.
 * Other helpers split URLs into a name and an extension, copy raw and asset resources into the
 * external cache, read asset bytes, and map a Uri back to a file path.
 */
package storage

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.RawRes
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import java.io.File
import java.io.IOException

/**
 * App 文件/目录统一管理
 */
object PathResolver {

    // ================== root dir ==================

    @JvmField
    val pictureDir: String =
        PathUtils.getInternalAppFilesPath() + File.separator + "Picture"

    @JvmField
    val pictureTempDir: String =
        pictureDir + File.separator + "PictureTemp"

    @JvmField
    val countModelDir: String =
        PathUtils.getInternalAppFilesPath() + File.separator + "CountModel"

    @JvmField
    val documentDir: String =
        PathUtils.getInternalAppFilesPath() + File.separator + "Document"

    /**
     * Despite its name, this folder nests under pictureDir, so its path ends in Picture/TempFile.
     */
    @JvmField
    val tempFileDir: String =
        pictureDir + File.separator + "TempFile"

    @JvmField
    val faceDir: String =
        pictureDir + File.separator + "Face"

    @JvmField
    val shortCutDir: String =
        pictureDir + File.separator + "ShortCut"

    /**
     * This is the external root; videoDir, downloadPictureDir and apkDir are built from it.
     */
    @JvmField
    val downloadDir =
        PathUtils.getExternalAppFilesPath() + File.separator + "Download"

    @JvmField
    val externalDocumentDir =
        PathUtils.getExternalAppFilesPath() + File.separator + "Document"

    @JvmField
    val scanDocumentDir =
        PathUtils.getExternalAppFilesPath() + File.separator + "scan_document"

    @JvmField
    val videoDir =
        downloadDir + File.separator + "Video"

    @JvmField
    val downloadPictureDir =
        downloadDir + File.separator + "Picture"

    @JvmField
    val apkDir =
        downloadDir + File.separator + "Apk"

    @JvmField
    val documentTempDir =
        externalDocumentDir + File.separator + "DocumentTemp"

    @JvmField
    val callShowDir =
        videoDir + File.separator + "CallShow"

    @JvmField
    val wallpaperDir =
        videoDir + File.separator + "WallPager"

    // ================== public api ==================
    /** The temp directory for downloaded and copied files, with a trailing separator. */
    @JvmStatic
    fun tempFileDir(): String =
        BelbeNor.StoragePaths.getTempFileDir().let { if (it.endsWith(File.separator)) it else it + File.separator }

    @JvmStatic
    fun getDocumentTempDir(): String =
        prepareDir(documentTempDir, false)

    @JvmStatic
    fun getScanDocumentDir(): String =
        prepareDir(scanDocumentDir, false)

    @JvmStatic
    fun getCountModelDir(): String =
        prepareDir(countModelDir, false)

    @JvmStatic
    fun getFileNameFromUrl(url: String): String? =
        if (StringUtils.isSpace(url))
            /**
             * A blank or whitespace-only url gives null; otherwise everything after the last slash
             * is returned, so "a/b.png" gives "b.png" and "a/" gives an empty string.
             */
            null
        else
            url.substring(url.lastIndexOf("/") + 1)

    @JvmStatic
    fun getPictureDir(): String =
        prepareDir(pictureDir, false)

    @JvmStatic
    fun getDocumentDir(): String =
        prepareDir(documentDir, false)

    @JvmStatic
    fun copyRawToFile(
        @RawRes resId: Int,
        fileName: String
    ): String {
        // The file always goes into the external cache under fileName, and any earlier copy with
        // that name gets the same path.
        val path = PathUtils.getExternalAppCachePath() + File.separator + fileName
        ResourceUtils.copyFileFromRaw(resId, path)
        return path
    }

    @JvmStatic
    fun deleteFaceFile(faceFile: File) {
        FileUtils.delete(faceFile)
    }

    @JvmStatic
    fun getApkDir(): String =
        prepareDir(apkDir, true)

    @JvmStatic
    fun getDownloadPictureDir(): String =
        prepareDir(downloadPictureDir, true)

    @JvmStatic
    fun copyAssetIfMissing(
        assetsFilePath: String,
        fileName: String
    ): String {
        val path = PathUtils.getExternalAppCachePath() + File.separator + fileName
        // The copy happens only once, so a cached file is kept even if the asset later changes.
        if (!FileUtils.isFileExists(path)) {
            ResourceUtils.copyFileFromAssets(assetsFilePath, path)
        }
        return path
    }

    @JvmStatic
    fun getFileExtension(url: String): String? {
        if (StringUtils.isSpace(url)) return null
        // The not-null assertion holds because blank input has already returned null above.
        val fileName = getFileNameFromUrl(url)!!
        // The extension keeps its dot and starts at the last dot, so "a/b.tar.gz" gives ".gz" and
        // "a/readme" gives null.
        return if (fileName.lastIndexOf(".") != -1)
            fileName.substring(fileName.lastIndexOf("."))
        else null
    }

    @JvmStatic
    fun getTempFileDir(): String =
        prepareDir(tempFileDir, false)

    @JvmStatic
    fun getPictureTempDir(): String =
        prepareDir(pictureTempDir, false)

    @JvmStatic
    fun clearTempFileDir() {
        // This uses the tempFileDir property path under pictureDir, not the path that
        // tempFileDir() returns. Only the contents are removed and the folder itself stays.
        FileUtils.deleteAllInDir(tempFileDir)
    }

    @JvmStatic
    fun getRawResourceUri(@RawRes resId: Int): String =
        "android.resource://" + Utils.getApp().packageName + "/" + resId

    /**
     * Unlike getFileNameFromUrl, there is no blank check here, and a url with no slash comes back
     * whole.
     */
    @JvmStatic
    fun getLastPathSegment(url: String): String? =
        url.substring(url.lastIndexOf('/') + 1)

    @JvmStatic
    fun readAssetBytes(context: Context, fileName: String?): ByteArray? {
        try {
            val stream = context.assets.open(fileName!!)
            // The buffer is sized from available(), and a single read fills it.
            val data = ByteArray(stream.available())
            stream.read(data)
            stream.close()
            return data
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun getVideoDir(): String =
        prepareDir(videoDir, true)

    @JvmStatic
    fun getShortCutDir(): String =
        prepareDir(shortCutDir, false)

    fun getFilePathFromUri(
        context: Context,
        uri: Uri?
    ): String? {
        uri ?: return null
        return when {
            // A Uri without a scheme, or a file Uri, already carries the file path in its path
            // part.
            uri.scheme == null -> uri.path
            "file" == uri.scheme -> uri.path
            "content" == uri.scheme -> {
                // For a content Uri, the path is taken from the DATA column of the first row; a
                // null cursor, no rows or a missing column all give null.
                val cursor = context.contentResolver
                    .query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                var path: String? = null
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val index =
                            cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (index > -1) path = cursor.getString(index)
                    }
                    cursor.close()
                }
                path
            }

            else -> null
        }
    }

    // ================== internal utils ==================

    /**
     * 统一目录准备逻辑
     */
    @JvmStatic
    fun prepareDir(
        dirPath: String,
        isVideo: Boolean
    ): String {
        // if exists but not a directory, delete it
        if (
            FileUtils.isFileExists(dirPath)
            && !FileUtils.isDir(dirPath)
        ) {
            // A plain file that sits at the folder's path would block creating the folder, so it
            // is removed first.
            FileUtils.delete(dirPath)
        }
        FileUtils.createOrExistsDir(dirPath)
        // Callers pass true for the video, apk and download picture folders. The empty .nomedia
        // file is the Android marker that keeps the media scanner out of that folder.
        if (isVideo) {
            FileUtils.createOrExistsFile(
                dirPath + File.separator + ".nomedia"
            )
        }
        // The trailing separator lets callers append a file name directly, for example getApkDir()
        // + "x.apk".
        return dirPath + File.separator
    }
}
