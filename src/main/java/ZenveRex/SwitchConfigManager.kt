/*
 * Keeps the app's server-driven switches and settings as delegated properties on one MMKV store,
 * so they outlive the process. applyConfigBean maps the server config onto these properties. It
 * turns integer flags into booleans and fills in defaults for some missing or non-positive values.
 * applyFileFormatBean replaces the stored video extension list. Until either runs, each property
 * returns the default given in its delegate. The remaining functions are static readers for Java
 * callers, such as the pay type derived from payMethod and the ad config, which is kept as JSON
 * text and parsed again on each read.
 */
package ZenveRex

import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvFloat
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvLong
import com.dylanc.mmkv.mmkvString
import com.dylanc.mmkv.mmkvStringSet
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.FileFormatBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.tencent.mmkv.MMKV
import com.dylanc.mmkv.MMKVProperty
import com.google.gson.Gson
import com.google.gson.JsonObject
import kvstore.MmkvStoreBase

object SwitchConfigManager : MmkvStoreBase("CS_SwitchConfigManager") {
    /**
     * MULTI_PROCESS_MODE lets other processes of the app open the same store and see the same
     * values.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    /**
     * applyConfigBean stores a null bean.csPayChannel as an empty string, so this never holds null
     * once config has been applied.
     */
    @JvmStatic var csPayChannel by mmkvString("")

    @JvmStatic var isOpenYYSFirstSplashLogin: Boolean by mmkvBool(false)

    @JvmStatic var isShowYYSFirstSplashLogin: Boolean by mmkvBool(false)

    @JvmStatic var isOpenHuaweiUpdate: Boolean by mmkvBool(false)

    @JvmStatic var isHaveReadClipContentPermission: Boolean by mmkvBool(true)

    @JvmStatic var isShowSubscribeManager: Boolean by mmkvBool(false)

    @JvmStatic var adEcpmRatio: Float by mmkvFloat(1.1f)


    @JvmStatic var payMethod: String by mmkvString("")

    @JvmStatic var isOnAppStore: Boolean by mmkvBool(false)

    @JvmStatic var ratingUserType: String? by mmkvString()

    @JvmStatic var ratingMemberWeight: String? by mmkvString()

    @JvmStatic var ratingAppLaunches: Int by mmkvInt(1)

    @JvmStatic var ratingDaysBetween: Int by mmkvInt(0)

    @JvmStatic var isFeedBackPageShow: Boolean by mmkvBool(false)

    /**
     * applyConfigBean replaces this with bean.dual_inter_ecpm; 80000 is returned only before any
     * config is applied.
     */
    @JvmStatic var adEcpm: Int by mmkvInt(80000)

    @JvmStatic var canUninstallRetain: Boolean by mmkvBool(true)

    @JvmStatic var canOpenScreenPay: Boolean by mmkvBool(true)

    @JvmStatic var vipGoodsShowStyle: Int by mmkvInt(1)

    @JvmStatic var aliPaySubscribeRequestCount: Int by mmkvInt(3)

    @JvmStatic var aliPaySubscribeRequestInterval: Int by mmkvInt(1)

    /**
     * applyConfigBean copies bean.guideAutoSkipSec without any range check, so 0 or a negative
     * value is stored as is.
     */
    @JvmStatic var guideAutoSkipSec: Int by mmkvInt(3)

    @JvmStatic var guideLastPageAutoSkipSec: Boolean by mmkvBool(false)

    @JvmStatic var createTaskRetryCount: Int by mmkvInt(15)

    @JvmStatic var createTaskRetrySwitch: Boolean by mmkvBool(false)

    @JvmStatic var mainPageShowADTime: Long by mmkvLong(0L)

    @JvmStatic var adConfigJsonString: String? by mmkvString()

    @JvmStatic var callShowPopupVideo: String? by mmkvString()

    @JvmStatic var callShowPopupCover: String? by mmkvString()

    @JvmStatic var wallpaperPopupCover: String? by mmkvString()

    @JvmStatic var wallpaperPopupVideo: String? by mmkvString()

    @JvmStatic var changeFaceMakingWaitingTime: Int by mmkvInt(10)

    /**
     * The default works out to 100,000,000; applyConfigBean replaces it with bean.faceCountdown.
     */
    @JvmStatic var faceCountDownTime: Long by mmkvLong(10000L * 10000)

