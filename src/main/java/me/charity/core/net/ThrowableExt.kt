/*
 * Maps a Throwable from a network call to an integer code and a Chinese message for the user. The
 * code is the HTTP status, or the ParseException's string code parsed as an Int, and is otherwise
 * -1. The message gives local text for unreachable hosts (checking connectivity), timeouts,
 * refused connections, 4xx and 5xx statuses and JSON syntax errors. For a ParseException, the
 * message falls back to its own string code field, since a member wins over the extension
 * property. The plain functions expose both properties for callers.
 */
package me.charity.core.net

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * <pre>
 *     desc   : 异常拓展
 * </pre>
 */

/**
 * 获取错误码:
 * [HttpStatusCodeException]：http 返回错误码
 * [ParseException]：自定业务异常
 */
val Throwable.errorCode: Int
    get() = when (this) {
        is HttpStatusCodeException -> statusCode
        is ParseException -> errorCode.toIntOrNull() ?: -1
        else -> -1
    }

/**
 * 获取错误信息: 针对特殊异常作本地提示
 */
val Throwable.errorMsg: String
    get() = when (this) {
        is UnknownHostException -> if (NetworkUtils.isConnected()) {
            "网络连接不可用，请稍后重试"
        } else {
            "当前无网络，请检查你的网络设置"
        }
        is SocketTimeoutException, is TimeoutException -> "连接超时，请稍后再试"
        is ConnectException -> "网络不给力，请稍候重试"
        is HttpStatusCodeException -> when (statusCode) { // 对 http 返回错误码作特殊提示
            in 400..499 -> "服务器无法处理请求"
            in 500..599 -> "服务器处理请求出错"
            else -> "请求失败 ${message}"
        }
        is ParseException -> message ?: errorCode
        is JsonSyntaxException -> "数据解析失败,请稍后再试"
        else -> message ?: toString()
    }

/** Function forms of [errorMsg] / [errorCode], as the callers write them. */
@JvmName("errorMsgOf")
fun Throwable.getErrorMsg(): String = errorMsg

/**
 * Without these names, both the extension form and this form would compile to a static
 * getErrorMsg(Throwable), which is also the JVM name of the errorMsg getter. The annotations keep
 * the three apart.
 */
@JvmName("errorMsgOfArg")
fun getErrorMsg(throwable: Throwable): String = throwable.errorMsg

@JvmName("errorCodeOf")
fun Throwable.getErrorCode(): Int = errorCode

/**
 * The same clash with the errorCode getter is avoided here by giving this function its own JVM
 * name.
 */
@JvmName("errorCodeOfArg")
fun getErrorCode(throwable: Throwable): Int = throwable.errorCode
