package util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import java.io.File

/**
 * Sends files to one chosen app (the share sheet of the page viewer lists the apps itself).
 */
object ShareUtils {
    /**
     * Shares the files with the app [packageName] (its activity [className] when given); an empty package
     * lets the system ask.
     */
    @JvmStatic
    fun shareFiles(context: Context, files: List<String>, mimeType: String, packageName: String?, className: String?) {
        val uris = ArrayList<Uri>()
        files.filter { File(it).exists() }.forEach { uris.add(UriUtils.file2Uri(File(it))) }
        if (uris.isEmpty()) return
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = mimeType
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!packageName.isNullOrEmpty()) {
            if (!className.isNullOrEmpty()) {
                intent.component = ComponentName(packageName, className)
            } else {
                intent.setPackage(packageName)
            }
        } else {
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        context.startActivity(intent)
    }
}
