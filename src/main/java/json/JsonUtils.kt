package json

import com.blankj.utilcode.util.GsonUtils
import java.lang.reflect.Type

/**
 * JSON helper the stores and screens call (Gson through utilcode's GsonUtils).
 */
object JsonUtils {

    @JvmStatic
    fun toJson(any: Any?): String = GsonUtils.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = GsonUtils.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = GsonUtils.fromJson(json, type)

    @JvmStatic
    fun getListType(type: Type): Type = GsonUtils.getListType(type)
}
