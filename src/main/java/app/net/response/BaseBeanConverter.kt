/*
 * Turns an HTTP response into the payload of a BaseBean envelope, or throws. convert first reads
 * the data field through readJsonData, which uses readBody to buffer the whole body and decode a
 * copy. It then parses the envelope with the converter's type arguments. A successful envelope
 * with a payload is returned; every other case throws PayCallback, after routing to the login
 * screen if the token is invalid.
 */
package app.net.response

import android.content.Intent
import annotations.ConverterType
import com.alibaba.android.arouter.launcher.ARouter
import compat.HttpCompat.shouldLog
import converter.onLoginSuccess
import java.io.EOFException
import java.lang.reflect.Type
import java.nio.charset.Charset
import kotlin.text.Charsets.UTF_8
import me.charity.core.base.mvp.BaseBean
import me.charity.core.base.mvp.BasePagingBean
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import parse.Injected
import plugins.HttpPlugins.onResultDecoder

/**
 * 返回BaseBean的转换器
 */
@ConverterType(name = "Response", wrappers = [BasePagingBean::class])
open class BaseBeanConverter<T> : Injected<T> {

    constructor() : super()

    constructor(type: Type) : super(type)

    override fun convert(response: Response): T {
        val bodyString = readJsonData(response)
        val t: BaseBean<T> = response.onLoginSuccess(BaseBean::class, *types)
        val data = t.data
        // With no data and String as the first type argument, the message stands in, so a success
        // with null data and message "ok" returns "ok".
        var responseData = data ?: if (data == null && types.get(0) == String::class.java) {
            t.message as T?
        } else {
            data
        }

        if (t.isSuccess && responseData != null) {
            return responseData;
        } else if (t.isTokenInvalid) {
            //跳转到登录页面
            ARouter.getInstance().build(getLoginActivityRoutePath2()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
        }
        // Also reached on success when the payload is still null.
        throw PayCallback(t.code.toString(), t.message, response, responseData, bodyString)
    }

    fun readJsonData(response: Response): String {
        val bodyString = readBody(response)
        try {
            // A missing data field gives an empty string, and a body that is not a JSON object
            // lands in the catch and gives one too.
            return JSONObject(bodyString).optString("data")
        } catch (_: Exception) {
        }
        return ""
    }

    /**
     * Buffers the whole body and decodes a copy of it, leaving the source unread.
     */
    fun readBody(response: Response): String {
        val responseBody = response.body!!
        val isLog = shouldLog(response)
        val source = responseBody.source()
        source.request(Long.MAX_VALUE) // buffer the entire body.
        val buffer: Buffer = source.buffer
        return if (isPrintable(buffer)) {
            val bodyString = buffer.clone().readString(getCharset(responseBody))
            if (isLog) onResultDecoder(bodyString) else bodyString
        } else {
            "(binary " + buffer.size + "-byte body omitted)"
        }
    }

    fun getCharset(responseBody: ResponseBody): Charset {
        val contentType = responseBody.contentType()
        // Falls back to UTF-8 when there is no content type or it names no charset.
        return if (contentType != null) contentType.charset(UTF_8) ?: UTF_8 else UTF_8
    }

    /**
     * Checks the first code points of the body for control characters.
     */
    fun isPrintable(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            // At most 64 bytes and 16 code points are checked; tabs and newlines count as
            // whitespace and pass, and an empty body returns true.
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) break
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            // Truncated UTF-8 sequence.
            false
        }
    }
}
