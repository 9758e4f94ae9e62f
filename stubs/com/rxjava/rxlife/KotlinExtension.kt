// Stand-in for RxLife's Kotlin extensions (rxlife-rxjava3): observable.life(owner) binds to the owner's lifecycle.
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = this.to(RxLife.to(owner))

fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> = this.to(RxLife.toMain(owner))

fun <T : Any> Single<T>.life(owner: LifecycleOwner): SingleLife<T> = this.to(RxLife.to(owner))

fun <T : Any> Single<T>.lifeOnMain(owner: LifecycleOwner): SingleLife<T> = this.to(RxLife.toMain(owner))
