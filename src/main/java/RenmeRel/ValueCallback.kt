/*
 * Passes a single result back to the caller through onResult.
 */
package RenmeRel

interface ValueCallback<T> {
    fun onResult(data: T)
}
