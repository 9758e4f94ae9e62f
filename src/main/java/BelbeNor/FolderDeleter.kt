/*
 * Removes a folder tree from Realm: deleteFolder first gathers the folder's ID and every nested
 * subfolder ID, then passes that set to three removers. The removers clear import records, convert
 * records, and file entries in each folder, then the folder entry itself. When the delete flag is
 * true, files on disk are also removed through TempFileUtils. None of this opens a transaction, so
 * every call needs an active write transaction on the given realm.
 */
package BelbeNor

import com.blankj.utilcode.util.LogUtils

import com.elvivan.module.bean.arealm.RealmFoldBean
import com.elvivan.module.bean.arealm.RealmMyImportBean
import com.elvivan.module.bean.arealm.RealmWordBean

import io.realm.Realm

object FolderDeleter {

    /**
     * 删除文件夹（无事务版本，由调用方保证在合适的事务上下文中执行）
     * 删除文件夹及其所有子文件夹、关联文件记录；delete 为 true 时同时删除物理文件
     */
    @JvmStatic
    @JvmOverloads
    fun deleteFolder(realm: Realm, folderId: String, delete: Boolean = true) {
        // Every ID is gathered before anything is removed, so the later deletions do not depend on
        // parent rows still existing.
        val allFolderIds = collectSubFolderIds(realm, folderId)

        LogUtils.d("删除文件夹", "========== 开始删除操作 ==========")
        LogUtils.d("删除文件夹", "准备删除文件夹及子文件夹", "总数: ${allFolderIds.size}", "IDs: $allFolderIds")

        // This loop only logs. An ID whose entry is missing logs null fields rather than failing.
        for (fId in allFolderIds) {
            val folderBean = realm.where(RealmFoldBean::class.java)
                .equalTo("id", fId).findFirst()
            LogUtils.d("删除文件夹", "文件夹详情", "ID: $fId", "名称: ${folderBean?.title}", "isFolder: ${folderBean?.isFolder}")
        }

        // 依次删除导入文件、转换文件、扫描文件及文件夹本身
        deleteImportFiles(realm, allFolderIds, delete)
        // The set is a HashSet, so folders are visited in no fixed order.
        deleteConvertFiles(realm, allFolderIds, delete)
        deleteScanFiles(realm, allFolderIds, delete)

        LogUtils.d("删除文件夹", "========== 删除完成 ==========")
    }

    // 广度优先收集文件夹自身及其所有子文件夹的 ID
    fun collectSubFolderIds(realm: Realm, folderId: String): Set<String> {
        // The set doubles as the visited list. The starting ID is included even when no matching
        // folder entry exists.
        val allFolderIds = hashSetOf<String>()
        val queue = ArrayDeque<String>()
        queue.add(folderId)
        allFolderIds.add(folderId)
        while (queue.isNotEmpty()) {
            val currentId = queue.removeFirst()
            val subFolders = realm.where(RealmFoldBean::class.java)
                .equalTo("folderId", currentId).equalTo("isFolder", true).findAll()
            subFolders.mapNotNull { it.id }.forEach { subId ->
                if (subId !in allFolderIds) {
                    allFolderIds.add(subId); queue.add(subId)
                }
            }
        }
        return allFolderIds
    }

    /**
     * Records are removed for every folder in the set. With delete set to false, only the database
     * rows go and the files stay on disk.
     */
    fun deleteImportFiles(realm: Realm, folderIds: Set<String>, delete: Boolean) {
        for (currentFolderId in folderIds) {
            val imports = realm.where(RealmMyImportBean::class.java)
                .equalTo("folderId", currentFolderId).findAll()
            LogUtils.d("删除文件夹", "查询导入文件", "文件夹ID: $currentFolderId", "数量: ${imports.size}")
            if (imports.isNotEmpty()) {
                // Paths are read from detached copies, and the managed results are removed only
                // after this loop finishes.
                realm.copyFromRealm(imports).forEach { item ->
                    LogUtils.d("删除文件夹", "  - 导入文件", "标题: ${item.title}", "路径: ${item.getPath()}")
                    // A null or empty path is skipped, so only real paths reach TempFileUtils.
                    if (delete && !item.getPath().isNullOrEmpty()) {
                        TempFileUtils.deleteTempPath(item.getPath())
                    }
                }
            }
            // This is called even when nothing matched, which removes nothing.
            imports.deleteAllFromRealm()
            LogUtils.d("删除文件夹", "删除导入文件完成", "文件夹ID: $currentFolderId")
        }
    }

    fun deleteConvertFiles(realm: Realm, folderIds: Set<String>, delete: Boolean) {
        for (currentFolderId in folderIds) {
            val converts = realm.where(RealmWordBean::class.java)
                .equalTo("folderId", currentFolderId).findAll()
            LogUtils.d("删除文件夹", "查询转换文件", "文件夹ID: $currentFolderId", "数量: ${converts.size}")
            if (converts.isNotEmpty()) {
                realm.copyFromRealm(converts).forEach { item ->
                    LogUtils.d("删除文件夹", "  - 转换文件", "标题: ${item.title}", "类型: ${item.fileType}", "路径: ${item.getWordPath()}")
                    if (delete && !item.getWordPath().isNullOrEmpty()) {
                        TempFileUtils.deleteTempPath(item.getWordPath())
                    }
                }
            }
            converts.deleteAllFromRealm()
            LogUtils.d("删除文件夹", "删除转换文件完成", "文件夹ID: $currentFolderId")
        }
    }

    /**
     * Only entries with isFolder set to false are treated as files here. Subfolders are removed
     * when their own ID comes up in the loop as the folder itself.
     */
    fun deleteScanFiles(realm: Realm, folderIds: Set<String>, delete: Boolean) {
        for (currentFolderId in folderIds) {
            val foldBeans = realm.where(RealmFoldBean::class.java)
                .equalTo("folderId", currentFolderId).equalTo("isFolder", false).findAll()
            LogUtils.d("删除文件夹", "查询扫描文件", "文件夹ID: $currentFolderId", "数量: ${foldBeans.size}")
            if (foldBeans.isNotEmpty()) {
                realm.copyFromRealm(foldBeans).forEach { item ->
                    LogUtils.d("删除文件夹", "  - 扫描文件", "标题: ${item.title}", "folderId: ${item.folderId}", "图片数: ${item.images?.size ?: 0}")
                    // The whole entry is handed over, so the disk cleanup can use its images and
                    // paths.
                    if (delete) TempFileUtils.deleteFold(item)
                }
            }
            foldBeans.deleteAllFromRealm()
            LogUtils.d("删除文件夹", "删除扫描文件完成", "文件夹ID: $currentFolderId")

            // The folder is looked up by its own id after its children are gone, and a missing
            // entry is only logged.
            val folderBean = realm.where(RealmFoldBean::class.java).equalTo("id", currentFolderId).findFirst()
            if (folderBean != null) {
                if (delete) TempFileUtils.deleteFold(folderBean)
                LogUtils.d("删除文件夹", "删除文件夹本身", "ID: $currentFolderId", "标题: ${folderBean.title}", "isFolder: ${folderBean.isFolder}", "图片数: ${folderBean.images?.size ?: 0}")
                // The logging above reads fields from the managed object, so it has to come before
                // this call.
                folderBean.deleteFromRealm()
            } else {
                LogUtils.d("删除文件夹", "警告：文件夹不存在", "ID: $currentFolderId")
            }
        }
    }
}
