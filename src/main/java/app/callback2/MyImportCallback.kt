/*
 * Callback that receives a loaded list of RealmMyImportBean import records.
 */
package app.callback2

import com.elvivan.module.bean.arealm.RealmMyImportBean

interface MyImportCallback {
    fun onImportsLoaded(list: List<RealmMyImportBean>)
}
