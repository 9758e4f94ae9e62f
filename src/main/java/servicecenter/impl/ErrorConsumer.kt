/*
 * Adapts an RxJava error callback by passing each Throwable to the ResultCallback's onError.
 */
package servicecenter.impl

import callback.ResultCallback
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val callback: ResultCallback<String>) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        callback.onError(it)
    }
}
