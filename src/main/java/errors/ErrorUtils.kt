package errors

import me.charity.core.net.errorCode
import me.charity.core.net.errorMsg

/** Java-style face of the error helpers in me.charity.core.net (ThrowableExt). */
object ErrorUtils {
    @JvmStatic
    fun getErrorCode(throwable: Throwable): Int = throwable.errorCode

    @JvmStatic
    fun getErrorMessage(throwable: Throwable): String = throwable.errorMsg

    @JvmStatic
    fun toUserMessage(throwable: Throwable): String = throwable.errorMsg
}
