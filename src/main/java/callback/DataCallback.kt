package callback

/** The same answer callback as [SuccessCallback]. */
typealias DataCallback<T> = SuccessCallback<T>
