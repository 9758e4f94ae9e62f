/*
 * Maps this app's WeChat error codes 1000 to 1003 to fixed Chinese user messages, filled into a
 * HashMap once when the object initializes.
 */
package app.wechat.error

import com.tencent.mm.opensdk.modelbase.BaseResp

object WxErrorMessages : BaseResp.ErrCode {

    const val errCode1000 = 1000
    const val errCode1001 = 1001
    const val errCode1002 = 1002
    const val errCode1003 = 1003

    private const val errorMessage1000 = "未安装微信或当前微信版本不支持该操作"
    private const val errorMessage1001 = "订单参数不合法"
    private const val errorMessage1002 = "分享参数不合法"
    private const val errorMessage1003 = "微信授权失败"

    private val messagesByCode = HashMap<Int, String>()

    init {
        messagesByCode[errCode1000] = errorMessage1000
        messagesByCode[errCode1001] = errorMessage1001
        messagesByCode[errCode1002] = errorMessage1002
        messagesByCode[errCode1003] = errorMessage1003
    }

    /**
     * Any code outside 1000 to 1003 has no entry, so the result is null.
     */
    fun getMessage(code: Int): String? {
        return messagesByCode[code]
    }
}