    @JvmStatic var defaultAvatar: String by mmkvString("")

    @JvmStatic var callShowPromptOpenMembersContent: String by mmkvString("")

    @JvmStatic var wallPaperPromptOpenMembersContent: String by mmkvString("")

    //路由跳转配置
    @JvmStatic var vipJumpRoutePathBean: ReloadingBean? by MMKVProperty(
        { kv.decodeParcelable(it, ReloadingBean::class.java) },
        { kv.encode(first, second) },
    )

    /**
     * This is true by default, but once config is applied it stays true only when
     * bean.ring_callback_method is exactly 1.
     */
    @JvmStatic var isRingSubscribeNormalFlowPath: Boolean by mmkvBool(true)

    //订阅位置开关
    @JvmStatic var isSubscribeSwitchPosition: Boolean by mmkvBool(true)

    //内测域名
    var innerTestUrl: String by mmkvString("")

    //录屏开关
    @JvmStatic var isScreenRecordingOn: Boolean by mmkvBool(true)

    @JvmStatic var isKolScreenRecordingOn: Boolean by mmkvBool(false)

    //VIP弹框提示Banner切换时间间隔
    @JvmStatic var vipCenterTipBannerInterval: Int by mmkvInt(3000)

    //VIP中心封面
    var vipCenterCoverUrl: String? by mmkvString()

    //VIP中心视频
    var vipCenterVideoUrl: String? by mmkvString()

    //app广告
    @JvmStatic var isAppADShow: Boolean by mmkvBool(true)

    //首页插屏
    @JvmStatic var isHomeScreenInsertADShow: Boolean by mmkvBool(false)

    //换人列表广告开关
    @JvmStatic var isFaceTemplateListADShow: Boolean by mmkvBool(false)

    //沉浸页广告开关
    @JvmStatic var isImmersiveADShow: Boolean by mmkvBool(false)

    //热启动广告
    @JvmStatic var isHotSplashADShow: Boolean by mmkvBool(true)

    //热启动广告时长
    @JvmStatic var hotSplashADShowTime: Int by mmkvInt(15)

    //无广模式
    @JvmStatic var isNoADMode: Boolean by mmkvBool(false)

    //保存换脸视频成功插屏广告
    @JvmStatic var isSaveFaceVideoSuccessInsertADShow: Boolean by mmkvBool(false)

    //是否为特殊渠道
    @JvmStatic var isSpecialChannel: Boolean by mmkvBool(false)

    @JvmStatic var isDefaultADShow: Boolean by mmkvBool(false)

    //换人列表插屏
    @JvmStatic var isFaceListInsertScreenADShow: Boolean by mmkvBool(true)

    //换人列表加载更多广告显示频次数量
    @JvmStatic var listLoadMoreADShowFrequency: Int by mmkvInt(1)

    //召回开会员保存换脸视频是否需要广告
    @JvmStatic var isRecallMemberSaveFaceVideoWithAD: Boolean by mmkvBool(false)

    //分享开会员保存换脸视频是否需要广告
    @JvmStatic var isShareMemberSaveFaceVideoWithAD: Boolean by mmkvBool(false)

    @JvmStatic var isPostTrack: Boolean by mmkvBool(false)

    var listFirstADShowPosition: Int by mmkvInt(3)

    var listADShowPosition: Int by mmkvInt(5)

    /**
     * applyConfigBean stores 2 in place of any value of 0 or below; the same floor applies to
     * groMorePreloadRequestNum.
     */
    var groMorePreloadRequestInterval: Int by mmkvInt(2)

    var groMorePreloadRequestNum: Int by mmkvInt(2)

    var groMoreSplashSpace: String? by mmkvString()

    var groMoreInterstitialFullSpace: String? by mmkvString()

    var groMoreHorizontalFeedSpace: String? by mmkvString()

    var groMoreVerticalFeedSpace: String? by mmkvString()

    var groMoreDrawSpace: String? by mmkvString()

    var groMoreRewardSpace: String? by mmkvString()

    var groMoreInterstitialFullPreloadList: String? by mmkvString()

    var groMoreHorizontalFeedPreloadList: String? by mmkvString()

    var groMoreVerticalFeedPreloadList: String? by mmkvString()

