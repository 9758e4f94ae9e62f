package com.elvivan.module.ringring.bean

import java.io.Serializable

/**
 * What the ring subscribe page reports back: a result code (0 success) and whether the user may
 * go back from the page.
 */
class RingMemberSubscribeResultBean : Serializable {
    var code: Int = -1
    var isCanGoBack: Boolean = false
}
