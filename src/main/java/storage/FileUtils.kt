package storage

/** Makes a folder (and its parents) if it is not there. */
object FileUtils {
    @JvmStatic
    fun createDir(path: String): Boolean = com.blankj.utilcode.util.FileUtils.createOrExistsDir(path)
}