    var isVIPOpenGuideXPopupShow: Boolean by mmkvBool()

    var keepAliveOn: Boolean by mmkvBool(false)

    var keepAliveMills: Int by mmkvInt(0)

    var isOpenCustomFaceFromUserGallery: Boolean by mmkvBool(true)

    var isSkipFirstSubscriptionPage: Boolean by mmkvBool(false)

    @JvmStatic var isReloadingShow: Boolean by mmkvBool(true)

    @JvmStatic var faceRetryCount: Int by mmkvInt(15)

    @JvmStatic var isAddWatermark: Boolean by mmkvBool(false)

    //游客登录方式
    @JvmStatic var touristLoginMethod: Int by mmkvInt(1)

    var isStartGuideVIPActivity: Boolean by mmkvBool(true)

    var isShowSetUpDebug: Boolean by mmkvBool(false)

    @JvmStatic var isLiveDetection : Boolean by mmkvBool(false)

    @JvmStatic var isPictureSecurity : Boolean by mmkvBool(false)

    @JvmStatic var isPushOn : Boolean by mmkvBool(true)

    /** The server's service flag for the user service (1: tourist members bind a phone, 4: tourist VIP). */
    @JvmStatic var csServiceFlag: Int by mmkvInt(0)

    /**
     * Returns csServiceFlag, which reads 0 until a value is stored.
     */
    @JvmStatic fun getServiceFlag(): Int = csServiceFlag

    /** Whether login goes straight to the one-key / auto login page. */
    @JvmStatic var csAutoLoginOn: Boolean by mmkvBool(false)

    @JvmStatic fun isAutoLoginEnabled(): Boolean = csAutoLoginOn

    /** Whether the server lets the app use storage without asking again. */
    @JvmStatic var csStorageGrantedOn: Boolean by mmkvBool(false)

    @JvmStatic fun isStorageGranted(): Boolean = csStorageGrantedOn

    /** Whether settings always offer cancelling the ring subscription, subscribed or not. */
    @JvmStatic var csRingCancelAlwaysShown: Boolean by mmkvBool(false)

    @JvmStatic fun isRingCancelAlwaysShown(): Boolean = csRingCancelAlwaysShown

    /**
     * These are the values getPayType returns. PAY_TYPE_DEFAULT covers any payMethod other than
     * the two matched strings, including the empty default.
     */
    const val PAY_TYPE_DEFAULT = 1
    const val PAY_TYPE_WECHAT = 2
    const val PAY_TYPE_ALIPAY = 3

    @Suppress("SpellCheckingInspection")
    private val videoExtensions = setOf(
        "wmv",
        "avi",
        "dat",
        "mpeg",
        "mpg",
        "rm",
        "rmvb",
        "ram",
        "flv",
        "mp3",
        "mp4",
        "3gp",
        "mov",
        "divx",
        "dv",
        "vob",
        "mkv",
        "qt",
        "cpk",
        "fli",
        "flc",
        "f4v",
        "m4v",
        "mod",
        "m2t",
        "swf",
        "webm",
        "mts",
        "m2ts",
        "m2ts",
        "mpe",
        "ts",
        "div",
        "lavf",
        "dirac"
    )

    /**
     * This is a fixed set held in memory; it is not stored in MMKV and applyFileFormatBean does
     * not change it.
     */
    val imageExtensions = setOf(
        "png",
        "jpg",
        "jpeg",
        "webp"
    )

    /**
     * videoExt is null until applyConfigBean or applyFileFormatBean stores a set.
     * applyFileFormatBean always overwrites it, while applyConfigBean writes only over null.
     */
    var videoExt: Set<String>? by mmkvStringSet()

