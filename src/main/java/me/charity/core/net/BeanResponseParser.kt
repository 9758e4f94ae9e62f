package me.charity.core.net

import android.content.Intent
import b9.f_2
import com.alibaba.android.arouter.launcher.ARouter
import me.charity.core.base.mvp.BaseBean
import me.charity.core.base.mvp.BasePagingBean
import okhttp3.Response
import rxhttp.wrapper.parse.k_2
import rxhttp.wrapper.utils.d
import java.io.IOException
import java.lang.reflect.Type

/**
 * <pre>
 *     desc   :  HTTP 响应解析的默认实现, 经过扩展使泛型 [T] 支持 [BasePagingBean].
 * </pre>
 */
@f_2(name = "Response", wrappers = [BasePagingBean::class])
open class BeanResponseParser<T> : k_2<T> {

    protected constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun a(response: Response): T {
        val data = d.c<BaseBean<T>>(response, BaseBean::class, *a)
        var t = data.data
        // data 为 null 时直接给返回字符串
        val noDataButString =
            t == null && a[0] == String::class.java
        // A failed response, or null data when a String is expected, yields the message in place
        // of the data.
        if (!data.isSuccess || noDataButString) t = data.message as T
        if (data.isSuccess && null != t) return t
        // An invalid token opens the login page, and the error below is still thrown.
        if (data.isTokenInvalid) {
            // 跳转登录页面
            ARouter.getInstance().build("/app/entrance/LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation()
        }

        // Reached on failure, and on success with null data of a non-String type.
        throw h9.d(data.code.toString(), data.message, response)
    }

}
