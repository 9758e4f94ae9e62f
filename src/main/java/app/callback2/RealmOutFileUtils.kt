/*
 * Writes and reads Realm records for output files, import records, folds and words. Writers create
 * a record keyed by a random UUID and copy the given fields in. The *Async writers hand that work
 * to RealmManager.execute with a second block: a no-op, a log line or a callback. Readers build a
 * Realm query, detach the results with copyFromRealm and pass the plain list to a callback, so
 * callers never get live Realm objects. The local and Wx output-file loaders split records on the
 * fromWx flag, which addWxOutFile sets to 1 and addOutFile does not set.
 */
package app.callback2

import callback.ImportDoneCallback
import com.elvivan.module.bean.arealm.RealmFoldBean
import com.elvivan.module.bean.arealm.RealmMyImportBean
import com.elvivan.module.bean.arealm.RealmOutFileBean
import com.elvivan.module.bean.arealm.RealmWordBean
import com.elvivan.module.common.realm.RealmManager
import io.realm.Realm
import java.util.ArrayList
import java.util.UUID
import kotlin.jvm.internal.Ref
import io.realm.Sort

object RealmOutFileUtils {


    /**
     * Argument order differs: here size comes before fileType, but in addOutFile, which this
     * forwards to, it comes after.
     */
    @JvmStatic
    fun addOutFileAsync(title: String, path: String, size: String, fileType: Int) {
        RealmManager.execute({ realm: Realm ->
            addOutFile(title, path, fileType, size, realm)
        }, { doNothing() })
    }

    @JvmStatic
    fun addWxOutFileAsync(title: String, path: String, size: String, fileType: Int) {
        RealmManager.execute(
            { realm: Realm ->
                addWxOutFile(
                    title,
                    path,
                    fileType,
                    size,
                    realm
                )
            }) { doNothingWx() }
    }

    fun addOutFile(title: String, path: String, fileType: Int, size: String, realm: Realm) {
        // The key is a fresh UUID, so two calls with the same path store two records rather than
        // updating one.
        val bean = realm.createObject(RealmOutFileBean::class.java, UUID.randomUUID().toString())
        bean.title = title
        bean.path = path
        bean.fileType = fileType
        bean.size = size
    }

    private fun doNothing() {}

    fun addWxOutFile(title: String, path: String, fileType: Int, size: String, realm: Realm) {
        val bean = realm.createObject(RealmOutFileBean::class.java, UUID.randomUUID().toString())
        bean.title = title
        bean.path = path
        bean.fileType = fileType
        // loadWxOutFiles selects records with fromWx == 1 and loadLocalOutFiles selects those with
        // fromWx == 0.
        bean.fromWx = 1
        bean.size = size
    }

    private fun doNothingWx() {}

    @JvmStatic
    fun addImportRecordAsync(title: String, path: String, size: String, fileType: Int, from: Int) {
        RealmManager.execute({ realm: Realm ->
            addImportRecord(
                title,
                path,
                fileType,
                from,
                size,
                realm
            )
        }, { logImportSuccess(title) })
    }

    fun addImportRecord(
        title: String,
        path: String,
        fileType: Int,
        from: Int,
        size: String,
        realm: Realm
    ) {
        val bean = realm.createObject(RealmMyImportBean::class.java, UUID.randomUUID().toString())
        bean.title = title
        bean.path = path
        bean.fileType = fileType
        bean.from = from
        bean.size = size
    }

    private fun logImportSuccess(title: String) {
        // The message is built but not output anywhere.
        "添加数据库成功: $title"
    }

    @JvmStatic
    fun updateOutFileTimeAsync(id: String, listener: ImportDoneCallback) {
        // touchOutFile does nothing when the id is absent, so onDone gives no sign of whether a
        // record was touched.
        RealmManager.execute({ realm: Realm -> touchOutFile(id, realm) }, { invokeListener(listener) })
    }

    fun touchOutFile(id: String, realm: Realm) {
        // Matches on the id field; a missing id yields null and nothing is written.
        realm.where(RealmOutFileBean::class.java).equalTo("id", id).findFirst()?.let { bean ->
            bean.updateTime = System.currentTimeMillis()
            realm.copyToRealmOrUpdate(bean)
        }
    }

    private fun invokeListener(listener: ImportDoneCallback) {
        listener.onDone()
    }