    /**
     * Maps the server config onto the stored properties; a null bean only seeds videoExt and
     * leaves everything else unchanged. Nullable bean strings are stored exactly as they come, so
     * a missing value clears an earlier one, and the OrDefault getters then fall back.
     */
    fun applyConfigBean(bean: ConfigBean?) {
        // The default video extension list is written only while no list is stored, so a list
        // that applyFileFormatBean stored earlier is kept.
        if (videoExt == null) videoExt = videoExtensions
        bean?.let {
            // Integer flags count as on only when exactly 1, so 0, 2 or any other value stores
            // false.
            isReloadingShow = bean.face == 1
            isAddWatermark = bean.watermark == 1
            isOpenCustomFaceFromUserGallery = bean.custom_face_from_user_gallery == 1
            isLiveDetection = bean.comparison == 1
            isPictureSecurity = bean.picture_security == 1
            // For example, "before" stores 3. Null or any unlisted text falls to 2, which differs
            // from the property's default of 1.
            touristLoginMethod = when (bean.bind_type) {
                "after" -> 1
                "before" -> 3
                "force_login" -> 4
                else -> 2
            }
            guideAutoSkipSec = bean.guideAutoSkipSec
            guideLastPageAutoSkipSec = bean.guideLastPageAutoSkipSec == 1
            // Converts seconds to milliseconds: a text_rotation_time of 3 gives 3000, the same as
            // the default.
            vipCenterTipBannerInterval = bean.text_rotation_time * 1000
            isSubscribeSwitchPosition = bean.ring_unsub_portal == 1
            isRingSubscribeNormalFlowPath = bean.ring_callback_method == 1
            vipCenterCoverUrl = bean.membercover
            vipCenterVideoUrl = bean.membervideo
            // A missing prompt is replaced by built-in text, so this field and the wallpaper
            // prompt never store null.
            callShowPromptOpenMembersContent = bean.callshow_prompt_openmembers ?: "设置来电显示需要先开通会员呦\n3000+精美定制模板等你使用"
            wallPaperPromptOpenMembersContent = bean.wallpaper_prompt_openmembers ?: "设置壁纸需要先开通会员呦\n3000+精美定制模板等你使用"
            defaultAvatar = bean.default_avatar ?: ""
            // This is stored even when null, which clears an earlier value;
            // getCallShowPopupVideoOrDefault then returns its built-in fallback.
            callShowPopupVideo = bean.popupVideo
            callShowPopupCover = bean.popupCover
            wallpaperPopupVideo = bean.wallpaperPopup
            wallpaperPopupCover = bean.wallpaperPopupCover
            changeFaceMakingWaitingTime = bean.changeFaceWaitTime
            faceCountDownTime = bean.faceCountdown
            createTaskRetryCount = bean.createTaskRetryCount
            createTaskRetrySwitch = bean.createTaskRetrySwitch == 1
            aliPaySubscribeRequestCount = bean.aliPaySubscribeRequestCount
            vipGoodsShowStyle = bean.vipGoodsShowStyle
            adEcpm = bean.dual_inter_ecpm
            isFeedBackPageShow = bean.cs_chat_type == 1
            groMoreInterstitialFullPreloadList = bean.gro_more_interstitial_full_preload_list
            groMoreHorizontalFeedPreloadList = bean.gro_more_horizontal_feed_preload_list
            groMoreVerticalFeedPreloadList = bean.gro_more_vertical_feed_preload_list
            // takeIf turns 0 or negatives into null, so 0 stores 2 while 5 stores 5. The two
            // preload numbers are the only values given a floor here.
            groMorePreloadRequestInterval = bean.gro_more_preload_request_interval.takeIf { it > 0 } ?: 2
            groMorePreloadRequestNum = bean.gro_more_preload_request_num.takeIf { it > 0 } ?: 2
            ratingUserType = bean.rating_user_type
            ratingMemberWeight = bean.rating_member_weight
            ratingAppLaunches = bean.rating_app_launches
            ratingDaysBetween = bean.rating_days_between
            // A null pay_method becomes an empty string, which getPayType maps to
            // PAY_TYPE_DEFAULT.
            payMethod = bean.pay_method ?: ""
            adEcpmRatio = bean.ad_ecpm_ratio
            aliPaySubscribeRequestInterval = bean.aliPaySubscribeRequestInterval
            isShowSubscribeManager = bean.isShowSubscribeManager == 1
            // crosshairToggle is declared at the end of the object, but its delegate is set up
            // during object initialisation, before this method can run.
            crosshairToggle = bean.crosshairToggle == 1
            isOpenHuaweiUpdate = bean.isOpenHuaweiUpdate == 1

            isOpenYYSFirstSplashLogin = bean.isOpenYYSFirstSplashLogin == 1
            csPayChannel = bean.csPayChannel ?: ""
        }

    }

