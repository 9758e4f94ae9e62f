/*
 * Returned when the first block was skipped, so otherwise runs the else block.
 */
package app.ui.common

class NotTakenBranch(private val value: Boolean) : ConditionalBranch {
    override fun otherwise(elseBlock: (Boolean) -> Unit) {
        elseBlock.invoke(value)
    }
}
