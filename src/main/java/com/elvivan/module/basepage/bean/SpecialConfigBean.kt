package com.elvivan.module.basepage.bean

import java.io.Serializable

/**
 * Channel-specific settings; switch_privacy_popup 0 means no privacy popup is needed.
 */
class SpecialConfigBean : Serializable {
    var switch_privacy_popup: Int = 1
}
