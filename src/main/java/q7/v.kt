/*
 * Declares a documented field annotation that is retained only in source.
 */
package q7

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class v
