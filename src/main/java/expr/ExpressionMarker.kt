/*
 * Declares a documented marker annotation kept in compiled classes but not visible to reflection.
 */
package expr

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@c1_2
@SinceKotlin("1.3")
annotation class ExpressionMarker
