package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * The add-privacy popup: its picture and the WeChat mini program (gh id and path) it opens.
 */
class AddPrivacyBean : Serializable {
    var image: String? = null
    var gh_id: String? = null
    var path: String? = null
}
