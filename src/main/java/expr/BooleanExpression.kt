/*
 * Declares the sealed boolean branch of Expression, whose evaluate maps a Boolean to a Result.
 */
package expr

@SinceKotlin("1.3")
@kotlin.internal.b
@ExpressionMarker
sealed interface BooleanExpression : Expression {
    @kotlin.internal.b
    @ExpressionMarker
    fun evaluate(booleanExpression: Boolean): Result
}
