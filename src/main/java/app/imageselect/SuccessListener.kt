/*
 * Listener with a single no-argument onSuccess callback.
 */
package app.imageselect

interface SuccessListener {
    fun onSuccess()
}
