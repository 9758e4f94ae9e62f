package com.elvivan.module.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * A finished recognition task; result holds the task's answer as JSON, which getData parses into
 * the type the caller expects (null when there is no result).
 */
class BaseTaksBean : Serializable {
    var result: String? = null

    inline fun <reified T> getData(): T? =
        if (result.isNullOrEmpty()) null else Gson().fromJson<T>(result, object : TypeToken<T>() {}.type)
}
