/*
 * One tool entry with route paths, a function id, a type and a cover; itemType, from
 * MultiItemEntity, picks its list row layout.
 */
package com.elvivan.module.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class ToolBean : Serializable, MultiItemEntity {
    var routePath: String? = null
    var routeRealPath: String? = null
    var functionId: String? = null
    var type: Int = 0
    var subIndex: String? = null
    var coverImage: String? = null
    override var itemType: Int = 0
}
