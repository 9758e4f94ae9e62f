package com.elvivan.module.basepage.bean

import java.io.Serializable

/**
 * A row of the "mine" page list; type picks what a click opens (1 VIP, 2 unsubscribe, ...).
 */
class BaseMineListBean : Serializable {
    var type: Int = 0
}
