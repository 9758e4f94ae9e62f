/*
 * Holds no logic: each field is a plain mutable property named after its config key, and the
 * initial values are what an instance carries until they are set. Being Serializable, it can be
 * stored or passed whole.
 */
package com.elvivan.lib_common_new.bean

import java.io.Serializable

/**
 * The app's remote switches and settings; flags are 1 for on. SwitchConfigManager.applyConfigBean
 * stores them.
 */
class ConfigBean : Serializable {
    /**
     * Int flags start at 0, which is off under the 1-for-on rule, so a switch that is never set
     * stays off.
     */
    var face: Int = 0
    var watermark: Int = 0
    var custom_face_from_user_gallery: Int = 0
    var comparison: Int = 0
    var picture_security: Int = 0
    /**
     * String settings start as null, and nothing here checks or parses them.
     */
    var bind_type: String? = null
    var guideAutoSkipSec: Int = 3
    var guideLastPageAutoSkipSec: Int = 0
    var text_rotation_time: Int = 3
    var ring_unsub_portal: Int = 0
    var ring_callback_method: Int = 0
    var membercover: String? = null
    var membervideo: String? = null
    var callshow_prompt_openmembers: String? = null
    var wallpaper_prompt_openmembers: String? = null
    var default_avatar: String? = null
    var popupVideo: String? = null
    var popupCover: String? = null
    var wallpaperPopup: String? = null
    var wallpaperPopupCover: String? = null
    var changeFaceWaitTime: Int = 10
    var faceCountdown: Long = 0
    var createTaskRetryCount: Int = 15
    var createTaskRetrySwitch: Int = 0
    var aliPaySubscribeRequestCount: Int = 3
    var aliPaySubscribeRequestInterval: Int = 1
    var vipGoodsShowStyle: Int = 1
    var dual_inter_ecpm: Int = 0
    var cs_chat_type: Int = 0
    var gro_more_interstitial_full_preload_list: String? = null
    var gro_more_horizontal_feed_preload_list: String? = null
    var gro_more_vertical_feed_preload_list: String? = null
    var gro_more_preload_request_interval: Int = 0
    var gro_more_preload_request_num: Int = 0
    var rating_user_type: String? = null
    var rating_member_weight: String? = null
    var rating_app_launches: Int = 1
    var rating_days_between: Int = 0
    var pay_method: String? = null
    /**
     * The one Float field, starting at 1.1 rather than 1.
     */
    var ad_ecpm_ratio: Float = 1.1f
    var isShowSubscribeManager: Int = 0
    var crosshairToggle: Int = 0
    var isOpenHuaweiUpdate: Int = 0
    var isOpenYYSFirstSplashLogin: Int = 0
    var csPayChannel: String? = null
}
