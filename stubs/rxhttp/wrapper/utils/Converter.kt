// Stand-in for RxHttp's response conversion helpers (rxhttp.wrapper.utils.Converter): checks the status,
// then hands the body to the IConverter set in RxHttpPlugins (or the one tagged on the request).
@file:JvmName("Converter")

package rxhttp.wrapper.utils

import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.HttpStatusCodeException
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass

@Throws(IOException::class)
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R =
    convert(this, ParameterizedTypeImpl.get(rawType.java, *types))

@Throws(IOException::class)
fun <R> convert(response: Response, type: Type): R {
    if (!response.isSuccessful) throw HttpStatusCodeException(response)
    val body = response.body ?: throw IOException("response body is null")
    val converter = response.request.tag(IConverter::class.java) ?: RxHttpPlugins.getConverter()
    val decode = response.request.header("data-decrypt") != "false"
    return converter.convert(body, type, decode)
}
