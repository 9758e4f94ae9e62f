/*
 * Common return type of ifTrue and ifFalse, so an else block can be chained.
 */
package app.ui.common

interface ConditionalBranch {
    fun otherwise(elseBlock: (Boolean) -> Unit)
}
