/*
 * Runs a block when a Boolean matches and returns a branch whose otherwise call runs only if that
 * block was skipped.
 */
package app.ui.common

fun ifTrue(
    condition: Boolean,
    trueBlock: (Boolean) -> Unit
): ConditionalBranch {
    return if (condition) {
        trueBlock.invoke(condition)
        TakenBranch(condition)
    } else {
        NotTakenBranch(condition)
    }
}

fun ifFalse(condition: Boolean, falseBlock: (Boolean) -> Unit): ConditionalBranch {
    return if (!condition) {
        // Here condition is false, so falseBlock always receives false.
        falseBlock.invoke(condition)
        TakenBranch(condition)
    } else {
        NotTakenBranch(condition)
    }
}
