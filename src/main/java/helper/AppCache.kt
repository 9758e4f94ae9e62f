package helper

import com.elvivan.lib_login.bean.UserInfoBean
import json.JsonUtils
import storage.ScannerStore
import userinfo.UserInfoManager

/** Read side of the VIP store's cached config (written by VipCenterPresenter) and the signed-in user. */
object AppCache {
    /** The user as last read from the backend, or null before any was. */
    @JvmStatic
    fun getUserInfo(): UserInfoBean? =
        UserInfoManager.userInfoJsonStr.takeIf { it.isNotEmpty() }?.let { JsonUtils.fromJson(it, UserInfoBean::class.java) }

    @JvmStatic
    fun getVipCoverImage(): String = ScannerStore.vipCoverImage

    /** Cover of the family (lianhe) offer. */
    @JvmStatic
    fun getVipThumb(): String = ScannerStore.vipCoverImageLianhe

    @JvmStatic
    fun getVipVideoUrl(): String = ScannerStore.vipVideoUrl

    @JvmStatic
    fun getVipVideoUrlLianhe(): String = ScannerStore.vipVideoUrlLianhe

    @JvmStatic
    fun getVipQyImages(): String = ScannerStore.vipQyImages
}
