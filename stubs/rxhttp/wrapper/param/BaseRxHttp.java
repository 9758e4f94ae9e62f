// Stand-in for RxHttp's BaseRxHttp: the base of the generated RxHttp classes; makes the OkHttp Call and
// turns it into an Observable of the parsed result (asDownload writes the body to a file).
package rxhttp.wrapper.param;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.Call;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SimpleParser;
import rxhttp.wrapper.parse.StreamParser;

public abstract class BaseRxHttp implements IRxHttp {
    @Override
    public abstract Call newCall();

    public abstract BaseRxHttp setRangeHeader(long startIndex, long endIndex, boolean connectLastProgress);

    public abstract <T> Observable<T> asParser(Parser<T> parser, Scheduler scheduler, Consumer<Progress> progressConsumer);

    public <T> Observable<T> asParser(Parser<T> parser) {
        return asParser(parser, null, null);
    }

    public Observable<String> asString() {
        return asParser(new SimpleParser<>(String.class));
    }

    /** Downloads the body to destPath; emits the path when the file is complete. */
    public Observable<String> asDownload(String destPath) {
        return asDownload(destPath, null, null);
    }

    /** Like asDownload(destPath), with each whole percent reported to progressConsumer on observeOnScheduler. */
    public Observable<String> asDownload(String destPath, Scheduler observeOnScheduler, Consumer<Progress> progressConsumer) {
        StreamParser parser = new StreamParser(destPath);
        if (progressConsumer != null) {
            parser.setProgressCallback(observeOnScheduler == null ? progressConsumer : progress ->
                observeOnScheduler.scheduleDirect(() -> {
                    try {
                        progressConsumer.accept(progress);
                    } catch (Throwable e) {
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
                    }
                }));
        }
        return asParser(parser);
    }
}
