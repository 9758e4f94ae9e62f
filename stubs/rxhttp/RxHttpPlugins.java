// Stand-in for RxHttp's RxHttpPlugins (com.github.liujingxing.rxhttp, JitPack-only): the shared OkHttpClient,
// converter, result decoder and the hook that every Param passes through before its request is built.
package rxhttp;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.IConverter;
import converter.gson.GsonConverter;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.utils.LogUtil;

/**
 * Holds the shared client, converter, result decoder and param hook in one static instance whose
 * setters chain; unlike RxHttp's RxHttpPlugins it has no cache settings.
 */
public final class RxHttpPlugins {
    private static final RxHttpPlugins plugins = new RxHttpPlugins();
    private OkHttpClient okClient;
    private IConverter converter = GsonConverter.createDefault();
    private Function<? super String, String> decoder;
    private Consumer<? super Param<?>> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        return setDebug(debug, false);
    }

    public RxHttpPlugins setDebug(boolean debug, boolean segmentPrint) {
        LogUtil.setDebug(debug, segmentPrint);
        return this;
    }

    public RxHttpPlugins setConverter(IConverter converter) {
        if (converter == null) throw new IllegalArgumentException("converter can not be null");
        this.converter = converter;
        return this;
    }

    public RxHttpPlugins setResultDecoder(Function<? super String, String> decoder) {
        this.decoder = decoder;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Consumer<? super Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) plugins.okClient = new OkHttpClient.Builder().build();
        return plugins.okClient;
    }

    public static IConverter getConverter() {
        return plugins.converter;
    }

    /** Runs the assembly hook on a param (once, before its request is built). */
    public static Param<?> onParamAssembly(Param<?> source) {
        if (source == null || !source.isAssemblyEnabled() || plugins.onParamAssembly == null) return source;
        try {
            plugins.onParamAssembly.accept(source);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
        return source;
    }

    /** Decodes a response body string with the decoder set, if any. */
    public static String onResultDecoder(String result) {
        if (plugins.decoder == null) return result;
        try {
            return plugins.decoder.apply(result);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
