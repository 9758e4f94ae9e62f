package com.elvivan.module.common.bean

import java.io.Serializable

class UserInfoBean : Serializable {
    var token: String? = null
    var id: Int = 0
    var mobile: String? = null
    var avatar: String? = null
    var is_tourist: String? = null
    var username: String? = null
    var isMember: Boolean = false
    var share_member: String? = null
    var recall_member: String? = null
    var cover: String? = null
    var default_video: String? = null
    var template_url: String? = null
    var wxpay: String? = null
    var alipay: String? = null
    var access_token: String? = null
    var words_result: String? = null
    var is_partner_text: String? = null
    var end_date: String? = null
    var url: String? = null
    var isNewVersion: Boolean = false
}
