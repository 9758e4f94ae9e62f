package com.elvivan.module.ringring.bean

import java.io.Serializable

class RingMemberSubscribeResultBean : Serializable {
    var isCanGoBack: Boolean = false
}
