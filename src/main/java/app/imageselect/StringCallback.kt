/*
 * Callback interface delivering a single string result via onSuccess.
 */
package app.imageselect

interface StringCallback {
    fun onSuccess(str: String)
}
