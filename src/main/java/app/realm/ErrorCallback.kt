/*
 * Declares a listener whose single method receives a Throwable when an error is reported.
 */
package app.realm

interface ErrorCallback {
    fun onError(throwable: Throwable)
}
