package com.elvivan.implement_module_servicecenter.bean

import java.io.Serializable

class CSHotSearchBean : Serializable {
    /** The searched word shown in the hot-search line. */
    var name: String? = null
}
