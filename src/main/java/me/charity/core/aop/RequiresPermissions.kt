package me.charity.core.aop

/** The annotated method runs only once all these permissions are granted (see [PermissionsAspect]). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequiresPermissions(vararg val value: String)
