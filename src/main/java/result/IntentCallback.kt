package result

/**
 * Receives a page's result: the result code and the data Intent it sent back.
 */
fun interface IntentCallback<R, D> {
    fun invoke(resultCode: R, data: D)
}
