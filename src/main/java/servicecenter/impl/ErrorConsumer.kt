package servicecenter.impl

import callback.ResultCallback
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val deferredJump: ResultCallback<String>) :
    Consumer<Throwable> {
    /**
     * Only forwards the error; hideLoading is not called here.
     */
    override fun accept(it: Throwable) {
        deferredJump.onError(it)
    }
}
