/*
 * Keeps persisted settings, cached server data and counters in one MMKV store: each property
 * delegates its reads and writes to its own key and returns its declared default while that key is
 * unwritten. Home banners, tool lists and user info are held as JSON strings. The set functions
 * serialize beans into those strings, and the matching read functions parse them back, with the
 * list readers returning null while their string is still empty. A few plain functions and getters
 * expose existing properties under second names and read the stored value on every call.
 */
package storage

import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvLong
import com.dylanc.mmkv.mmkvString
import com.elvivan.module.bean.BannerBean
import com.elvivan.module.bean.ToolBean
import com.elvivan.module.bean.UserInfoBean
import com.tencent.mmkv.MMKV
import kvstore.MmkvStoreBase
import json.JsonUtils

object ScannerStore : MmkvStoreBase("Scanner") {
    /**
     * Multi-process mode lets every process of the app that opens this ID share the same backing
     * file instead of a private copy.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    @JvmStatic
    var homeBannerJson: String by mmkvString("")

    @JvmStatic
    var mToolsJson by mmkvString("")
    @JvmStatic
    var homeListJson by mmkvString("")
    @JvmStatic
    var homeBigListJson by mmkvString("")
    @JvmStatic
    var mTempPath by mmkvString("")
    @JvmStatic
    var mTempType by mmkvString("")
    @JvmStatic
    var mTempOutRealPath: String by mmkvString("")
    @JvmStatic
    var userJson by mmkvString("")
    @JvmStatic
    var showCountTips by mmkvBool(true)
    /**
     * -1 is what reads return before anything is written, so an unset code can be told apart from
     * a stored 0.
     */
    @JvmStatic
    var arcorecode by mmkvInt(-1)
    @JvmStatic
    var arcoreUrl: String by mmkvString("")
    @JvmStatic
    var mTakeIdentJson by mmkvString("")
    @JvmStatic
    var mClothesCategoryJson: String by mmkvString("")
    @JvmStatic
    var coutRedyJson by mmkvString("")
    @JvmStatic
    var selectCountBean: String by mmkvString("")
    @JvmStatic
    var haveMakeFalse: String by mmkvString("")

    @JvmStatic
    var identifyRedyJson by mmkvString("")
    @JvmStatic
    var selectIdentifyRedy by mmkvString("")
    @JvmStatic
    var showIdentifyTip by mmkvBool(true)

    @JvmStatic
    var gpt_templateid by mmkvString("")

    /**
     * 上次使用的单位，默认-1
     */
    @JvmStatic
    var heightUnit by mmkvInt(-1)

    /**
     * 身高数值，未设置时为 null
     */
    @JvmStatic
    var heightNum by mmkvString()

    /**
     * 是否是首次进入横向拍照页面
     */
    @JvmStatic
    var isFirstCameraMeasureLand by mmkvBool(true)

    /**
     * 是否是首次进入竖向拍照页面
     */
    @JvmStatic
    var isFirstCameraMeasureUnLand by mmkvBool(true)

    /**
     * 是否测量页面视频引导过
     */
    @JvmStatic
    var isFirstShowVideoXPopup by mmkvBool(true)

    /**
     * 用户是否能享受高清算法
     */
    @JvmStatic
    var gqHaveNum by mmkvInt(0)
    @JvmStatic
    var gqIsNew by mmkvInt(0)

    /**
     * 新用户进入首页第 n 次的时候弹框
     */
    @JvmStatic
    var newUsePopCount by mmkvInt(0)


    /**
     * 记录的优惠券结束时间戳
     */
    @JvmStatic
    var couponCountTime by mmkvLong(-1)

    /**
     * 记录的优惠券从哪个页面看见
     */
    @JvmStatic
    var couponOrderFrom by mmkvString("Scan")

    /**
     * 优惠券首页热区是否进行过滑动效果
     */
    @JvmStatic
    var isCouponBox by mmkvBool(false)

    /** Whether the new-user coupon's payment agreement was ticked when its sheet opened. */
    @JvmStatic
    var couponAgreementSelected by mmkvBool(false)

    // The names the coupon screen, its sheet and the single VIP page read these under.
    @JvmStatic fun getCouponOrderFrom2(): String = couponOrderFrom
    /**
     * Each wrapper goes through the delegated property it names, so it reads or writes the same
     * MMKV key as that property.
     */
    @JvmStatic fun isCouponBox2(): Boolean = isCouponBox
    @JvmStatic fun getNewUsePopCount2(): Int = newUsePopCount
    @JvmStatic fun setNewUsePopCount2(count: Int) { newUsePopCount = count }
    @JvmStatic fun setCouponPopTime(time: Long) { couponCountTime = time }
    @JvmStatic fun setAgreementSelected(selected: Boolean) { couponAgreementSelected = selected }
    val vipCoverImage2: String get() = vipCoverImage
    val vipFirstImage: String get() = vipSingleImg
    val vipQyImages2: String get() = vipQyImages
    val vipSingleDes2: String get() = vipSingleDes
    val vipVideoUrl2: String get() = vipVideoUrl


    //是否显示过导航页了
    @JvmStatic
    var showDocumentGuide by mmkvBool(false)

    //三天毫秒时间
    @JvmStatic
    var tips_day by mmkvLong(3 * 24 * 60 * 60 * 1000)

    //当天是几月几号
    @JvmStatic
    var currentMillDay by mmkvLong(0)

    //水印文字
    @JvmStatic
    var watermarkDes by mmkvString("")

