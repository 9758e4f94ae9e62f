/*
 * Holds the app's persisted settings and session data in one MMKV store, plus a few process-only
 * flags. Delegated properties read and write that store on each access and return their given
 * default when nothing is stored. applySwitchConfig copies a server switch config into the ad,
 * login and recording flags. applyUserInfo copies a login result into the account fields, or
 * clears them and the push alias on sign-out. The remaining helpers derive answers from stored
 * values: VIP status and whether a popup was already recorded today.
 */
package com.elvivan.module.common.util

import ZenveRex.SwitchConfigManager
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvLong
import com.dylanc.mmkv.mmkvString
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.tencent.mmkv.MMKV
import me.charity.core.net.NetManager

object AppPrefs : MMKVOwner {

    // 以应用包名作为 MMKV 实例 ID
    override val kv: MMKV = MMKV.mmkvWithID(AppUtils.getAppPackageName())


    /**
     * Every delegate below goes to kv, so a value written here survives restarts; the argument is
     * only the fallback for a missing entry.
     */
    @JvmStatic var isAcceptAgreement: Boolean by mmkvBool(false)
    @JvmStatic var isFirstLaunch: Boolean by mmkvBool(true)
    @JvmStatic var isADShow: Boolean by mmkvBool(true)
    @JvmStatic var loginMethod: Int by mmkvInt(1)
    @JvmStatic var isLogin: Boolean by mmkvBool(false)
    @JvmStatic var isTourist: Boolean by mmkvBool(true)
    @JvmStatic var isStartGuideActivity: Boolean by mmkvBool(true)
    @JvmStatic var isMember: Boolean by mmkvBool(false)
    @JvmStatic var isRecallMember: Boolean by mmkvBool(false)
    @JvmStatic var isShareMember: Boolean by mmkvBool(false)
    @JvmStatic var isFirstCameraMeasure: Boolean by mmkvBool(true)
    /**
     * On sign-out applyUserInfo stores -1 here, so a signed-out user reads -1 rather than the
     * delegate default.
     */
    @JvmStatic var userId: Long by mmkvLong()
    @JvmStatic var heightUnit: Int by mmkvInt(0)
    @JvmStatic var heightNum: String? by mmkvString()
    @JvmStatic var todayDate: String? by mmkvString()
    @JvmStatic var userMobile: String? by mmkvString()
    @JvmStatic var deviceCode: String? by mmkvString()
    @JvmStatic var userAvatar: String? by mmkvString()
    @JvmStatic var userName: String? by mmkvString()
    @JvmStatic var isDoubleSplashADShow: Boolean by mmkvBool(true)
    @JvmStatic var isHotSplashADShow: Boolean by mmkvBool(true)
    /**
     * Seed value; applySwitchConfig overwrites it with the server duration when that is positive,
     * else with 15 again.
     */
    @JvmStatic var hotSplashADShowTime: Int by mmkvInt(15)
    var groMorePreloadRequestInterval: Int by mmkvInt(2)     // GroMore 预加载请求间隔
    var groMorePreloadRequestNum: Int by mmkvInt(2)          // GroMore 预加载请求数量
    var groMoreInterstitialFullPreloadList: String? by mmkvString()
    var groMoreHorizontalFeedPreloadList: String? by mmkvString()
    var groMoreVerticalFeedPreloadList: String? by mmkvString()
    @JvmStatic var userFaceExperienceCoverUrl: String? by mmkvString()
    @JvmStatic var userFaceExperienceVideoUrl: String? by mmkvString()
    @JvmStatic var defaultFaceExperienceVideoUrl: String? by mmkvString()
    @JvmStatic var isPushOn: Boolean by mmkvBool(true)                   // 是否开启推送
    @JvmStatic var isUploadOneKeyLoginBuriedPoint: Boolean by mmkvBool(true)  // 是否需要上报一键登录打点
    @JvmStatic var isStartChangeFaceExperience: Boolean by mmkvBool(false)    // 是否开始换脸体验
    @JvmStatic var isUploadADBuriedPoint: Boolean by mmkvBool(false)          // 是否需要上报广告打点
    @JvmStatic var isImmersivePreviewLottieShow: Boolean by mmkvBool(true)    // 是否显示沉浸式预览引导动画
    @JvmStatic var isRecallMemberChangeFaceWithADPopupShow: Boolean by mmkvBool(true)  // 召回会员是否显示换脸弹窗
    @JvmStatic var isCameraGridLine: Boolean by mmkvBool(false)               // 是否开启网格线
    @JvmStatic var cameraFlashStatus: Int by mmkvInt(0)
    @JvmStatic var isPopRepairPhotoWindow: Boolean by mmkvBool(true)          // 是否弹出修图窗口
    @JvmStatic var isDefaultADShow: Boolean by mmkvBool(false)                 // 是否显示默认广告
    @JvmStatic var isScreenRecordingOn: Boolean by mmkvBool(false)            // 是否开启录屏
    @JvmStatic var isKolScreenRecordingOn: Boolean by mmkvBool(false)         // 达人页面是否开启录屏
    @JvmStatic var isAddWatermark: Boolean by mmkvBool(false)                 // 是否添加水印
    @JvmStatic var isNoADMode: Boolean by mmkvBool(false)                     // 是否无广告模式
    @JvmStatic var isShowChangeCourse: Boolean by mmkvBool(true)              // 是否显示换脸教程
    @JvmStatic var isPictureSecurity: Boolean by mmkvBool(false)              // 是否开启图片安全
    @JvmStatic var lastSetCallShowPopupTime: Long by mmkvLong(0L)             // 上次设置来电秀弹窗时间
    @JvmStatic var lastSetWallPagerPopupTime: Long by mmkvLong(0L)            // 上次设置壁纸弹窗时间
    @JvmStatic var isWallPagerVoiceOn: Boolean by mmkvBool(false)      // 壁纸是否打开声音
    @JvmStatic var previewWallPagerVideoDesPath: String? by mmkvString()       // 预览壁纸地址
    @JvmStatic var usingWallPagerVideoDesPath: String? by mmkvString()         // 使用壁纸地址
    @JvmStatic var isOpenCallShow: Boolean by mmkvBool(true)                // 是否开启来电秀
    var usingCallShowVideoDesPath: String? by mmkvString()          // 使用来电秀地址
    @JvmStatic var isSpecialChannel: Boolean by mmkvBool(false)               // 是否是特殊渠道
    @JvmStatic var isRecallMemberSaveFaceVideoWithAD: Boolean by mmkvBool(false)
    @JvmStatic var isShareMemberSaveFaceVideoWithAD: Boolean by mmkvBool(false)
    @JvmStatic var isUnlockCallShowBubbleShow: Boolean by mmkvBool(false)     // 是否显示来电秀解锁气泡
    @JvmStatic var isUnlockWallPagerBubbleShow: Boolean by mmkvBool(false)    // 是否显示壁纸解锁气泡
    var lastReviewFaceId: Long by mmkvLong(1L)
    var lastReviewFaceWeigh: Int by mmkvInt(1)
    /**
     * applySwitchConfig copies retry_count in directly, without the positive check used for
     * duration, and leaves this value as is when the config is null.
     */
    @JvmStatic var faceRetryCount: Int by mmkvInt(15)
    @JvmStatic var isChangeFaceLottieShow: Boolean by mmkvBool(true)        // 是否显示换脸引导动画
    @JvmStatic var isShowARDistanceGuide: Boolean by mmkvBool(true)         // 是否显示测距视频
    @JvmStatic var isShowARAreaGuide: Boolean by mmkvBool(true)             // 是否显示面积视频
    @JvmStatic var isShowVIPCenterCommentPopup: Boolean by mmkvBool(true)   // 是否显示vip中心用户评论弹窗
    @JvmStatic var isShowVIPCenterLowPricePopup: Boolean by mmkvBool(true)  // 是否显示vip中心超低价套餐弹窗

