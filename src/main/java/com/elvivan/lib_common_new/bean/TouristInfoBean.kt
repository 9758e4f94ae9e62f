package com.elvivan.lib_common_new.bean

import java.io.Serializable

/**
 * A tourist (not signed-in) session: its token and when it expires.
 */
class TouristInfoBean : Serializable {
    var token: String = ""
    var expire: String = ""
}
