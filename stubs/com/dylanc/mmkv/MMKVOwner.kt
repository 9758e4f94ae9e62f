// Stand-in for MMKV-KTX (com.github.DylanCaiCoding:MMKV-KTX): property delegates that keep each
// property of an MMKVOwner in its MMKV instance, under the property's name.
package com.dylanc.mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface MMKVOwner {
    val kv: MMKV get() = MMKV.defaultMMKV()
}

class MMKVProperty<V>(
    private val decode: (String) -> V,
    private val encode: Pair<String, V>.() -> Boolean
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = decode(property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        encode(property.name to value)
    }
}

fun MMKVOwner.mmkvInt(default: Int = 0) = MMKVProperty({ kv.decodeInt(it, default) }, { kv.encode(first, second) })

fun MMKVOwner.mmkvLong(default: Long = 0L) = MMKVProperty({ kv.decodeLong(it, default) }, { kv.encode(first, second) })

fun MMKVOwner.mmkvBool(default: Boolean = false) = MMKVProperty({ kv.decodeBool(it, default) }, { kv.encode(first, second) })

fun MMKVOwner.mmkvFloat(default: Float = 0f) = MMKVProperty({ kv.decodeFloat(it, default) }, { kv.encode(first, second) })

fun MMKVOwner.mmkvDouble(default: Double = 0.0) = MMKVProperty({ kv.decodeDouble(it, default) }, { kv.encode(first, second) })

fun MMKVOwner.mmkvString() = MMKVProperty<String?>({ kv.decodeString(it) }, { kv.encode(first, second) })

fun MMKVOwner.mmkvString(default: String) =
    MMKVProperty({ kv.decodeString(it) ?: default }, { kv.encode(first, second) })

fun MMKVOwner.mmkvStringSet() = MMKVProperty<Set<String>?>({ kv.decodeStringSet(it) }, { kv.encode(first, second) })

fun MMKVOwner.mmkvStringSet(default: Set<String>) =
    MMKVProperty({ kv.decodeStringSet(it) ?: default }, { kv.encode(first, second) })

fun MMKVOwner.mmkvBytes() = MMKVProperty<ByteArray?>({ kv.decodeBytes(it) }, { kv.encode(first, second) })

inline fun <reified T : Parcelable> MMKVOwner.mmkvParcelable() =
    MMKVProperty<T?>({ kv.decodeParcelable(it, T::class.java) }, { kv.encode(first, second) })

inline fun <reified T : Parcelable> MMKVOwner.mmkvParcelable(default: T) =
    MMKVProperty({ kv.decodeParcelable(it, T::class.java) ?: default }, { kv.encode(first, second) })
