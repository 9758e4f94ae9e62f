package app.ui.common

/**
 * ifTrue and ifFalse return this after their first block has already run.
 */
class TakenBranch(private val value: Boolean) : ConditionalBranch {
    // The first block already ran, so the else block is skipped.
    override fun otherwise(elseBlock: (Boolean) -> Unit) {
    }
}
