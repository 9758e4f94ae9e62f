package com.elvivan.lib_common_new.bean

import java.io.Serializable

class ReloadingBean : Serializable {
    var jumpToAnyWhereWithRoute: String? = null
    var coverImage: String? = null
    var materialUrl: String? = null
    var materialCoverImage: String? = null
    var userReloadingVideoUrl: String? = null
    var pageFrom: String? = null
    var specialId: String? = null
    var spaceId: String? = null
    var categoryId: String? = null
    var id: Int = 0
    var type: Int = 0
    var reloadingBean: String? = null
    var storeType: String? = null
    var materialId: String? = null
    var dataType: Int = 0
    var gmDrawAd: String? = null
    var routePath: String? = null
}
