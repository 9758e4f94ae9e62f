// Stand-in for RxHttp's synchronous call observable: executes the OkHttp Call on the subscribing thread
// (or the given scheduler) and emits the parsed response.
package rxhttp.wrapper.param;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.Call;
import okhttp3.Response;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.Parser;

public class ObservableCallExecute {
    protected final BaseRxHttp rxHttp;
    protected final boolean callbackUploadProgress;

    public ObservableCallExecute(BaseRxHttp rxHttp) {
        this(rxHttp, false);
    }

    public ObservableCallExecute(BaseRxHttp rxHttp, boolean callbackUploadProgress) {
        this.rxHttp = rxHttp;
        this.callbackUploadProgress = callbackUploadProgress;
    }

    public <T> Observable<T> asParser(Parser<T> parser, Scheduler scheduler, Consumer<Progress> progressConsumer) {
        Observable<T> observable = Observable.create(emitter -> {
            Call call = rxHttp.newCall();
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                T t = parser.onParse(response);
                if (t == null) throw new NullPointerException("parser returned null");
                emitter.onNext(t);
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
        return scheduler != null ? observable.subscribeOn(scheduler) : observable;
    }
}
