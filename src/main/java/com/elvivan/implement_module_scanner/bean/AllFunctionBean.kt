package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * An entry of the "all functions" popup: the function (or camera type) id, its icon and title.
 */
class AllFunctionBean(
    var id: Int,
    var resId: Int,
    var title: String
) : Serializable
