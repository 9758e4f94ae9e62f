package rxhttp.wrapper.param

import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import me.charity.core.net.BeanResponseParser
import rxhttp.wrapper.entity.ParameterizedTypeImpl

/**
 * Kotlin helpers for the "Response" parser (me.charity.core.net.BeanResponseParser), written by hand in the
 * form of the generated code: the body's `data` is parsed as [T].
 */
inline fun <reified T : Any> BaseRxHttp.asResponse(): Observable<T> =
    asParser(BeanResponseParser<T>(object : TypeToken<T>() {}.type))

inline fun <reified T : Any> BaseRxHttp.toObservableResponse(): Observable<T> = asResponse<T>()

fun <T : Any> BaseRxHttp.asResponseList(type: Class<T>): Observable<List<T>> =
    asParser(BeanResponseParser<List<T>>(ParameterizedTypeImpl.get(List::class.java, type)))

fun <T : Any> BaseRxHttp.toObservableResponseList(type: Class<T>): Observable<List<T>> = asResponseList(type)

fun <T : Any> BaseRxHttp.toObservableResponse(type: Class<T>): Observable<T> = asParser(BeanResponseParser<T>(type))
