/*
 * Mutable, Serializable holder of one item's ids, media fields, size, duration and flags, filled
 * field by field. customBusinessId chooses which id identifies the item for custom use.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

class ReloadingBean : Serializable {
    var collection: Int = 0
    var collection_id: Long = 0
    var ctype: Int = 0
    /**
     * customBusinessId uses this when non-zero and falls back to id. For example, video_id 0 with
     * id 42 gives 42, and video_id 7 gives 7.
     */
    var video_id: Long = 0
    var template_face_array: List<MultipleChangeFaceBean>? = null
    var height = 0
    var is_call_show_can_custom: Int = 0
    var w_file: String? = null
    var avatar: String? = null
    /**
     * data_type also defaults to 1 rather than 0.
     */
    var api_type = 1 // 默认1
    var is_free: Boolean = false
    var duration: Long = 0
    var data_type = 1
    var title: String? = null
    var id: Long = 0
    var project_id: String? = null
    var cover: String? = null
    var author: String? = null
    var image: String? = null
    var video_image: String? = null
    var width: Int = 0
    var weigh: Int = 0
    var model_id: String? = null
    var video: String? = null

    /**
     * 自定义时需要的业务id
     */
    val customBusinessId: Long
        get() = if (video_id == 0L) id else video_id
}
