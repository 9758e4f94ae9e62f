package com.elvivan.module.bean

import java.io.Serializable

/**
 * The VIP center's media: cover picture (subplot), video (coverImage), the benefit pictures, the
 * single-package picture and text, and the joint-membership picture and video.
 */
class VipCenterConfigBean : Serializable {
    var subplot: String? = null
    var coverImage: String? = null
    var multipleMaterialUrl: String? = null
    var singleImg: String? = null
    var singleDes: String? = null
    var lianheImg: String? = null
    var lianheVideo: String? = null
}
