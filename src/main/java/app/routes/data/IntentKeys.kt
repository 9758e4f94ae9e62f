/*
 * String keys that both the writer and the reader of a value must use; if the keys do not match,
 * the lookup misses.
 */
package app.routes.data

// 参数键名常量
object IntentKeys {
    const val functionKey: String = "function"
    const val functionIdKey: String = "mFunctionId"
    const val orderFromKey: String = "orderFrom"
    const val orderFromMd5Key: String = "order_from_md5"
    const val orderFromUmKey: String = "orderFromUM"
    const val subIndexKey: String = "subIndex"

    const val functionPageKey: String = "functionPage"
}
