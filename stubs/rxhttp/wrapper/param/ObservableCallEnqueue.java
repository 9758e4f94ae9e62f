// Stand-in for RxHttp's asynchronous call observable: enqueues the OkHttp Call and emits the parsed response
// from OkHttp's thread (or observes on the given scheduler).
package rxhttp.wrapper.param;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.Parser;

public class ObservableCallEnqueue extends ObservableCallExecute {
    public ObservableCallEnqueue(BaseRxHttp rxHttp) {
        super(rxHttp);
    }

    public ObservableCallEnqueue(BaseRxHttp rxHttp, boolean callbackUploadProgress) {
        super(rxHttp, callbackUploadProgress);
    }

    @Override
    public <T> Observable<T> asParser(Parser<T> parser, Scheduler scheduler, Consumer<Progress> progressConsumer) {
        Observable<T> observable = Observable.create(emitter -> {
            Call call = rxHttp.newCall();
            emitter.setCancellable(call::cancel);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    emitter.tryOnError(e);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try (Response r = response) {
                        T t = parser.onParse(r);
                        if (t == null) throw new NullPointerException("parser returned null");
                        emitter.onNext(t);
                        emitter.onComplete();
                    } catch (Throwable e) {
                        emitter.tryOnError(e);
                    }
                }
            });
        });
        return scheduler != null ? observable.observeOn(scheduler) : observable;
    }
}
