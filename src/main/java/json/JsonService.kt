/*
 * Serves as ARouter's SerializationService, found through its route path, and hands each
 * conversion to a newly built Gson, so calls share no state and init has nothing to set up.
 */
package json

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

@Route(path = "/service/JsonService")
class JsonService : SerializationService {

    @Deprecated("Deprecated in Java",
        ReplaceWith("Gson().fromJson(text, clazz)", "com.google.gson.Gson")
    )
    override fun <T> json2Object(text: String?, clazz: Class<T>?): T {
        return Gson().fromJson(text, clazz)
    }

    override fun object2Json(instance: Any?): String? = Gson().toJson(instance)

    /**
     * Takes a Type rather than a Class, so generic targets keep their type arguments.
     */
    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T {
        return Gson().fromJson(input, clazz)
    }

    override fun init(context: Context?) {}
}
