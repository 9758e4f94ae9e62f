/*
 * Extends the request builder for body-carrying requests with an upload length limit and a stored
 * progress scheduler and callback. setScheduler or setCallback store the pair. The one-argument
 * asParser reads the pair, and the three-argument asParser changes the call wrappers only when a
 * callback is given.
 */
package rxhttp.wrapper.param;

import rxhttp.wrapper.entity.Progress;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Scheduler;

import rxhttp.wrapper.parse.Parser;

import rxhttp.wrapper.param.IRxHttp;

/**
 * Adds progress reporting for sends. The scheduler and callback stored here are used by asParser.
 */
public class RxHttpAbstractSendParam<P extends AbstractBodyParam<P>, R extends RxHttpAbstractSendParam<P, R>>
        extends RxHttp<P, R>
        implements IRxHttp {

    private Consumer<Progress> callback;
    private Scheduler scheduler;

    protected RxHttpAbstractSendParam(P param) {
        super(param);
    }

    public final R setUploadMaxLength(long maxLength) {
        param.setUploadMaxLength(maxLength);
        return (R) this;
    }

    public final R setScheduler(Scheduler scheduler, Consumer<Progress> callback) {
        this.callback = callback;
        this.scheduler = scheduler;
        return (R) this;
    }

    /**
     * Stores a null scheduler alongside the callback.
     */
    public final R setCallback(Consumer<Progress> callback) {
        return setScheduler(null, callback);
    }

    @Override
    public final <T> io.reactivex.rxjava3.core.Observable<T> asParser(Parser<T> parser) {
        return asParser(parser, scheduler, callback);
    }

    @Override
    public final <T> io.reactivex.rxjava3.core.Observable<T> asParser(Parser<T> parser, Scheduler scheduler,
            Consumer<Progress> callback) {
        // Without a callback the request takes RxHttp's wrapper choice. With one, the same isSync
        // choice is made, but each wrapper also gets true as a second argument.
        if (callback == null)
            return super.asParser(parser, scheduler, callback);
        return (isSync ? new ObservableCallExecute(this, true) : new ObservableCallEnqueue(this, true))
                .asParser(parser, scheduler, callback);
    }
}
