/*
 * Turns an OkHttp response body into BaseBean<T> and returns its data, registered with RxHttp
 * under the name Response with BasePagingBean as an extra wrapper. A failure, or a success with no
 * usable data, throws ParseException carrying the bean's code and message. A token-invalid
 * response first navigates to the login route.
 */
package me.charity.core.net

import android.content.Intent
import rxhttp.wrapper.annotation.Parser
import com.alibaba.android.arouter.launcher.ARouter
import me.charity.core.base.mvp.BaseBean
import me.charity.core.base.mvp.BasePagingBean
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import rxhttp.wrapper.exception.ParseException
import java.io.IOException
import java.lang.reflect.Type

/**
 * <pre>
 *     desc   :  HTTP 响应解析的默认实现, 经过扩展使泛型 [T] 支持 [BasePagingBean].
 * </pre>
 */
@Parser(name = "Response", wrappers = [BasePagingBean::class])
open class BeanResponseParser<T> : TypeParser<T> {

    protected constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        // types holds the resolved type arguments, so BaseBean is parsed with T filled in.
        val data = response.convertTo<BaseBean<T>>(BaseBean::class, *types)
        var t = data.data
        // data 为 null 时直接给返回字符串
        val noDataButString =
            t == null && types[0] == String::class.java
        // On failure, t becomes the message but is never returned, because the next check also
        // requires success.
        if (!data.isSuccess || noDataButString) t = data.message as T
        // A success whose data is null falls through to the exception unless T is String.
        if (data.isSuccess && null != t) return t
        if (data.isTokenInvalid) {
            // 跳转登录页面
            ARouter.getInstance().build("/app/entrance/LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation()
        }

        // The code is passed as a string, and ThrowableExt's errorCode parses it back to an Int,
        // giving -1 if it is not numeric.
        throw ParseException(data.code.toString(), data.message, response)
    }

}
