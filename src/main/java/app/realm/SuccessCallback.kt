/*
 * Declares a fun interface, so a Kotlin lambda can supply onSuccess.
 */
package app.realm

fun interface SuccessCallback {
    fun onSuccess()
}
