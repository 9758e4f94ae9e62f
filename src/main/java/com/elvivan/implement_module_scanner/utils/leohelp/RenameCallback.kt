/*
 * Drives the UI around a PDF conversion. onStart shows a loading view; on success, onComplete asks
 * for a name in a RenameFolderXPopup and then saves the file under that name. saveWordToRealm runs
 * through RealmManager.execute: it picks a free file name, copies the result into the document
 * directory and creates a RealmWordBean. listener.onSuccess is passed as the second block.
 */
package com.elvivan.implement_module_scanner.utils.leohelp

import utils.MyXPopupUtils as PopupHelper
import callback.PdfCallback
import com.elvivan.module.common.realm.RealmManager
import storage.PathResolver
import app.realm.SuccessCallback
import app.realm.ToastHelper
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup
import com.elvivan.module.bean.arealm.RealmWordBean
import io.realm.Realm
import java.io.File
import java.util.UUID
import com.blankj.utilcode.util.FileUtils
import me.charity.core.base.activity.BaseBindingActivity

class RenameCallback(private val activity: BaseBindingActivity<*>,
                     private val foldText: String,
                     private val listener: SuccessCallback) : PdfCallback {
    override fun onStart() {
        activity.showLoadingView("转换中...", false)
    }

    override fun onComplete(success: Boolean, path: String) {
        activity.hideLoadingView()
        if (success) {
            val popupView = RenameFolderXPopup(activity)
            popupView.setFoldText(foldText)
            // The click listener receives the entered name as it, and that name becomes the base
            // of the saved file name.
            popupView.setOnMessageClickListener {
                popupView.dismiss()
                RealmManager.execute({ realm ->
                    saveWordToRealm(it, path, realm)
                }, {
                    listener.onSuccess()
                })
            }
            PopupHelper.showFullPopup(activity, popupView)
        } else {
            ToastHelper.showToast(activity.getString(R.string.server_error))
        }
    }

    companion object {
        /**
         * Must run inside a Realm write transaction, because createObject is called on the given
         * realm.
         */
        fun saveWordToRealm(name: String, path: String, realm: Realm) {
            var fileName = name
            if (!fileName.endsWith(".pdf")) {
                fileName = "$fileName.pdf"
            }
            var prefix: String
            var postfix: String
            // Splits at the first dot, so "a.b.pdf" gives prefix "a" and postfix "b.pdf", and a
            // clash then yields "a(1).b.pdf". A leading dot (index 0) keeps the whole name and
            // uses postfix "pdf".
            val index = fileName.indexOf(".")
            if (index > 0) {
                prefix = fileName.substring(0, index)
                postfix = fileName.substring(index + 1)
            } else {
                prefix = fileName
                postfix = "pdf"
            }

            // Append "(n)" until the name is free both on disk and in the saved records
            var newFileName = fileName
            var wordPath = PathResolver.getDocumentDir() + newFileName
            var file = File(wordPath)
            var num = 1
            // Example: if report.pdf exists, the loop tries report(1).pdf, then report(2).pdf,
            // until no file and no saved record of type 2 uses the name.
            while (file.exists() || DocumentHelpUtil.hasSavedWordWithName(realm, newFileName, 2)) {
                newFileName = prefix + "(" + num + ")." + postfix
                wordPath = PathResolver.getDocumentDir() + newFileName
                file = File(wordPath)
                num++
            }
            fileName = newFileName
            var desPath = ""
            // No copy is made when the source is already at the chosen path. If the copy fails,
            // the record keeps the source file's own name and location.
            if (path != wordPath) {
                val result = FileUtils.copy(File(path), File(wordPath))
                if (result) {
                    desPath = wordPath
                } else {
                    fileName = FileUtils.getFileName(path)
                    desPath = path
                }
            } else {
                desPath = wordPath
            }
            val realmWordBean = realm.createObject(RealmWordBean::class.java, UUID.randomUUID().toString())
            realmWordBean.title = fileName
            realmWordBean.fileType = 2
            realmWordBean.wordPath = desPath
        }
    }
}
