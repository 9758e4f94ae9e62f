/*
 * Flat record for one recommend-list entry, carrying template, special and diversion fields side
 * by side; recommenditemtype chooses which of them matter. Numbers default to 0, name to an empty
 * string and the other strings to null.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

class ReloadingRecommendBean : Serializable {
    var id: Long = 0
    var data_type: Int = 0
    var title: String? = null
    var author: String? = null
    var avatar: String? = null
    var image: String? = null
    var w_file: String? = null
    var cover: String? = null
    var video: String? = null
    var duration: Long = 0
    var width: Int = 0
    var height: Int = 0
    var is_free: Boolean = false
    var name: String = ""
    var image_text: String? = null
    var container_banner_image_text: String? = null
    var details_banner_image_text: String? = null
    var diversion_adv_id: String? = null
    var diversion_adv_url: String? = null
    /** What the row is: 1 a template, 2 a special collection, anything else a diversion tile. */
    var recommenditemtype: Int = 0
}
