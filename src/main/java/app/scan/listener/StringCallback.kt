/*
 * Callback that delivers one string message; only a success method is declared.
 */
package app.scan.listener

interface StringCallback {
    fun onSuccess(msg: String)
}
