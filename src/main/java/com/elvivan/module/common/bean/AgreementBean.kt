package com.elvivan.module.common.bean

import java.io.Serializable

class AgreementBean : Serializable {
    var content: String? = null
}
