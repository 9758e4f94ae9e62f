/*
 * Ties a view's loading indicator to Rx streams. The show helpers call showLoading as soon as the
 * chain is built, not at subscribe. The hide helpers switch to the main thread and hide the
 * indicator on dispose or on termination.
 */
package app.ui.common

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

fun Completable.showLoadingOnCompletable(mView: base.BaseView, loadMsg: String = ""): Completable {
    mView.showLoading(loadMsg)
    return this
}

fun <T : Any> Single<T>.showLoadingOnSingle(mView: base.BaseView, loadMsg: String = ""): Single<T> {
    mView.showLoading(loadMsg)
    return this
}

fun <T : Any> Observable<T>.hideLoadingOnDispose(mView: base.BaseView): Observable<T> {
    return this.observeOn(AndroidSchedulers.mainThread()).doOnDispose {
        mView.hideLoading()
    }
}

fun <T : Any> Observable<T>.hideLoadingOnTerminate(mView: base.BaseView): Observable<T> {
    // This runs on completion or error only; disposing the stream does not trigger it.
    return this.observeOn(AndroidSchedulers.mainThread()).doOnTerminate {
        mView.hideLoading()
    }
}
