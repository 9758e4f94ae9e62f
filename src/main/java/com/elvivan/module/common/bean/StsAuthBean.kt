package com.elvivan.module.common.bean

import java.io.Serializable

class StsAuthBean : Serializable {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var endpoint: String? = null
    var bucket: String? = null
    var expiration: String? = null
    var i: String? = null
}
