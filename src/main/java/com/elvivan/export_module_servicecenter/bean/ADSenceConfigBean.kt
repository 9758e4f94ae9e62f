package com.elvivan.export_module_servicecenter.bean

import java.io.Serializable

/**
 * The ad settings of one scene: status 1 turns the ad on, spaceId names the ad slot and value
 * carries the slot's ecpm.
 */
class ADSenceConfigBean : Serializable {
    var status: Int = 0
    var spaceId: String? = null
    var value: Value = Value()

    class Value : Serializable {
        var ecpm: Int = 0
    }
}
