/*
 * Builds the app's storage tree as path strings under the internal and external app files
 * directories, and offers helpers to create those folders, copy bundled raw and asset resources
 * into the external cache, and pull names, extensions and paths out of URLs and URIs. The path
 * fields are plain strings computed once when the object loads and create nothing on disk. Each
 * get…Dir method passes its field through ensureDirectory, so a folder exists only after its
 * getter has run, and the returned path always ends with a separator.
 */
package BelbeNor

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.RawRes
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.IOException
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils

object StoragePaths {
    /** 图片根目录 */
    @JvmField
    val pictureDir = PathUtils.getInternalAppFilesPath() + File.separator + "Picture"
    @JvmField
    val pictureTempDir = pictureDir + File.separator + "PictureTemp"

    @JvmField
    val countModelDir = PathUtils.getInternalAppFilesPath() + File.separator + "CountModel"
    @JvmField
    val documentDir = PathUtils.getInternalAppFilesPath() + File.separator + "Document"

    @JvmField
    val tempFileDir = pictureDir + File.separator + "TempFile"
    @JvmField
    val faceDir = pictureDir + File.separator + "Face"
    @JvmField
    val shortCutDir = pictureDir + File.separator + "ShortCut"

    /** 公共目录 */
    @JvmField
    val downloadDir = PathUtils.getExternalAppFilesPath() + File.separator + "Download"
    @JvmField
    val publicDocumentDir = PathUtils.getExternalAppFilesPath() + File.separator + "Document"
    @JvmField
    val scanDocumentDir = PathUtils.getExternalAppFilesPath() + File.separator + "scan_document"
    /**
     * Video, Picture and Apk sit under downloadDir, and CallShow and WallPager sit under videoDir,
     * so all of them live in the external app files area.
     */
    @JvmField
    val videoDir = downloadDir + File.separator + "Video"
    @JvmField
    val pictureDownloadDir = downloadDir + File.separator + "Picture"
    @JvmField
    val apkDir = downloadDir + File.separator + "Apk"
    @JvmField
    val documentTempDir = publicDocumentDir + File.separator + "DocumentTemp"
    @JvmField
    val callShowDir = videoDir + File.separator + "CallShow"
    @JvmField
    val wallPaperDir = videoDir + File.separator + "WallPager"

    /**
     * 1.获取文件里的文档路径
     */

    @JvmStatic
    fun getDocumentTempDir(): String {
        return ensureDirectory(documentTempDir, false)
    }

    /**
     * 2.获取扫描的文档存放路径
     */

    @JvmStatic
    fun getScanDocumentDir(): String {
        return ensureDirectory(scanDocumentDir, false)
    }

    /**
     * 3.计数型图片训练模型的存放路径
     */

    @JvmStatic
    fun getCountModelDir(): String {
        return ensureDirectory(countModelDir, false)
    }

    @JvmStatic
    fun getUrlFileName(url: String): String? {
        // Keeps everything after the first slash, so "a/b/c.jpg" gives "b/c.jpg"; with no slash
        // indexOf returns -1, the start becomes 0 and the whole string comes back.
        return if (StringUtils.isEmpty(url)) null else url.substring(url.indexOf("/") + 1)
    }

    /**
     * 确保目录存在，若为文件则先删除再创建
     * @param dirPath 目录路径
     * @param addNoMedia 是否在目录下添加 .nomedia 文件
     * @return 目录路径（带文件分隔符后缀）
     */
    @JvmStatic
    fun ensureDirectory(dirPath: String, addNoMedia: Boolean): String {
        // A plain file at the directory's path would stop createOrExistsDir from making the
        // folder, so it is removed first.
        if (FileUtils.isFileExists(dirPath) && !FileUtils.isDir(dirPath)) {
            FileUtils.delete(dirPath)
        }
        FileUtils.createOrExistsDir(dirPath)
        if (addNoMedia) {
            // The .nomedia marker is only added when asked; the apk, picture download and video
            // getters request it.
            FileUtils.createOrExistsFile(dirPath + File.separator + ".nomedia")
        }
        // The trailing separator lets callers append a file name directly, e.g. ".../Picture"
        // becomes ".../Picture/".
        return dirPath + File.separator
    }

    @JvmStatic

    fun getPictureDir(): String = ensureDirectory(pictureDir, false)

