/*
 * A named, serializable group of ClothesBean items; the list may be null.
 */
package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class ClothesCategoryBean : Serializable {
    var name: String? = null
    var list: MutableList<ClothesBean>? = null
}
