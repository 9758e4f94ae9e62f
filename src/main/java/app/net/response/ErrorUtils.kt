package app.net.response

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonParseException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

val Throwable.errorMessage: String?
    get() = when (this) {
        is PayCallback -> this.errorMessage
        else -> null
    }

val Throwable.userMessage: String
    get() = when (this) {
       is UnknownHostException -> if (NetworkUtils.isConnected()) "网络连接不可用，请稍后重试" else "当前无网络，请检查你的网络设置"
       is SocketTimeoutException, is TimeoutException -> "连接超时，请稍后再试"
       is ConnectException -> "网络不给力，请稍候重试"
       is HttpStatusCodeException -> when (statusCode) {
           in 400..499 -> "服务器无法处理请求"
           in 500..599 -> "服务器处理请求出错"
           else -> "请求失败 ${this.message}"
       }
       is JsonParseException -> "数据解析失败,请稍后再试"
       is ParseException -> this.message ?: errorCode
       // If no specific exception is caught, we get the message from Throwable
       // but if it is null then we toString() the Throwable
       else -> this.message ?: this.toString()
    }

/**
 * Exceptions other than HttpStatusCodeException and ParseException have code -1, so they never count as auth
 * failures.
 */
val Throwable.isAuthFailure: Boolean
    get() = errorCode == 402 || errorCode == 404 || errorCode == 406 || errorCode == 401

val Throwable.errorData: Any?
    get() = when (this) {
        is PayCallback -> this.data
        else -> null
    }

val Throwable.errorCode: Int
    get() = when (this) {
        is HttpStatusCodeException -> this.statusCode
        is ParseException -> errorCode.toIntOrNull() ?: -1
        else -> -1
    }

/**
 * Java-style face of the extensions above.
 */
object ErrorUtils {
    @JvmStatic
    fun toUserMessage(throwable: Throwable): String = throwable.userMessage

    @JvmStatic
    fun getErrorCode(throwable: Throwable): Int = throwable.errorCode

    @JvmStatic
    fun getErrorMessage(throwable: Throwable): String? = throwable.errorMessage
}