    @JvmStatic
    fun getDocumentDir(): String = ensureDirectory(documentDir, false)

    /** The extension of [path] with its dot (".jpg"), or "" when it has none. */
    @JvmStatic
    fun getFileExtension(path: String?): String =
        FileUtils.getFileExtension(path).let { if (it.isEmpty()) "" else ".$it" }

    /**
     * 1.拷贝资源目录下的指定资源到指定的文件夹下
     */

    @JvmStatic
    fun copyRawResource(@RawRes resid: Int, fileName: String): String {
        // The target is always the external cache root plus fileName, so repeated calls with the
        // same name write to the same file; the path is returned whatever copyFileFromRaw reports.
        val desFile = PathUtils.getExternalAppCachePath() + File.separator + fileName
        ResourceUtils.copyFileFromRaw(resid, desFile)
        return desFile
    }


    /**
     * 人脸文件删除方法
     */

    @JvmStatic
    fun deleteFaceFile(faceFile: File) {
        FileUtils.delete(faceFile)
    }

    /**
     * 2.获得apK文件存放路径
     */

    @JvmStatic
    fun getApkDir(): String {
        return ensureDirectory(apkDir, true)
    }

    @JvmStatic
    fun getPictureDownloadDir(): String {
        return ensureDirectory(pictureDownloadDir, true)
    }

    /**
     * 1.拷贝资源目录下的指定资源到指定的文件夹下
     */

    @JvmStatic
    fun copyAssetIfMissing(assetsFilePath: String, fileName: String): String {
        val desFile = PathUtils.getExternalAppCachePath() + File.separator + fileName
        // The copy is skipped when the target already exists, so an older copy in the cache is
        // kept as is.
        if (!FileUtils.isFileExists(desFile)) {
            ResourceUtils.copyFileFromAssets(assetsFilePath, desFile)
        }
        return desFile
    }

    @JvmStatic
    fun getUrlExtension(url: String): String? {
        if (StringUtils.isEmpty(url)) return null
        val urlFileName = getFileName(url)
        // The extension starts at the first dot of the last path segment, so "x/a.tar.gz" gives
        // ".tar.gz" and "x/readme" gives null.
        return if (urlFileName!!.indexOf(".") != -1) urlFileName.substring(urlFileName.indexOf(".")) else null
    }

    /**
     * 1.获取临时存放目录的目录路径
     */

    @JvmStatic
    fun getTempFileDir(): String {
        return ensureDirectory(tempFileDir, false)
    }

    /**
     * 清空临时目录
     */

    @JvmStatic
    fun clearTempFileDir() {
        // Only the contents are removed; the directory itself stays.
        FileUtils.deleteAllInDir(tempFileDir)
    }


    @JvmStatic
    fun getPictureTempDir(): String {
        return ensureDirectory(pictureTempDir, false)
    }

    @JvmStatic
    fun getRawResourceUri(@RawRes resId: Int): String {
        return "android.resource://" +
                Utils.getApp().packageName + "/" + resId
    }

    @JvmStatic
    fun getFileName(url: String): String? {
        // Keeps the text after the last slash, so "a/b.jpg" gives "b.jpg" and a string with no
        // slash is returned whole.
        return url.substring(url.lastIndexOf('/') + 1)
    }

    @JvmStatic
    fun readAssetBytes(context: Context, fileName: String?): ByteArray? {
        return try {
            // A null fileName throws NullPointerException here, which the IOException catch below
            // does not handle.
            val stream = context.assets.open(fileName!!)
            // The buffer is sized from available() and filled by a single read call; an
            // IOException from open or read yields null.
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            buffer
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getVideoDir(): String = ensureDirectory(videoDir, true)

    @JvmStatic
    fun getShortCutDir(): String = ensureDirectory(shortCutDir, false)

    /**
     * 外部资源URI转路径
     *
     * @param context 上下文
     * @param uri     资源URI
     * @return 文件路径
     */

    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        var path: String? = null
        val scheme = uri.scheme
        // A missing scheme and the file scheme are both read straight from the URI path; schemes
        // other than file and content leave path null.
        if (scheme == null) {
            path = uri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            path = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            // For content URIs the path comes from the DATA column of the first row; it stays null
            // when the query returns no cursor, no rows or no such column.
            val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (columnIndex > -1) path = cursor.getString(columnIndex)
                }
                cursor.close()
            }
        }
        return path
    }
}
