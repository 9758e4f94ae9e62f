/*
 * Builds one T lazily from the first argument passed to getOrCreate, using double-checked locking
 * on a volatile cache; arguments from later calls are ignored.
 */
package me.charity.core.util

/**
 * Synchronizedを使用したArgument付きのSingletonクラスのジェネレーター
 *
 * @param T [creator]で返される型
 * @param A [creator]で使用する引数の型
 * @param creator 返り値[T]のインスタンスを生成するラムダ
 */
open class ArgSingleton<out T, in A>(creator: ((A) -> T)) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var cached: T? = null

    @Suppress("unused")
    fun getOrCreate(arg: A): T = cached ?: synchronized(this) {
        cached ?: creator!!.invoke(arg).apply {
            cached = this
            // Drops the creator lambda once the instance is cached, so it is no longer held.
            creator = null
        }
    }
}
