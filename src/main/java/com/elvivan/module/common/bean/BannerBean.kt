package com.elvivan.module.common.bean

import java.io.Serializable

class BannerBean : Serializable {
    var avatar: String? = null
    var username: String? = null
    var is_partner_text: String? = null
    var is_tourist: String? = null
    var isMember: Boolean = false
    var end_date: String? = null
    var url: String? = null
    var id: Int = 0
    var image: String? = null
    var need_jump: String? = null
}
