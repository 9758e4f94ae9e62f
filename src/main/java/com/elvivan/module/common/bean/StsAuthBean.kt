package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * Temporary object-storage credentials; expiration is in epoch seconds.
 */
class StsAuthBean : Serializable {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var endpoint: String? = null
    var bucket: String? = null
    var expiration: Long = 0
}
