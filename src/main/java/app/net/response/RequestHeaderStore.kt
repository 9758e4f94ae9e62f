/*
 * Keeps the values sent as request headers (token, device identifiers, channels, tenant and
 * product ids, route paths, app name) as properties of one singleton whose delegates read and
 * write a multi-process MMKV store. The user token is also copied into a SharedPreferences file,
 * and `getUserTokenOrCached` falls back to that file when the MMKV value is empty. The register
 * channel falls back to the package channel. A list of interface paths is kept as one comma-joined
 * string, seeded from a built-in path array. The plain functions near the end expose the same
 * properties under other JVM names.
 */
package app.net.response

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvString
import com.tencent.mmkv.MMKV
import kvstore.MmkvStoreBase

/**
 * 请求头存储
 */
object RequestHeaderStore : MmkvStoreBase("RxHttpHeader") {
    /**
     * Multi-process mode lets other processes of the app open the same mmap ID, so a value written
     * in one process can be read in another.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    //用户令牌(token)
    @JvmStatic
    var userToken by mmkvString("")

    //mac地址
    @JvmStatic
    var macAddress by mmkvString("")

    //安卓id
    @JvmStatic
    var androidID by mmkvString("")

    //手机oaid
    @JvmStatic
    var mobileOAID by mmkvString("")

    //手机IMEI
    @JvmStatic
    var mobileIMEI by mmkvString("")

    //包渠道
    @JvmStatic
    var packageChannel by mmkvString("default")

    //用户注册渠道
    @JvmStatic
    var userRegisterChannel by mmkvString("")

    //deviceNO
    @JvmStatic
    var deviceNO by mmkvString("")

    //userAgent
    @JvmStatic
    var userAgent by mmkvString("")

    //tenantCode
    @JvmStatic
    var tenantCode by mmkvString("")

    //productId
    @JvmStatic
    var productId by mmkvString("")

    //applicationId
    @JvmStatic
    var applicationId by mmkvString("")

    //country
    @JvmStatic
    var country by mmkvString("")

    //登录页面页面
    @JvmStatic
    var loginActivityRoutePath by mmkvString("/login/entrance/LoginActivity")

    //MainActivity页面
    @JvmStatic
    var mainActivityRoutePath by mmkvString()

    //App名称
    @JvmStatic
    var appName by mmkvString(AppUtils.getAppName())

    @JvmStatic
    var isGetOAID by mmkvBool(false)

    //需要加密的接口列表 直接存地址
    @JvmStatic
    var encryptInterfaces by mmkvString("")

    /**
     * Seeds the stored string from `ignoreUrlPaths` only while it is empty, then lets a non-empty
     * argument replace it. For example, `["/a","/b"]` stores `"/a,/b"`. A null or empty argument
     * keeps whatever is stored or was just seeded.
     */
    @JvmStatic
    fun initEncryptInterfaces(interfaces:List<String>?){
        if(encryptInterfaces.isEmpty()){
            encryptInterfaces = ignoreUrlPaths.joinToString(",")
        }
        if (interfaces.isNullOrEmpty()){
            return
        }
        encryptInterfaces = interfaces.joinToString(",")
    }

    /**
     * Prefers the MMKV token. When that token is empty, reads key "token" from the "userToken"
     * SharedPreferences file. A non-empty value found there is copied back into MMKV, so later
     * calls skip the file.
     */
    @JvmStatic
    @SuppressLint("WrongConstant")
    fun getUserTokenOrCached():String{
        if (userToken.isEmpty()){
            val sp = Utils.getApp().getSharedPreferences("userToken", Context.MODE_PRIVATE)
            // `getString` may return null; the safe call then skips the block and the method
            // returns "" below.
            sp.getString("token", "")?.run {
                if(isEmpty()){
                    return ""
                }
                userToken = this
                return this
            }
            return ""
        }
        return userToken
    }

    /**
     * With no register channel stored, the package channel is used, which is "default" until
     * something sets it.
     */
    fun getUserRegisterChannelOrDefault():String{
        if(userRegisterChannel.isEmpty()){
          return packageChannel
        }
        return userRegisterChannel
    }

    /**
     * Writes the token to both MMKV and the SharedPreferences file read by `getUserTokenOrCached`.
     * `apply()` commits the file to disk asynchronously.
     */
    @JvmStatic
    @SuppressLint("WrongConstant")
    fun saveUserToken(token:String){
        userToken = token
        val sp = Utils.getApp().getSharedPreferences("userToken", Context.MODE_PRIVATE)
        sp.edit().run {
            putString("token", token)
            apply()
        }
    }



