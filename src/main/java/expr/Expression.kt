/*
 * Declares the sealed root type that BooleanExpression, Result and Term extend.
 */
package expr

@SinceKotlin("1.3")
@kotlin.internal.b
@ExpressionMarker
sealed interface Expression
