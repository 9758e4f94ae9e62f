package com.elvivan.module.ext

/**
 * Two-way branch on a Boolean, written `cond.showBranch { yes }.elseBranch { no }` or
 * `cond.`when` { yes }.then { no }`: the first block runs when the value is true, the second when
 * it is false.
 */
class BooleanBranch(val value: Boolean) {
    inline fun elseBranch(block: () -> Unit) {
        if (!value) block()
    }

    inline fun then(block: () -> Unit) {
        if (!value) block()
    }
}

inline fun Boolean.showBranch(block: () -> Unit): BooleanBranch {
    if (this) block()
    return BooleanBranch(this)
}

inline fun <T> Boolean.`when`(block: () -> T): BooleanBranch {
    if (this) block()
    return BooleanBranch(this)
}
