/*
 * Declares an opt-in marker, applicable only to annotation classes, whose unopted use is a compile
 * error.
 */
package experimental

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin("1.3")
annotation class ExperimentalApi
