package callback

/** A request's answer, with the caller's loading view shown before it and hidden after it. */
interface ApiCallback<T> : SuccessCallback<T> {
    fun hideLoading() {}
}
