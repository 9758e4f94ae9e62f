// Stand-in for Realm Java's Kotlin extensions io.realm.kotlin.* (Realm is native and cannot run on the JVM).
@file:JvmName("RealmExtensionsKt")

package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

/** Starts a query on the model class named by the type argument. */
inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)
