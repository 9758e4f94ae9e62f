package me.charity.core.aop

/**
 * Repeat-tap guard: a second call of the annotated method with the same arguments within
 * [value] milliseconds is dropped (see [AdGateAspect]).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AdGate(val value: Long = 1000L)
