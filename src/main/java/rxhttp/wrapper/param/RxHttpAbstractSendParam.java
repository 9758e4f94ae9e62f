package rxhttp.wrapper.param;

import entity.Progress;

import function.Consumer;

import io.reactivex.rxjava3.core.q0_2;

import rxhttp.wrapper.parse.d;

import upload.Uploadable;

/**
 * Adds progress reporting for sends. The scheduler and callback stored here are used by A.
 */
public class RxHttpAbstractSendParam<P extends a_2<P>, R extends RxHttpAbstractSendParam<P, R>>
        extends RxHttpAbstractParam<P, R>
        implements Uploadable {

    private Consumer<Progress> callback;
    private q0_2 scheduler;

    protected RxHttpAbstractSendParam(P param) {
        super(param);
    }

    public final R setMaxRetry(long maxRetry) {
        param.D0(maxRetry);
        return (R) this;
    }

    /**
     * Replaces both values. setCallback passes a null scheduler, which clears any earlier one.
     */
    public final R setScheduler(q0_2 scheduler, Consumer<Progress> callback) {
        this.callback = callback;
        this.scheduler = scheduler;
        return (R) this;
    }

    public final R setCallback(Consumer<Progress> callback) {
        return setScheduler(null, callback);
    }

    @Override
    public final <T> io.reactivex.rxjava3.core.i0_2<T> A(d<T> parser) {
        return B(parser, scheduler, callback);
    }

    @Override
    public final <T> io.reactivex.rxjava3.core.i0_2<T> B(d<T> parser, q0_2 scheduler,
            Consumer<Progress> callback) {
        // Without a callback, the parent's plain path is used. With one, both wrappers get the
        // extra true flag.
        if (callback == null)
            return super.B(parser, scheduler, callback);
        return (isSync ? new z_2(this, true) : new a0_2(this, true))
                .E8(parser, scheduler, callback);
    }
}
