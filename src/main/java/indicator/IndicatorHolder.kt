/*
 * Source-only marker for fields and value parameters; it is dropped at compile time, so reflection
 * cannot see it.
 */
package indicator

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class IndicatorHolder
