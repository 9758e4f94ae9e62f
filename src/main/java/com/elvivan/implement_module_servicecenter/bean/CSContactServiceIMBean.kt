package com.elvivan.implement_module_servicecenter.bean

import java.io.Serializable

class CSContactServiceIMBean : Serializable {
    /** The mobile the user left in the feedback form. */
    var userMobile: String? = null

    /** The refund reason picked in the form, passed on to customer service. */
    var refundReason: String? = null
}
