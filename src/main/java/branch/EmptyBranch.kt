package branch

/**
 * Branch on "is empty": `list.isEmpty().nextEmpty { empty }.nextNoEmpty { not empty }`.
 */
class EmptyBranch(val empty: Boolean) {
    inline fun nextNoEmpty(block: () -> Unit) {
        if (!empty) block()
    }
}

inline fun Boolean.nextEmpty(block: () -> Unit): EmptyBranch {
    if (this) block()
    return EmptyBranch(this)
}
