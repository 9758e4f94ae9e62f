/*
 * Declares Result, the sealed Expression subtype that BooleanExpression.evaluate returns.
 */
package expr

@SinceKotlin("1.3")
@kotlin.internal.b
@ExpressionMarker
sealed interface Result : Expression
