/*
 * Keeps the signed-in user's profile and session data in an MMKV store, where each delegated
 * property reads and writes storage directly. isLogin and isMember are kept in AppPrefs instead of
 * this store. updateUserInfo copies a server user bean into these fields, saves the bean as JSON,
 * and picks a display name and avatar. It tries a wx account first, then the masked phone, then a
 * device account, then the profile nickname. updateTouristInfo sets the login flag and passes the
 * token to RequestHeaderStore.
 */
package userinfo

import kvstore.MmkvStoreBase
import app.net.response.RequestHeaderStore
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvLong
import com.dylanc.mmkv.mmkvString
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.AccountInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.tencent.mmkv.MMKV
import json.JsonUtils

object UserInfoManager : MmkvStoreBase("CS_UserInfoManager") {


    const val LOGIN_TYPE_1 = 1
    const val LOGIN_TYPE_2 = 2
    const val LOGIN_TYPE_3 = 3
    const val LOGIN_TYPE_4 = 4

    /**
     * MULTI_PROCESS_MODE lets several processes of the app share this store's values.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)


    //登录状态
    @JvmStatic var isLogin by com.elvivan.module.common.util.AppPrefs::isLogin
    @JvmStatic var expire by mmkvString()
    @JvmStatic var userId by mmkvLong(0)
    @JvmStatic var tenantCode by mmkvString()
    @JvmStatic var productId by mmkvString()
    @JvmStatic var applicationId by mmkvString()
    @JvmStatic var userName by mmkvString()
    @JvmStatic var nickName by mmkvString()//呢称
    @JvmStatic var mobile by mmkvString()
    @JvmStatic var userPushAlias by mmkvString()
    @JvmStatic var avatar by  mmkvString()
    @JvmStatic var isTourist by mmkvBool(true)
    // One member state with the store that the start, the login and the Mine tab fill
    @JvmStatic var isMember by com.elvivan.module.common.util.AppPrefs::isMember
    @JvmStatic var userRegisterTimestamp by mmkvString("")// 用户注册时间戳
    @JvmStatic var userRegisterTimeFormat by mmkvString("")// 用户注册时间 格式化
    @JvmStatic var userMemberStartTime by mmkvString("")
    @JvmStatic var userLoginType by mmkvInt(LOGIN_TYPE_1)
    @JvmStatic var isLongLife by mmkvBool(false)
    @JvmStatic var memberWeight by mmkvInt(0)//会员层级
    @JvmStatic var userInfoJsonStr by mmkvString("")
    @JvmStatic var memberId by mmkvString("")
    //渲染
    @JvmStatic var userNickName by mmkvString("")//用户全局用户昵称（wx昵称>手机>设备>呢称）
    @JvmStatic var userHeadImgUrl by mmkvString("")//用户头像

    @JvmStatic
    fun updateUserInfo(bean: UserInfoBean?) {
        bean?.let {
            userId = it.id
            tenantCode = it.tenantCode ?: ""
            productId = it.productId ?: ""
            applicationId = it.applicationId ?: ""
            userName = it.userName ?: ""
            nickName = it.nickName ?: ""
            this.mobile = it.mobile ?: ""
            avatar = it.avatar ?: ""
            memberWeight = it.memberWeight
            memberId = it.memberId ?: ""
            isMember = it.memberFlag
            RequestHeaderStore.setUserRegisterChannel(it.channel ?: "")
            userRegisterTimeFormat = it.createDate ?: ""
            userMemberStartTime = it.startDate ?: ""
            // This reads mobile right after it was written above, so a user with no phone is
            // stored as a tourist.
            isTourist = mobile.isNullOrEmpty()
            isLongLife = it.lifelongFlag
            userInfoJsonStr = JsonUtils.toJson(it)
            // Accounts are keyed by accountType, so if a type repeats, the later entry in the list
            // wins.
            val accountList = HashMap<String, AccountInfoBean>()
            it.accountList?.let { list ->
                list.forEach { account ->
                    accountList[account.accountType] = account
                }
            }
            // The avatar is cleared first so a previous user's image does not stay when no wx or
            // device account gives one.
            this.userHeadImgUrl = ""
            // A wx account takes priority; its nickname falls back to the profile nickName, then
            // to "".
            accountList["wx"]?.let { accountInfo ->
                this.userNickName = accountInfo.nickName ?: it.nickName ?: ""
                this.userHeadImgUrl = accountInfo.headImgUrl ?: ""
            } ?: run {
                if (!it.mobile.isNullOrEmpty()) {
                    // With no wx account, the phone becomes the display name, e.g. "13812345678"
                    // becomes "138****678".
                    this.userNickName = maskPhone(it.mobile)
                } else {
                    this.userNickName = ""
                    accountList["device"]?.let { deviceAccountInfo ->
                        this.userHeadImgUrl = deviceAccountInfo.headImgUrl ?: ""
                        this.userNickName = deviceAccountInfo.nickName ?: ""
                    }
                    // If the device account is missing or has no nickname, the profile nickname is
                    // used.
                    if (userNickName.isEmpty()){
                        this.userNickName = it.nickName ?: ""
                    }
                }
            }
        }
    }
    @JvmStatic
    fun maskPhone(phone: String?): String {
        // Null or empty input gives "" rather than a masked value.
        if (phone.isNullOrEmpty()) return ""
        val start = phone.substring(0, 3)
        val end = phone.substring(phone.length - 3)
        return "$start****$end"
    }
    @JvmStatic
    fun isValidMember(): Boolean {
        // isMember alone is not enough; a memberWeight of 5 makes this false.
        return isMember && memberWeight != 5
    }
    @JvmStatic
    fun updateTouristInfo(isLogin: Boolean, touristBean: TouristInfoBean?) {
        this.isLogin = isLogin
        // A null bean clears both the request token and expire, so no stale session stays stored.
        touristBean?.let {
            RequestHeaderStore.setUserToken(it.token)
            this.expire = it.expire
        } ?: run {
            RequestHeaderStore.setUserToken("")
            this.expire = ""
        }
    }
}
