/*
 * Declares Conjunction as a sealed subtype of BooleanExpression, so it inherits evaluate.
 */
package expr

@SinceKotlin("1.3")
@kotlin.internal.b
@ExpressionMarker
sealed interface Conjunction : BooleanExpression