    //appKey
    @JvmStatic
    var appKey by mmkvString("")

    // Kotlin callers use the Java accessor names (and older suffixed names); these hand on to the
    // properties above.
    @JvmName("readPackageChannel") fun getPackageChannel(): String = packageChannel
    @JvmName("readProductId") fun getProductId(): String = productId
    @JvmName("readProductId3") fun getProductId3(): String = productId
    @JvmName("readTenantCode") fun getTenantCode(): String = tenantCode
    @JvmName("readTenantCode3") fun getTenantCode3(): String = tenantCode
    @JvmName("readApplicationId") fun getApplicationId(): String = applicationId
    @JvmName("readApplicationId2") fun getApplicationId2(): String = applicationId
    @JvmName("readCountry") fun getCountry(): String = country
    @JvmName("readOaid") fun getOaid(): String = mobileOAID
    @JvmName("readIsGetOaid") fun isGetOaid(): Boolean = isGetOAID
    @JvmStatic fun getRegisterChannelOrDefault(): String = getUserRegisterChannelOrDefault()
    @JvmName("writeUserRegisterChannel") fun setUserRegisterChannel(value: String) { userRegisterChannel = value }
    /**
     * Only the MMKV value changes here. If it is set to "", a later `getUserTokenOrCached`
     * restores the token last saved through `saveUserToken`.
     */
    @JvmName("writeUserToken") fun setUserToken(value: String) { userToken = value }
    @JvmName("writePackageChannel") fun setPackageChannel(value: String) { packageChannel = value }
    @JvmName("writeCountry") fun setCountry(value: String) { country = value }
    @JvmName("writeLoginActivityRoutePath") fun setLoginActivityRoutePath(value: String) { loginActivityRoutePath = value }
    @JvmName("writeMainActivityRoutePath") fun setMainActivityRoutePath(value: String?) { mainActivityRoutePath = value }
    @JvmName("writeAppKey") fun setAppKey(value: String) { appKey = value }
    @JvmName("writeTenantCode") fun setTenantCode(value: String) { tenantCode = value }
    @JvmName("writeProductId") fun setProductId(value: String) { productId = value }
    @JvmName("writeAppName") fun setAppName(value: String) { appName = value }

    /** The channel sent to H5 pages: the register channel, else the package channel. */
    object ChannelHolder {
        @JvmStatic fun getChannel(): String = getUserRegisterChannelOrDefault()
    }

    @JvmStatic
    var UUID by mmkvString("")

    /**
     * Returns the private array itself, not a copy, so an element changed by a caller also changes
     * what `initEncryptInterfaces` seeds.
     */
    fun getIgnoreUrlPaths():Array<String>{
        return ignoreUrlPaths
    }

    /**
     * The seed string keeps this array's order and every entry as written, including any repeated
     * path.
     */
    private val ignoreUrlPaths = arrayOf(
        "/order/open/user/ali/subscribe",
        "/order/open/user/operator/record",
        "/order/customer/get/complaint/order",
        "/order/customer/get/complaint/order/list",
        "/order/customer/get/complaint/order/allList",
        "/order/customer/get/complaint/ordinary/order/list",
        "/open/face/hair/detect/key/points",
        "/open/chat/dialogue/record/query",
        "/open/chat/love/record/query",
        "/open/chat/store",
        "/open/chat/store/query" ,
        "/open/chat/sendMsg",
        "/open/chat/creation",
        "/open/chat/completion",
        "/open/chat/get/template",
        "/open/chat/saveMsg",
        "/integral/open/get/recommend",
        "/integral/open/get/user/integral",
        "/integral/open/get/recommend",
        "/member/open/getMemberGoodsTone",
        "/user/common/message",
        "/user/common/h5Message",
        "/user/address/save",
        "/user/auth/smsLogin",
        "/user/auth/appletWxCheck",
        "/user/auth/smsLogAndReg",
        "/user/auth/boundLogin",
        "/user/auth/ringLogin",
        "/user/auth/ringLogin/2.0",
        "/user/auth/h5SmsLogin",
        "/user/auth/h5Login",
        "/user/open/info/mobile",
        "/open/common/user/oneClickCheck",
        )
}
