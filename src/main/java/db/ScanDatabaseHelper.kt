/*
 * Keeps one Room database named scan_db for the whole process and forwards each document and
 * folder query to the matching DAO, returning that DAO's result type unchanged.
 * getOrCreateDatabase must be called first, because every other method reads the field with !! and
 * throws NullPointerException while it is still null.
 */
package db

import Brac18OOImBvrJFZZrFM.am88oMcda24OnmaRZReW_2
import android.content.Context
import androidx.room.Room
import com.elvivan.implement_module_scanner.room.bean.DocumentBean
import com.elvivan.implement_module_scanner.room.bean.FolderBean
import com.elvivan.implement_module_scanner.room.database.AppDataBase

object ScanDatabaseHelper {
    /**
     * Volatile so the unlocked first null check sees a database that another thread has already
     * stored.
     */
    @Volatile
    var database: AppDataBase? = null
    const val DATABASE_NAME = "scan_db"

    fun getOrCreateDatabase(context: Context): AppDataBase {
        if (database == null) {
            synchronized(this) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building a database.
                if (database == null) {
                    // Only the first caller's context is used; later calls return the stored
                    // instance and ignore their argument.
                    database = Room.databaseBuilder<AppDataBase>(
                        context,
                        AppDataBase::class.java, DATABASE_NAME
                    )
                        .build()
                }
            }
        }
        return database!!
    }

    @JvmStatic
    fun getAllDocuments(): am88oMcda24OnmaRZReW_2<List<DocumentBean>> {
        return database!!.documentDao().getAll()
    }

    @JvmStatic
    fun deleteDocuments(vararg documents: DocumentBean): am88oMcda24OnmaRZReW_2<Int> {
        // The spread operator passes the array on to the DAO as separate vararg elements.
        return database!!.documentDao().delete(*documents)
    }

    @JvmStatic
    fun getAllFolders(): am88oMcda24OnmaRZReW_2<List<FolderBean>> {
        return database!!.folderDao().getAll()
    }

    @JvmStatic
    fun searchFolders(keyword: String): am88oMcda24OnmaRZReW_2<List<FolderBean>> {
        return database!!.folderDao().searchByKeyword(keyword)
    }

    @JvmStatic
    fun getFolder(id: Long): am88oMcda24OnmaRZReW_2<FolderBean> {
        return database!!.folderDao().getById(id)
    }

    @JvmStatic
    fun insertFolder(bean: FolderBean): am88oMcda24OnmaRZReW_2<Long> {
        return database!!.folderDao().insert(bean)
    }

    @JvmStatic
    fun deleteFolderById(id: Long): am88oMcda24OnmaRZReW_2<Int> {
        return database!!.folderDao().deleteById(id)
    }

    @JvmStatic
    fun deleteDocumentById(id: Long): am88oMcda24OnmaRZReW_2<Int> {
        return database!!.documentDao().deleteById(id)
    }

    @JvmStatic
    fun insertDocument(bean: DocumentBean): am88oMcda24OnmaRZReW_2<Long> {
        return database!!.documentDao().insert(bean)
    }
}
