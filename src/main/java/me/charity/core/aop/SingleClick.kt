package me.charity.core.aop

/** Click debounce: calls of the annotated method within [value] ms of the last one are dropped. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick(val value: Long = 1000L)
