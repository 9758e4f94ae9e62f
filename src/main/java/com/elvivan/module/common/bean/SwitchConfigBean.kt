package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * The app's remote switches (1 = on): ads, splash and hot-start ads with the hot-start ad time,
 * screen recording, watermark, picture security, the login method, the face retry count and the
 * user service's flag.
 */
class SwitchConfigBean : Serializable {
    var advert: Int = 0
    var login_method: Int = 1
    var openscreen: Int = 0
    var hotstart: Int = 0
    var duration: Int = 0
    var is_recordingscreen: Int = 0
    var recording_screen: Int = 0
    var watermark: Int = 0
    var picture_security: Int = 0
    var retry_count: Int = 15
    /** The user service's flag (SwitchConfigManager.getServiceFlag): 4 marks a valid VIP. */
    var serviceFlag: Int = 0
}