    @JvmStatic
    fun queryFoldsAsync(
        fieldName: String,
        target: String,
        block: (List<RealmFoldBean>) -> Unit
    ) {
        // Uses executeTransaction on the manager's Realm, so block is invoked inside that
        // transaction before this method returns.
        RealmManager.getInstance().getRealm().executeTransaction { realm -> queryFoldsInRealm(fieldName, target, block, realm) }
    }

    @JvmStatic
    fun queryFoldsSync(
        fieldName: String,
        target: String,
        realm: Realm,
        block: (List<RealmFoldBean>) -> Unit
    ) {
        // Reads with the caller's Realm and opens no transaction of its own.
        val results = realm.where(RealmFoldBean::class.java).equalTo(fieldName, target).findAll()
        block.invoke(realm.copyFromRealm(results))
    }

    /**
     * Gives block the name to use: unchanged when no fold has it in fieldName, otherwise with the
     * count of those folds appended, as "name(2)".
     */
    @JvmStatic
    fun checkDuplicate(fieldName: String, target: String, realm: Realm, block: (String) -> Unit) {
        // Only exact matches count. For "Work", an existing fold named "Work(2)" does not raise
        // the count.
        val count = realm.where(RealmFoldBean::class.java).equalTo(fieldName, target).count()
        block.invoke(if (count > 0) "$target($count)" else target)
    }

    private fun queryFoldsInRealm(
        fieldName: String,
        target: String,
        block: (List<RealmFoldBean>) -> Unit,
        realm: Realm
    ) {
        realm.where(RealmFoldBean::class.java).equalTo(fieldName, target).findAll().let { results ->
            block.invoke(realm.copyFromRealm(results))
        }
    }

    @JvmStatic
    fun queryWords(
        fileType: Int,
        fieldName: String,
        target: String,
        realm: Realm,
        block: (List<RealmWordBean>) -> Unit
    ) {
        // Both conditions must hold: fieldName equals target, and fileType equals the given type.
        val results = realm.where(RealmWordBean::class.java)
            .equalTo(fieldName, target)
            .equalTo("fileType", fileType)
            .findAll()
        block.invoke(realm.copyFromRealm(results))
    }

    @JvmStatic
    fun loadLocalOutFilesAsync(listener: OutFileCallback, integers: Array<Int>? = null) {
        // The write block fills this shared holder and deliverList reads it. It starts as an empty
        // list, which is what the listener receives if element is never reassigned.
        val mList = Ref.ObjectRef<List<RealmOutFileBean>>().apply { element = ArrayList() }

        RealmManager.execute({ realm: Realm ->
            loadLocalOutFiles(
                mList,
                integers,
                realm
            )
        }, { deliverList(listener, mList) })
    }

    fun loadLocalOutFiles(
        mList: Ref.ObjectRef<List<RealmOutFileBean>>,
        integers: Array<Int>?,
        realm: Realm
    ) {
        val query = realm.where(RealmOutFileBean::class.java)

        // A null or empty array applies no fileType filter, so files of every type are returned.
        if (!integers.isNullOrEmpty()) {
            query.`in`("fileType", integers)
        }
        query.equalTo("fromWx", 0)
        query.sort("updateTime", Sort.DESCENDING)

        val results = query.findAll()
        // Detached copies stay readable after the Realm instance is closed.
        mList.element = realm.copyFromRealm(results)
    }

    @JvmStatic
    fun loadWxOutFilesAsync(listener: OutFileCallback, integers: Array<Int>? = null) {
        // listener.onLoaded is called from within this async transaction, on Realm's background
        // thread, rather than from a success callback.
        RealmManager.getInstance().getRealm().executeTransactionAsync { realm ->
            loadWxOutFiles(listener, integers, realm)
        }
    }

    fun loadWxOutFiles(listener: OutFileCallback, integers: Array<Int>?, realm: Realm) {
        val query = realm.where(RealmOutFileBean::class.java)

        if (!integers.isNullOrEmpty()) {
            query.`in`("fileType", integers)
        }
        query.equalTo("fromWx", 1)
        query.sort("updateTime", Sort.DESCENDING)
        val results = query.findAll()
        listener.onLoaded(realm.copyFromRealm(results))
    }

    private fun deliverList(listener: OutFileCallback, mList: Ref.ObjectRef<List<RealmOutFileBean>>) {
        // The listener gets a new mutable copy, so changing it leaves the holder's list untouched.
        listener.onLoaded(mList.element.toMutableList())
    }
}
