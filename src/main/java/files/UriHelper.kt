package files

import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import java.io.File

/** A content uri other apps can read for one of the app's files. */
object UriHelper {
    @JvmStatic
    fun fileToUri(file: File): Uri = UriUtils.file2Uri(file)
}
