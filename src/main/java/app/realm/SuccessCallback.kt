package app.realm

/**
 * Signals completion only; no result value is passed to the listener.
 */
interface SuccessCallback {
    fun onSuccess()
}