    /************************************ 全局临时数据(不保存) ************************************/
    @JvmField
    var isReloadHomeScreenInsertAD: Boolean = false
    @JvmField
    var isRequestMemberUpgrade: Boolean = false
    @JvmField
    var isRequestAddPrivacy: Boolean = false
    @JvmField
    var isReloadFaceListScreenInsertAD: Boolean = false

    /**
     * Not reset on sign-out, unlike the four flags above, so it keeps its value until reassigned
     * or the process ends.
     */
    @JvmStatic
    var reloadingPictureData: String? = null

    @JvmStatic
    var mReloadingTabId: Long = 0L

    /**
     * A user counts as VIP if any one of the three stored membership flags is set.
     */
    @JvmStatic
    fun isVipUser(): Boolean {
        return isMember || isRecallMember || isShareMember
    }

    @JvmStatic
    fun applySwitchConfig(switchConfigBean: SwitchConfigBean?) {
        if (switchConfigBean != null) {
            // Assigned first because the two splash flags below read it; with advert=0 and
            // openscreen=1, isDoubleSplashADShow becomes false.
            isADShow = switchConfigBean.advert == 1
            loginMethod = switchConfigBean.login_method
            isDoubleSplashADShow = switchConfigBean.openscreen == 1 && isADShow
            isHotSplashADShow = switchConfigBean.hotstart == 1 && isADShow
            // A non-positive duration falls back to 15: duration 0 stores 15, duration 30 stores
            // 30.
            hotSplashADShowTime = if (switchConfigBean.duration > 0) switchConfigBean.duration else 15
            isScreenRecordingOn = switchConfigBean.is_recordingscreen == 1
            isKolScreenRecordingOn = switchConfigBean.recording_screen == 1
            isAddWatermark = switchConfigBean.watermark == 1
            isPictureSecurity = switchConfigBean.picture_security == 1
            faceRetryCount = switchConfigBean.retry_count
            // This value is passed to SwitchConfigManager, not stored in kv.
            SwitchConfigManager.csServiceFlag = switchConfigBean.serviceFlag
        } else {
            // With no config, the defaults are restored and isUploadOneKeyLoginBuriedPoint is set
            // back to true. faceRetryCount and the service flag keep their last values.
            isADShow = true
            isUploadOneKeyLoginBuriedPoint = true
            loginMethod = 1
            isDoubleSplashADShow = true
            isHotSplashADShow = true
            hotSplashADShowTime = 15
            isScreenRecordingOn = false
            isKolScreenRecordingOn = false
            isAddWatermark = false
            isPictureSecurity = false
        }
        // Runs after both branches: with isADShow true but isNoADMode true, isDefaultADShow is
        // false.
        isDefaultADShow = isADShow && !isNoADMode
    }

