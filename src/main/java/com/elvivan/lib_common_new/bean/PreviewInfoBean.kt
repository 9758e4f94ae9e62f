package com.elvivan.lib_common_new.bean

import java.io.Serializable

class PreviewInfoBean : Serializable {
    var gmDrawAd: String? = null
}
