/*
 * Writes word and folder records to the default Realm with asynchronous transactions. Each write
 * opens its own Realm instance, which stays open until the success or error callback closes it.
 * Before a word is inserted, appendWordCount counts stored records with the same title and file
 * type and appends that count to the new title. For example, with one stored "Notes" record of the
 * same type, the new record becomes "Notes(1)".
 */
package app.realm

import com.elvivan.module.bean.arealm.RealmFoldBean
import com.elvivan.module.bean.arealm.RealmWordBean
import com.elvivan.module.common.realm.RealmManager
import io.realm.Realm
import java.util.UUID

/**
 * 文件记录的 Realm 数据存取。
 */
object WordRealmStore {

    @JvmStatic
    @Synchronized
    fun runTransaction(
        callback: RealmManager.Transaction,
        successCallback: SuccessCallback? = null,
        errorCallback: ErrorCallback? = null
    ) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(
            {
                callback.execute(it)
            },
            {
                realm.close()
                successCallback?.onSuccess()
            },
            {
                realm.close()
                errorCallback?.onError(it)
            }
        )
    }

    /**
     * Each call gets a fresh UUID as its id, so insertOrUpdate adds a new row here. On failure the
     * user only sees a toast, and listener is not called.
     */
    fun addWord(filePath: String, title: String, fileType: Int, listener: SuccessCallback) {
        val bean = RealmWordBean().apply {
            id = UUID.randomUUID().toString()
            this.title = title
            this.fileType = fileType
            wordPath = filePath
        }
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(
            {
                // Runs before bean reaches insertOrUpdate, so the numbered title is set
                // first.
                appendWordCount(title, fileType, bean, it)
                it.insertOrUpdate(bean)
            },
            {
                realm.close()
                listener.onSuccess()
            },
            {
                realm.close()
                ToastHelper.showToast("服务器繁忙，请稍后再试")
            }
        )
    }

    /**
     * Works like appendWordCount, but for folders, and matches on title alone.
     */
    @JvmStatic
    fun appendFoldCount(fileName: String, bean: RealmFoldBean, realm: Realm) {
        // The matches are copied out of Realm, but only their count is used.
        val fileBeans = realm.copyFromRealm(
            realm.where(RealmFoldBean::class.java)
                .equalTo("title", fileName).findAll()
        )
        // With no match, the title keeps its original form.
        if (null != fileBeans && fileBeans.size > 0) {
            bean.title = bean.title + "(" + fileBeans.size + ")"
        }
    }

    @JvmStatic
    fun appendWordCount(
        fileName: String,
        fileType: Int,
        bean: RealmWordBean,
        realm: Realm
    ) {
        // Only records whose title is exactly the unsuffixed name and whose fileType matches are
        // counted.
        val fileBeans = realm.copyFromRealm(
            realm.where(RealmWordBean::class.java)
                .equalTo("title", fileName)
                .equalTo("fileType", fileType).findAll()
        )
        if (null != fileBeans && fileBeans.size > 0) {
            bean.title = bean.title + "(" + fileBeans.size + ")"
        }
    }
}