    @JvmStatic
    var watermarkVipDes by mmkvString("")

    //分享文字
    @JvmStatic
    var shareTxt by mmkvString("")
    @JvmStatic
    var sharePicNum by mmkvInt(10)
    @JvmStatic
    var shareGuideNum by mmkvInt(1)
    @JvmStatic
    var isFirstShareNum by mmkvInt(0)

    //是否首次进入文档选择模式页面，true第一次
    @JvmStatic
    var isFirstEnterDocSelectedModePage by mmkvBool(true)

    /**
     * vip弹窗（单人）
     */
    @JvmStatic
    var vipCoverImage by mmkvString("")

    /**
     * vip弹窗（全家）
     */
    @JvmStatic
    var vipCoverImageLianhe by mmkvString("")

    /**
     * vip弹窗视频（单人）
     */
    @JvmStatic
    var vipVideoUrl by mmkvString("")

    /**
     * vip弹窗视频（全家）
     */
    @JvmStatic
    var vipVideoUrlLianhe by mmkvString("")

    @JvmStatic
    var vipQyImages by mmkvString("")

    @JvmStatic
    var vipSingleImg by mmkvString("")

    var vipSingleDes by mmkvString("")

    //日期埋点事件唯一标识
    @JvmStatic
    var retainDayTag by mmkvString("")
    //当天记录的次数
    @JvmStatic
    var retainCount by mmkvInt(0)

    //日期埋点事件一天唯一
    @JvmStatic
    var retainCancelPayDayTag by mmkvString("")
    /**
     * Each count is stored next to the day-tag string above it, and nothing in this object resets
     * a count when its tag changes.
     */
    @JvmStatic
    var retainCancelPayCount by mmkvInt(0)

    /**
     * The Cold pairs use separate keys, so their tags and counts move independently of the
     * non-cold pairs.
     */
    @JvmStatic
    var retainDayTagCold by mmkvString("")
    @JvmStatic
    var retainCountCold by mmkvInt(0)

    @JvmStatic
    var retainCancelPayDayTagCold by mmkvString("")
    @JvmStatic
    var retainCancelPayCountCold by mmkvInt(0)

    //留存首次启动，当天唯一标识
    @JvmStatic
    var retainFirstDayTag by mmkvString("")
    @JvmStatic
    var retainFirstCount by mmkvInt(0)

    //是否是新用户激活后首次进入app标识  true--是首次
    @JvmStatic
    var isNewUser by mmkvBool(true)

    //新用户使用标识
    @JvmStatic
    var retainNewUserDayTag by mmkvString("")

    //优惠券热区是否展示过
    @JvmStatic
    var isRetainBox: Boolean by mmkvBool(false)

    @JvmStatic
    var isShowCountMemberGuideXPopup by mmkvBool(true)

    @JvmStatic
    var gqSwitch: Int by mmkvInt(0)

    @JvmStatic
    fun homeBannerListJsonToBanners(): List<BannerBean>? {
        // isNullOrEmpty can only catch the empty default here, because the property is a non-null
        // String, so any non-empty string goes to the parser whether or not it is valid JSON.
        return if (homeBannerJson.isNullOrEmpty()) null
        else JsonUtils.fromJson<List<BannerBean>>(homeBannerJson, JsonUtils.getListType(BannerBean::class.java))
    }

    @JvmStatic
    fun homeListToolBeans(): List<ToolBean>? {
        // The type from getListType tells the parser to build a list of ToolBean elements rather
        // than untyped maps.
        return if (homeListJson.isNullOrEmpty()) null
        else JsonUtils.fromJson<List<ToolBean>>(homeListJson, JsonUtils.getListType(ToolBean::class.java))
    }

    @JvmStatic
    fun homeBigListToolBeans(): List<ToolBean>? {
        // Same logic as homeListToolBeans, but it reads the separate homeBigListJson key, so the
        // two lists are cached independently.
        return if (homeBigListJson.isNullOrEmpty()) null
        else JsonUtils.fromJson<List<ToolBean>>(homeBigListJson, JsonUtils.getListType(ToolBean::class.java))
    }

    @JvmStatic
    fun userInfo(): UserInfoBean? {
        // There is no empty check here, so the empty default goes straight to the parser, and the
        // result for an unset user depends on how JsonUtils handles an empty string.
        return JsonUtils.fromJson(userJson, UserInfoBean::class.java)
    }

    @JvmStatic
    fun setHomeBanner(list: List<BannerBean>?) {
        // A null list is ignored and the previously cached JSON stays in place, so this setter
        // cannot clear the cache.
        list?.apply {
            homeBannerJson = JsonUtils.toJson(list)
        }

    }

    @JvmStatic
    fun setHomeList(list: List<ToolBean>?) {
        // The same null rule as setHomeBanner applies: passing null keeps the old tool list.
        list?.apply {
            homeListJson = JsonUtils.toJson(list)
        }
    }

    @JvmStatic
    fun setHomeBigList(list: List<ToolBean>?) {
        list?.apply {
            homeBigListJson = JsonUtils.toJson(list)
        }
    }

    @JvmStatic
    fun setUserInfo(bean: UserInfoBean) {
        // This overwrites any earlier value, including one written raw through setUserJsonValue,
        // so userInfo parses whichever was stored last.
        userJson = JsonUtils.toJson(bean)
    }

    @JvmStatic
    fun setUserJsonValue(mUserJson: String) {
        // The string is stored as given without parsing, and it is only parsed later when userInfo
        // reads it.
        userJson = mUserJson
    }

}
