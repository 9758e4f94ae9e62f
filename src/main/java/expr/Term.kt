/*
 * Declares Term as a sealed direct subtype of Expression with no members of its own.
 */
package expr

@SinceKotlin("1.3")
@kotlin.internal.b
@ExpressionMarker
sealed interface Term : Expression
