package callback

/**
 * Called once an import record's change has been written.
 */
fun interface ImportDoneCallback {
    fun onDone()
}
