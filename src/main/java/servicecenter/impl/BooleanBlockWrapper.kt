package servicecenter.impl

/**
 * Wraps a nullable Boolean block and invokes it only when present.
 */
class BooleanBlockWrapper(private val block: ((Boolean) -> Unit)?) :
    (Boolean) -> Unit {

    /**
     * A null block turns every invocation into a silent no-op.
     */
    override fun invoke(p1: Boolean) {
        block?.invoke(p1)
    }

}
