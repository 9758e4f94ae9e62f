/*
 * Single-method callback handed a mutable list of RealmOutFileBean results.
 */
package app.callback2

import com.elvivan.module.bean.arealm.RealmOutFileBean

/**
 * 输出文件回调接口
 */
fun interface OutFileCallback {
    fun onLoaded(list: MutableList<RealmOutFileBean>)
}