    /**
     * The isLogin argument decides the branch; login fields are copied only when it is true and a
     * bean is present.
     */
    @JvmStatic
    fun applyUserInfo(isLogin: Boolean, userInfoBean: UserInfoBean?) {
        // Written before the check, so a call with true and a null bean stores isLogin=true but
        // still runs the sign-out branch below.
        AppPrefs.isLogin = isLogin
        if (isLogin && userInfoBean != null) {
            // The network token is set first, before the user fields are copied.
            NetManager.setToken(userInfoBean.token)
            userId = userInfoBean.id
            userMobile = userInfoBean.mobile
            userAvatar = userInfoBean.avatar
            // The server sends these flags as integers; only 1 maps to true, and any other value
            // stores false.
            isTourist = userInfoBean.is_tourist == 1
            userName = userInfoBean.username
            isMember = userInfoBean.isMember == 1
            isShareMember = userInfoBean.share_member == 1
            isRecallMember = userInfoBean.recall_member == 1
            userFaceExperienceCoverUrl = userInfoBean.cover
            defaultFaceExperienceVideoUrl = userInfoBean.default_video
            userFaceExperienceVideoUrl = userInfoBean.template_url
        } else {
            // userName, userAvatar and defaultFaceExperienceVideoUrl are not reset here. The share
            // and recall flags are, so isVipUser is false once signed out.
            NetManager.setToken("")
            userId = -1L
            isTourist = true
            userMobile = ""
            isMember = false
            isShareMember = false
            isRecallMember = false
            userFaceExperienceCoverUrl = ""
            userFaceExperienceVideoUrl = ""
            // Unbinds the push alias so that a signed-out device no longer receives pushes aimed
            // at the old uid.
            clearPushAlias()
            // Resets the in-memory request flags so they do not carry over to the next login
            // session.
            isReloadHomeScreenInsertAD = false
            isRequestMemberUpgrade = false
            isRequestAddPrivacy = false
            isReloadFaceListScreenInsertAD = false
        }
    }

    /**
     * JPush deleteAlias takes a caller-chosen sequence number that comes back in its callback; 0
     * is used for both delete and set.
     */
    private fun clearPushAlias() {
        JPushInterface.deleteAlias(Utils.getApp(), 0)
    }

    @JvmStatic
    fun bindPushAlias(uid: Long) {
        // The alias is the uid's decimal string, so uid 42 registers the alias "42".
        JPushInterface.setAlias(Utils.getApp(), 0, uid.toString())
    }

    @JvmStatic
    fun isScanAvailable(): Boolean {
        // Both arguments are the same literal, so this returns true on each call.
        return StringUtils.equals("scan", "scan")
    }

    /**
     * True when no popup time was recorded today; for example, after the current millis are stored
     * it reads false until local midnight passes.
     */
    @JvmStatic
    fun isCallShowPopupTimeSet(): Boolean {
        // Negates the TimeUtils.isToday result for the stored time, which defaults to 0.
        return !TimeUtils.isToday(lastSetCallShowPopupTime)
    }

    /**
     * Same rule as the call-show check, using the wallpaper popup timestamp; its default of 0 also
     * yields true.
     */
    @JvmStatic
    fun isWallPagerPopupTimeSet(): Boolean {
        return !TimeUtils.isToday(lastSetWallPagerPopupTime)
    }

}