    /**
     * Writes the default list first, so a null bean leaves the default stored. With a bean, the
     * default is replaced by the comma-separated fileFormat: "mp4,mov" becomes {"mp4", "mov"}.
     * Entries are kept exactly as split, with any spaces and case unchanged.
     */
    fun applyFileFormatBean(bean: FileFormatBean?) {
        videoExt = videoExtensions
        bean?.let {
            val fileFormat = it.fileFormat.split(",")
            videoExt = fileFormat.toSet()
        }
    }

    // 3 for "alipay", 2 for "wechat", otherwise 1
    @JvmStatic
    fun getPayType(): Int {
        // The comparison is exact and case-sensitive, so "Alipay" or " alipay" yields
        // PAY_TYPE_DEFAULT.
        return if (payMethod == "alipay") PAY_TYPE_ALIPAY else if (payMethod == "wechat") PAY_TYPE_WECHAT else PAY_TYPE_DEFAULT
    }

    @JvmStatic
    fun isScreenRecordingEnabled(): Boolean = isScreenRecordingOn

    /** The VIP screens' names of the switches and settings above. */
    @JvmStatic fun isScreenRecordingOn2(): Boolean = isScreenRecordingOn
    @JvmStatic fun isKolScreenRecordingOn2(): Boolean = isKolScreenRecordingOn
    /**
     * The property touristLoginMethod already produces a static JVM getter named
     * getTouristLoginMethod. This function is therefore exposed to Java as readTouristLoginMethod
     * to avoid a signature clash, while Kotlin callers still use getTouristLoginMethod().
     */
    @JvmStatic @JvmName("readTouristLoginMethod") fun getTouristLoginMethod(): Int = touristLoginMethod
    /** Keep-alive mode as a number: 1 when keep-alive is on, else 0. */
    @JvmStatic fun getKeepAliveOn2(): Int = if (keepAliveOn) 1 else 0
    /** Interval (ms) of the VIP centre's text banner. */
    @JvmStatic fun tipBannerInterval(): Int = vipCenterTipBannerInterval
    /**
     * Reads isReloadingShow, which applyConfigBean sets from bean.face == 1; it is true before any
     * config is applied.
     */
    @JvmStatic fun isVideoPlayerEnabled(): Boolean = isReloadingShow

    @JvmStatic
    fun isSetUpDebugVisible(): Boolean = isShowSetUpDebug

    @JvmStatic
    fun isFaceSecurityCheckOn(): Boolean = isPictureSecurity || isLiveDetection

    fun getCallShowPopupVideoOrDefault(): String {
        // The fallback covers both a value that was never set and one cleared by applyConfigBean.
        return callShowPopupVideo ?: "http://media.example/widgettest/common/20231007/a57a278615cb4246a3c6e87ba9652dba.mp4"
    }

    fun getWallpaperPopupCoverOrDefault(): String {
        return wallpaperPopupCover ?: "http://media.example/widgettest/common/20231007/5fce844c8f3a442e8296386163db31e8.png"
    }

    fun getCallShowPopupCoverOrDefault(): String {
        return callShowPopupCover ?: "http://media.example/widgettest/common/20231007/6289e4e413a64b39ac7e4e3d7dd7fba8.png"
    }

    fun getWallpaperPopupVideoOrEmpty(): String {
        // Unlike the other three popup getters, this one falls back to an empty string rather than
        // a built-in address.
        return wallpaperPopupVideo ?: ""
    }

    // stores the ad config as its JSON text
    fun saveAdConfig(config: JsonObject?) {
        // A null config is ignored, so the previously stored JSON stays in place.
        if (config != null) {
            adConfigJsonString = config.toString()
        }
    }

    /**
     * Parses the stored text with a new Gson on every call, so each caller gets a fresh
     * JsonObject. Edits to that object are not kept unless it is passed back to saveAdConfig.
     */
    fun getAdConfig(): JsonObject? {
        val json = adConfigJsonString
        var config: JsonObject? = null
        if (json != null) {
            try {
                config = Gson().fromJson(json, JsonObject::class.java)
            } catch (e: Exception) {
                // Malformed stored text is only logged, and the method then returns null, the same
                // result as when nothing was ever saved.
                e.printStackTrace()
            }
        }
        return config
    }

    /**
     * False until applyConfigBean sets it from bean.crosshairToggle == 1.
     */
    @JvmStatic var crosshairToggle: Boolean by mmkvBool(false)
}
