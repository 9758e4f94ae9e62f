/*
 * Builds the app's folder paths under the external app-files folder and the external storage
 * Download folder, and creates those folders when asked. The fixed path strings are computed once,
 * when the object is first used. Each getter passes one of them through ensureDirectory. That call
 * clears a plain file with the same name, creates the folder, can add a .nomedia marker, and
 * returns the path with a trailing separator. Path builders such as ringtoneVideoPath append file
 * names straight onto those results. Other helpers split names out of URLs, manage face images,
 * and copy assets or raw resources into the external cache.
 */
package ZenveRex

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils

import android.content.Context

import androidx.annotation.RawRes

import java.io.File
import java.io.IOException

/**
 * 多媒体文件路径管理
 */
object MediaPaths {

    /**
     * Each field is only a string built at object initialization. No folder exists on disk until a
     * getter runs ensureDirectory on that path.
     */
    @JvmField
    val videoTemplateDir = PathUtils.getExternalAppFilesPath() + File.separator + "VideoTemplate"
    @JvmField
    val pictureDir = PathUtils.getExternalAppFilesPath() + File.separator + "Picture"
    @JvmField
    val faceDir = pictureDir + File.separator + "Face"
    @JvmField
    val shortCutDir = pictureDir + File.separator + "ShortCut"
    @JvmField
    val hairMaterialDir = pictureDir + File.separator + "HairMaterial"
    @JvmField
    val videoDir = PathUtils.getExternalAppFilesPath() + File.separator + "Video"
    @JvmField
    val tempFileDir = pictureDir + File.separator + "TempFile"

    @JvmField
    val apkDir = PathUtils.getExternalAppFilesPath() + File.separator + "Apk"

    @JvmField
    val aiPhotoDir = PathUtils.getExternalAppFilesPath() + File.separator + "AIPhoto"
    @JvmField
    val aiPhotoDownloadDir = aiPhotoDir + File.separator + "Download"


    /**
     * This tree sits under the external storage root instead of the app-specific files folder used
     * above.
     */
    @JvmField
    val downloadDir = PathUtils.getExternalStoragePath() + File.separator + "Download"

    @JvmField
    val downloadVideoDir = downloadDir + File.separator + "Video"
    @JvmField
    val downloadPictureDir = downloadDir + File.separator + "Picture"


    @JvmField
    val downloadApkDir = downloadDir + File.separator + "Apk"


    /**
     * These folders nest under downloadVideoDir, giving paths such as <external
     * storage>/Download/Video/CallShow.
     */
    @JvmField
    val callShowDir = downloadVideoDir + File.separator + "CallShow"


    @JvmField
    val wallPaperDir = downloadVideoDir + File.separator + "WallPager"


    @JvmField
    val aiDmvVideoDir = downloadVideoDir + File.separator + "AIDMVideo"


    @JvmField
    val framesDir = downloadDir + File.separator + "frames"

    /**
     * 确保目录存在（同名的普通文件会先被删除），可选创建 .nomedia，返回以分隔符结尾的路径
     */
    @JvmStatic
    fun ensureDirectory(dirPath: String, addNoMedia: Boolean = false): String {
        // A plain file sitting at the path would block creating the folder, so it is deleted
        // first.
        if (FileUtils.isFileExists(dirPath) && !FileUtils.isDir(
                dirPath
            )
        ) {
            FileUtils.delete(dirPath)
        }
        FileUtils.createOrExistsDir(dirPath)
        // A .nomedia file tells the Android media scanner to skip this folder, so its files stay
        // out of galleries.
        if (addNoMedia) {
            FileUtils.createOrExistsFile(dirPath + File.separator + ".nomedia")
        }
        // Callers rely on this trailing separator and append file names directly.
        return dirPath + File.separator
    }


    @JvmStatic
    fun getFramesDir(): String {
        return ensureDirectory(hairMaterialDir, false)
    }

    @JvmStatic
    fun getDownloadFramesDir(): String {
        return ensureDirectory(framesDir, true)
    }

    /**
     * Each id gets its own subfolder, so id 7 gives .../CallShow/7/ with a .nomedia file inside.
     */
    fun getCallShowDir(id: Long): String {
        return ensureDirectory(callShowDir + File.separator + id, true)
    }

    fun getWallPaperDir(id: Long): String {
        return ensureDirectory(wallPaperDir + File.separator + id, true)
    }


    @JvmStatic
    fun getShortCutDir(id: Long): String {
        return ensureDirectory(shortCutDir + File.separator + id, true)
    }

    @JvmStatic
    fun getVideoTemplateDir(): String {
        return ensureDirectory(videoTemplateDir, false)
    }

    @JvmStatic
    fun getShortCutRootDir(): String {
        return ensureDirectory(shortCutDir, false)
    }

    @JvmStatic
    fun getDownloadVideoDir(): String {
        return ensureDirectory(downloadVideoDir, true)
    }

    // The download root itself, with a trailing separator.
    @JvmStatic
    fun getDownloadDir(): String {
        return ensureDirectory(downloadDir)
    }

    // The phone's shared Download folder, which other apps and the gallery can see.
    @JvmStatic
    fun getPublicDownloadDir(): String {
        return ensureDirectory(PathUtils.getExternalDownloadsPath())
    }

    @JvmStatic
    fun getDownloadPictureDir(): String {
        return ensureDirectory(downloadPictureDir, true)
    }

    @JvmStatic
    fun getPictureDir(): String {
        return ensureDirectory(downloadApkDir, true)
    }

