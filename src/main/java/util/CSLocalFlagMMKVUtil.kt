/*
 * Stores app flags in an MMKV store opened in multi-process mode, exposed as static delegated
 * properties; the two reloading fields stay in memory only.
 */
package util

import kvstore.MmkvStoreBase
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvParcelable
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.tencent.mmkv.MMKV

@Suppress("unused")
object CSLocalFlagMMKVUtil : MmkvStoreBase("BasePage_LocalFlagMMKVUtil") {

    /**
     * Multi-process mode lets several processes of the app share this store ID.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)


    //仅保存在内存中，不写入MMKV
    @JvmStatic
    var reloadingBeanList: List<ReloadingBean>? = null

    /**
     * Like the list above, this resets to null whenever the process restarts.
     */
    @JvmStatic
    var reloadingBeanCache: ReloadingBean? = null

    @JvmStatic
    var isPostSplashADECPM by mmkvBool(true)


    //是否同意用户协议
    @JvmStatic
    var isAcceptAgreement by mmkvBool(false)

    //是否订阅铃声服务
    @JvmStatic
    var isSubscribeRing by mmkvBool(false)

    /**
     * Reads 0 until a value is first stored.
     */
    @JvmStatic
    var appLanuchTimes by mmkvInt(0)


    //新手引导功能数据
    @JvmStatic
    var guideFunctionBean by mmkvParcelable<ReloadingBean>()

    //是否在封面安装时展示引导页
    @JvmStatic
    var isAiticiCoverInstallShowGuide by mmkvBool(true)

}
