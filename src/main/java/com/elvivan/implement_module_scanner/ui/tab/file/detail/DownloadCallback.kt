/*
 * Handles a finished download in DocumentSingleDetailActivity. In rename-and-export mode it passes
 * the downloaded path straight to the activity. Otherwise it moves the file into the temp
 * directory under fileName, closes the bottom apps popup, and then opens the share dialog with one
 * path.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail

import storage.PathResolver
import app.imageselect.StringCallback
import com.blankj.utilcode.util.FileUtils

class DownloadCallback(
    private val showRenameAndExport: Boolean,
    private val activity: DocumentSingleDetailActivity,
    private val fileName: String
) : StringCallback {

    override fun onSuccess(url: String) {
        if (showRenameAndExport) {
            activity.showRenameAndExport(url, 5)
        } else {
            val file = PathResolver.getTempFileDir() + fileName
            // The share list gets the target path if the move worked, else the downloaded path.
            val moved = FileUtils.move(FileUtils.getFileByPath(url), FileUtils.getFileByPath(file))
            val arrayList = ArrayList<Any>()
            // Example: if the move to temp/fileName fails, the share dialog gets the original url
            // path.
            arrayList.add(if (moved) file else url)
            // The share dialog opens only in the dismiss callback, after the popup has closed, and
            // the non-null assertion throws if the activity has no popup.
            activity.getBottomAllAppsPopup()!!.dismissWith {
                convertWordList(activity, arrayList)
            }
        }
    }

    /**
     * Static helper that wraps a list of paths into the activity's share dialog, so it can be
     * called without a callback instance.
     */
    companion object {
        fun convertWordList(
            activity: DocumentSingleDetailActivity,
            wordlist: ArrayList<Any>
        ) {
            activity.showShareAppsDialog(wordlist, 3)
        }
    }
}
