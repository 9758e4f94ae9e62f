/*
 * Declares Room access to DocumentBean rows, each call wrapped in an RxJava Single that runs the
 * query when subscribed. Inserts overwrite a row with a conflicting key and emit the row id, while
 * deletes emit how many rows were removed.
 */
package app.dao

import io.reactivex.rxjava3.core.Single

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elvivan.implement_module_scanner.room.bean.DocumentBean

@Dao
interface DocumentDao {
    // 插入文档
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(document: DocumentBean): Single<Long>

    // 删除文档
    @Delete
    fun delete(vararg documents: DocumentBean): Single<Int>

    // 查询所有文档，并按更新时间降序排序
    @Query("Select * from documentbean ORDER BY updateTime DESC")
    fun getAllSortedByUpdateTime(): Single<List<DocumentBean>>

    // 删除文档
    @Query("DELETE FROM documentbean WHERE id= :id ")
    fun deleteById(id: Long): Single<Int>
}
