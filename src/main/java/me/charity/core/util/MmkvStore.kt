/*
 * Wraps the process-wide default MMKV instance with typed reads and writes by string key. The
 * instance is opened on first access. Most typed getters catch any exception, print it and return
 * the caller's default. getParcelable has no such guard. decodeValue and putValue choose the MMKV
 * call from the runtime type of the supplied value.
 */
package me.charity.core.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * MMKVを使用してアプリの設定を永続化する
 */
object MmkvStore {
    /**
     * SYNCHRONIZED makes defaultMMKV run once even if several threads reach mmkv first; MMKV must
     * already be initialized by then.
     */
    private val mmkvLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MMKV::defaultMMKV)
    private val mmkv get() = mmkvLazy.value

    /**
     * デフォルト値の型を判別して、その型に応じた取得をする
     */
    fun decodeValue(key: String?, value: Any?): Any? {
        // The default's type picks the decoder, e.g. decodeValue("k", 0) reads an Int while
        // decodeValue("k", 0L) reads a Long; a ByteArray default is not passed on, and a null or
        // other default yields null.
        return when (value) {
            is Int -> mmkv.decodeInt(key, value)
            is Float -> mmkv.decodeFloat(key, value)
            is String -> mmkv.decodeString(key, value)
            is Boolean -> mmkv.decodeBool(key, value)
            is Long -> mmkv.decodeLong(key, value)
            is Double -> mmkv.decodeDouble(key, value)
            is ByteArray -> mmkv.decodeBytes(key)
            is Set<*> -> mmkv.decodeStringSet(key, value as Set<String>?)
            else -> null
        }
    }

    /**
     * キーが保存されているかを確認する
     */
    @Suppress("unused")
    fun contains(key: String?): Boolean = mmkv.containsKey(key)

    /**
     * Any exception is printed and the default is returned, so callers never see a failure here.
     */
    fun getBoolean(key: String?, defaultValue: Boolean) = try {
        mmkv.getBoolean(key, defaultValue)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }

    @Suppress("unused")
    fun getDouble(key: String?, defaultValue: Double) = try {
        // Uses decodeDouble because the SharedPreferences-style getters have no double variant.
        mmkv.decodeDouble(key, defaultValue)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }

    @Suppress("unused")
    fun getFloat(key: String?, defaultValue: Float) = try {
        mmkv.getFloat(key, defaultValue)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }

    fun getInt(key: String?, defaultValue: Int) = try {
        mmkv.getInt(key, defaultValue)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }

    @Suppress("unused")
    fun getLong(key: String?, defaultValue: Long) = try {
        mmkv.getLong(key, defaultValue)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }

    /**
     * 保存されている場合のみ取得、ない場合はnullを返す
     */
    fun <T : Parcelable?> getParcelable(key: String?, tClass: Class<T>?): T? {
        // Unlike the other getters, exceptions from decoding propagate to the caller.
        return mmkv.decodeParcelable(key, tClass)
    }

    fun <T : Parcelable?> getParcelableOrDefault(
        key: String?, tClass: Class<T>?, parcelable: T
    ): T? = try {
        // parcelable serves both as MMKV's default and as the result when decoding throws.
        mmkv.decodeParcelable(key, tClass, parcelable)
    } catch (e: Exception) {
        e.printStackTrace()
        parcelable
    }

    @Suppress("unused")
    fun getString(key: String?, defaultValue: String?): String? = try {
        mmkv.getString(key, defaultValue)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }

    /**
     * 値の型に応じて保存する
     */
    fun putValue(key: String?, value: Any?): Boolean {
        // Parcelable can be written here, but decodeValue has no Parcelable branch, so read such
        // values back with getParcelable; null or an unsupported type stores nothing and returns
        // false.
        return when (value) {
            is Int -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Set<*> -> mmkv.encode(key, value as Set<String>?)
            else -> false
        }
    }

    fun remove(key: String?) {
        // remove returns a SharedPreferences.Editor, on which apply() is then called.
        mmkv.remove(key).apply()
    }
}