    @JvmStatic
    fun getAiPhotoDownloadDir(): String {
        return ensureDirectory(aiPhotoDownloadDir)
    }

    @JvmStatic
    fun getTempFileDir(): String {
        return ensureDirectory(tempFileDir, false)
    }


    @JvmStatic
    fun getFaceDir(id: Long): String {
        return ensureDirectory(faceDir + File.separator + id, false)
    }

    @JvmStatic
    fun getFileNameFromUrl(url: String): String? {
        // Returns everything after the last slash, so "a/b/c.mp4" gives "c.mp4". With no slash,
        // lastIndexOf gives -1 and the whole string is returned. Empty input returns null.
        return if (url.isEmpty()) null else url.substring(url.lastIndexOf("/") + 1)
    }

    @JvmStatic
    fun getFileExtension(url: String): String? {
        val fileName = getFileNameFromUrl(url)
        // -1 marks "no extension" both for an empty name and for a name without a dot. A URL
        // ending in a slash therefore yields null. The last dot wins, so "x/clip.tar.gz" gives
        // "gz".
        val pointIndex =
            if (fileName == null || fileName.isEmpty()) -1 else fileName.lastIndexOf(".")
        return if (pointIndex == -1) null else fileName!!.substring(pointIndex + 1)
    }

    @JvmStatic
    fun getFileExtensionWithDot(url: String): String? {
        val fileName = getFileNameFromUrl(url)!!
        // Works like getFileExtension but keeps the dot, so "x/clip.mp4" gives ".mp4".
        return if (fileName.lastIndexOf(".") == -1) null else fileName.substring(fileName.lastIndexOf("."))
    }

    @JvmStatic
    fun clearTempFiles() {
        // Removes only the contents of tempFileDir; the folder itself stays.
        FileUtils.deleteAllInDir(tempFileDir)
    }

    @JvmStatic
    fun ringtoneVideoPath(id: Long, templateId: Long): String {
        // Calling getCallShowDir creates the folder as a side effect. With id 3 and templateId 9,
        // the result is .../CallShow/9/ringtone_video3.mp4.
        return getCallShowDir(templateId) + "ringtone_video" + id + ".mp4"
    }


    @JvmStatic
    fun ringtoneAudioPath(id: Long, templateId: Long): String {
        return getCallShowDir(templateId) + "ringtone_audio" + id + ".aac"
    }

    @JvmStatic
    fun videoFilePath(id: Long, templateId: Long): String {
        return getWallPaperDir(templateId) + "video_" + id + ".mp4"
    }
    @JvmStatic
    fun deleteFaceFile(faceFile: File) {
        FileUtils.delete(faceFile)
    }

    @JvmStatic
    fun getFaceList(faceId: Long): List<File> {
        // getFaceDir creates the per-id folder if it is missing, before the folder is listed.
        val faceDir = getFaceDir(faceId)
        return FileUtils.listFilesInDirWithFilter(
            faceDir
        ) { file ->
            val name = file.name
            // Matching checks the name's ending and ignores case, so PHOTO.JPG is included.
            name.endsWith(".webp", ignoreCase = true) ||
                    name.endsWith(".jpg", ignoreCase = true) ||
                    name.endsWith(".png", ignoreCase = true) ||
                    name.endsWith("jpeg", ignoreCase = true)
        }
    }

    @JvmStatic
    fun moveFaceFile(faceFile: File, faceId: Long): File {
        val faceDir = getFaceDir(faceId)
        // The target file is built and returned whether or not the source existed. Callers get the
        // destination path even when nothing was moved.
        val newFile = File(faceDir + File.separator + faceFile.name)
        if (FileUtils.isFileExists(faceFile)) {
            FileUtils.move(faceFile, newFile)
        }
        return newFile
    }

    @JvmStatic
    fun readAssetBytes(context: Context, fileName: String?): ByteArray? {
        return try {
            val assets = context.assets
            // The buffer size comes from available() and is filled by a single read. Any
            // IOException is printed and turns into a null result.
            val inputStream = assets.open(fileName!!)
            val available = inputStream.available()
            val bytes = ByteArray(available)
            inputStream.read(bytes)
            inputStream.close()
            bytes
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun prepareVideoTemplate(videoTemplateFilename: String): String {
        val outputDir = getVideoTemplateDir()
        val outputPath = outputDir + videoTemplateFilename

        // Does the same cleanup as ensureDirectory, but the path is then created as a folder and
        // returned without a trailing separator.
        if (FileUtils.isFileExists(outputPath) && !FileUtils.isDir(outputPath)) {
            FileUtils.delete(outputPath)
        }

        FileUtils.createOrExistsDir(outputPath)

        return outputPath
    }

    @JvmStatic
    fun copyAssetToCache(assetsFilePath: String, fileName: String): String {
        val outputPath = PathUtils.getExternalAppCachePath() + File.separator + fileName
        // Copies only when the target is missing, so a file already in the cache is kept as it is.
        if (!FileUtils.isFileExists(outputPath)) {
            ResourceUtils.copyFileFromAssets(assetsFilePath, outputPath)
        }
        return outputPath
    }

    @JvmStatic
    fun copyRawToCache(@RawRes rawResId: Int, fileName: String): String {
        val outputPath = PathUtils.getExternalAppCachePath() + File.separator + fileName
        // Unlike copyAssetToCache, there is no existence check, so the copy runs on every call.
        ResourceUtils.copyFileFromRaw(rawResId, outputPath)
        return outputPath
    }

}
