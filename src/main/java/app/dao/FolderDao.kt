/*
 * Declares Room access to FolderBean rows through RxJava Singles, so each statement runs on
 * subscription. Inserts overwrite conflicting rows, and list queries return folders with the most
 * recently updated first.
 */
package app.dao

import io.reactivex.rxjava3.core.Single

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elvivan.implement_module_scanner.room.bean.FolderBean

/**
 * searchByTitle binds the keyword to LIKE unchanged, so callers supply wildcards, e.g. "%tax%";
 * getById errors the Single when no row matches.
 */
@Dao
interface FolderDao {
    // 插入文件夹
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(folder: FolderBean): Single<Long>

    // 删除文件夹
    @Query("DELETE FROM folderbean WHERE id= :id ")
    fun deleteById(id: Long): Single<Int>

    // 更新文件夹
    @Update
    fun update(folder: FolderBean): Single<Int>

    // 根据ID查询文件夹
    @Query("SELECT * FROM folderbean WHERE id= :id")
    fun getById(id: Long): Single<FolderBean>

    // 查询所有文件夹，并按更新时间降序排序
    @Query("Select * from folderbean ORDER BY updateTime DESC")
    fun getAllSortedByUpdateTime(): Single<List<FolderBean>>

    // 以title搜索
    @Query("Select * from folderbean WHERE title LIKE :keyword")
    fun searchByTitle(keyword: String): Single<List<FolderBean>>
}
