/*
 * Singleton error consumer that shows a toast with a user-facing message that ErrorUtils derives
 * from each Throwable.
 */
package servicecenter.impl

import app.net.response.ErrorUtils
import io.reactivex.rxjava3.functions.Consumer
import app.realm.ToastHelper as ToastUtils2

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ToastUtils2.showToast(ErrorUtils.toUserMessage(it))
    }

}
