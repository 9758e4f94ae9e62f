/*
 * Reports a request's data or error, with optional loading hooks that do nothing by default.
 */
package RenmeRel

interface RequestCallback<T> {
    fun onSuccess(data: T)
    fun onError(throwable: Throwable)
    fun showLoading() {}
    fun hideLoading() {}
}
