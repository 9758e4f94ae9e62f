/*
 * Receives the path of a produced file and finishes the save. It first switches to the UI thread.
 * An empty or null path hides the loading view and shows a failure toast. Otherwise
 * RealmManager.execute gets two blocks: the first moves the file into the document directory under
 * a unique name, records a RealmWordBean when processType is 0, and sets activity.shareFileName;
 * the second hides the loading view and navigates or opens a file depending on processType.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail

import android.text.TextUtils
import com.elvivan.module.bean.arealm.RealmWordBean
import com.elvivan.module.common.realm.RealmManager
import com.elvivan.module.common.util.DocumentOpener as FileOpener
import storage.PathResolver
import io.realm.Realm
import app.ui.ArouterHost
import app.realm.ToastHelper
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.util.UUID

class SaveFileAction(
    private val activity: DocumentSingleDetailActivity,
    private val finalUserFileName: String,
    private val finalFileNameWithoutExt: String,
    private val finalFileExtension: String,
    private val processType: Int
) : (String?) -> Unit {

    /**
     * The producer may call back from any thread, but everything below touches the activity's
     * views, so it runs through runOnUiThread.
     */
    override fun invoke(path: String?) {
        activity.runOnUiThread {
            handlePathResult(
                path,
                activity,
                finalUserFileName,
                finalFileNameWithoutExt,
                finalFileExtension,
                processType
            )
        }
    }

    companion object {
        /**
         * 处理路径处理完成后的结果
         */
        private fun handlePathResult(
            path: String?,
            activity: DocumentSingleDetailActivity,
            userFileName: String,
            fileNameWithoutExt: String,
            finalFileExtension: String,
            processType: Int
        ) {
            // TextUtils.isEmpty treats both null and "" as failure, so the later path!! is only
            // reached with a non-empty path.
            if (TextUtils.isEmpty(path)) {
                activity.hideLoadingView()
                ToastHelper.show("制作失败，请稍后重试")
                return
            }

            // The first block works on the Realm it is given, and createObject in it needs that
            // Realm to be in a write transaction. The second block runs only after the first, for
            // the finish steps.
            RealmManager.execute(
                { realm ->
                    saveUniqueWordFile(
                        userFileName, activity, fileNameWithoutExt,
                        finalFileExtension, path!!, processType, realm
                    )
                }, {
                    onProcessFinished(activity, processType)
                }
            )
        }

        /**
         * 查找并保存唯一的文件名
         */
        private fun saveUniqueWordFile(
            fileName: String,
            activity: DocumentSingleDetailActivity,
            baseName: String,
            finalFileExtension: String,
            filePath: String,
            processType: Int,
            realm: Realm
        ) {
            var finalFileName = fileName
            var sourcePath = filePath
            // The first candidate is the user's full file name, unchanged.
            var targetPath = PathResolver.getDocumentDir() + finalFileName
            var duplicateIndex = 1

            // 文件已存在或已有同名记录时，追加序号直到名称可用
            while (File(targetPath).exists() || activity.hasWordRecord(realm, finalFileName, 1)) {
                // Example: for baseName "scan" and extension "docx", if the first name is taken,
                // it tries "scan(1).docx", then "scan(2).docx", and so on until neither a file nor
                // a record uses the name.
                finalFileName = "${baseName}(${duplicateIndex}).${finalFileExtension}"
                targetPath = PathResolver.getDocumentDir() + finalFileName
                duplicateIndex++
            }
            // When the produced file already sits at the chosen target, nothing is moved.
            if (sourcePath != targetPath) {
                val fromFile = FileUtils.getFileByPath(sourcePath)
                val toFile = FileUtils.getFileByPath(targetPath)
                val renamed = FileUtils.move(fromFile, toFile)
                if (renamed) {
                    FileUtils.delete(sourcePath)
                    sourcePath = targetPath
                } else {
                    // If the move fails, the file stays at the source path, and the recorded title
                    // becomes the source's own file name so it matches that file.
                    finalFileName = FileUtils.getFileName(sourcePath)
                }
            }

            // processType == 0 时保存到 Realm
            if (processType == 0) {
                // A random UUID primary key means each save creates a new record and never updates
                // an existing one.
                val wordBean = realm.createObject(RealmWordBean::class.java, UUID.randomUUID().toString())
                wordBean.title = finalFileName
                wordBean.fileType = 1
                wordBean.wordPath = sourcePath
            }
            // Set for every processType, and it points at wherever the file ends up, whether moved
            // or left at the source.
            activity.shareFileName = sourcePath
        }

        /**
         * 完成后处理
         */
        private fun onProcessFinished(activity: DocumentSingleDetailActivity, processType: Int) {
            // The loading view is hidden before the branch, so every processType clears it,
            // including values with no action.
            activity.hideLoadingView()

            when (processType) {
                0 -> {
                    // 跳转到结果页
                    ArouterHost.navigate(
                        activity = activity,
                        path = "/scanner/fragment/DocumentResultsActivity"
                    )
                }

                1 -> {
                    // 打开文件
                    FileOpener.openFile(
                        activity,
                        activity.getFilePath()
                    )
                }

                // 其他类型不做处理
            }
        }
    }
}
