package rxhttp.wrapper.param;

import converter.Converter;

import entity.DownloadOffset;
import entity.ParameterizedTypeImpl;
import entity.Progress;

import function.Consumer;

import io.reactivex.rxjava3.core.q0_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.charity.core.base.mvp.BasePagingBean;
import me.charity.core.net.BeanResponseParser;
import me.charity.core.net.RxHttpInit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.f_2;
import rxhttp.wrapper.cahce.c_2;

/**
 * Fluent request builder. P holds the request data and R is the concrete subclass that every
 * setter returns, so calls can be chained. The Request and the OkHttpClient are each built once
 * and then reused.
 */
public class RxHttpAbstractParam<P extends c0_2, R extends RxHttpAbstractParam> extends
        g_2 {

    /**
     * Set on the first getOkHttpClient call. After that, changes to the timeouts, cache mode or
     * client on this builder have no effect on it.
     */
    private OkHttpClient cachedOkClient;
    protected P param;
    protected Converter converter = f_2.h();

    public Request request;
    protected boolean isSync = true;
    private OkHttpClient okClient = f_2.k();

    /**
     * All in milliseconds. Zero means the base client's own timeout is kept.
     */
    private long readTimeout, writeTimeout, connectTimeout;

    protected RxHttpAbstractParam(P param) {
        this.param = param;
    }

    public static RxHttpBodyParam deleteBody(String url, Object... formatArgs) {
        return new RxHttpBodyParam(c0_2.c0(format(url, formatArgs)));
    }

    public static RxHttpFormParam deleteForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(c0_2.d0(format(url, formatArgs)));
    }

    public static i0_2 deleteJson(String url, Object... formatArgs) {
        return new i0_2(c0_2.e0(format(url, formatArgs)));
    }

    public static h0_2 deleteJsonArray(String url, Object... formatArgs) {
        return new h0_2(c0_2.f0(format(url, formatArgs)));
    }

    public static l0_2 get(String url, Object... formatArgs) {
        return new l0_2(c0_2.g0(format(url, formatArgs)));
    }

    public static l0_2 head(String url, Object... formatArgs) {
        return new l0_2(c0_2.h0(format(url, formatArgs)));
    }

    public static RxHttpBodyParam patchBody(String url, Object... formatArgs) {
        return new RxHttpBodyParam(c0_2.i0(format(url, formatArgs)));
    }

    public static RxHttpFormParam patchForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(c0_2.j0(format(url, formatArgs)));
    }

    public static i0_2 patchJson(String url, Object... formatArgs) {
        return new i0_2(c0_2.k0(format(url, formatArgs)));
    }

    public static h0_2 patchJsonArray(String url, Object... formatArgs) {
        return new h0_2(c0_2.l0(format(url, formatArgs)));
    }

    public static RxHttpBodyParam postBody(String url, Object... formatArgs) {
        return new RxHttpBodyParam(c0_2.m0(format(url, formatArgs)));
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(c0_2.n0(format(url, formatArgs)));
    }

    public static i0_2 postJson(String url, Object... formatArgs) {
        return new i0_2(c0_2.o0(format(url, formatArgs)));
    }

    public static h0_2 postJsonArray(String url, Object... formatArgs) {
        return new h0_2(c0_2.p0(format(url, formatArgs)));
    }

    public static RxHttpBodyParam putBody(String url, Object... formatArgs) {
        return new RxHttpBodyParam(c0_2.q0(format(url, formatArgs)));
    }

    public static RxHttpFormParam putForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(c0_2.r0(format(url, formatArgs)));
    }

    public static i0_2 putJson(String url, Object... formatArgs) {
        return new i0_2(c0_2.s0(format(url, formatArgs)));
    }

    public static h0_2 putJsonArray(String url, Object... formatArgs) {
        return new h0_2(c0_2.t0(format(url, formatArgs)));
    }

    /**
     * 有格式化参数时格式化url，否则原样返回
     */
    private static String format(String url, Object... formatArgs) {
        // Only formats when arguments are given, so a URL with no arguments is never passed
        // through String.format. For example, "user/%d" with 5 gives "user/5".
        return formatArgs != null && formatArgs.length != 0 ? String.format(url, formatArgs) : url;
    }

    public Headers getHeaders() {
        return param.getHeaders();
    }

    public String getHeader(String key) {
        return param.O(key);
    }

    public final Request getRequest() {
        // Built once. initParam writes the converter and base URL into param before the first
        // build. Builder calls made after this do not change the cached request.
        if (request == null) {
            initParam();
            request = param.v();
        }
        return request;
    }

    @Override
    public final Call a() {
        // Uses the cached Request, so every Call from this builder sends the same request.
        Request request = getRequest();
        return getOkHttpClient().newCall(request);
    }

    public Headers.Builder getHeadersBuilder() {
        return param.f();
    }

    public P getParam() {
        return param;
    }

    public R setParam(P param) {
        this.param = param;
        return (R) this;
    }

    /**
     * 按需在原OkHttpClient上派生新的客户端，结果会被缓存
     */
    public OkHttpClient getOkHttpClient() {
        // Once cached, the client from the first call is returned and nothing below runs again.
        OkHttpClient okHttpClient = cachedOkClient;
        if (okHttpClient != null) {
            return okHttpClient;
        }
        okHttpClient = okClient;
        // The builder is only created when something must change. With no extra interceptor, no
        // timeouts and ONLY_NETWORK, the base client itself is returned and shared.
        OkHttpClient.Builder builder = null;

        if (rxhttp.wrapper.utils.i_2.f()) {
            builder = okHttpClient.newBuilder();
            builder.addInterceptor(new rxhttp.wrapper.intercept.b(okHttpClient));
        }

        // Zero leaves the base client's connect timeout unchanged.
        if (connectTimeout != 0) {
            if (builder == null) {
                builder = okHttpClient.newBuilder();
            }
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }

        if (readTimeout != 0) {
            if (builder == null) {
                builder = okHttpClient.newBuilder();
            }
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }

        if (writeTimeout != 0) {
            if (builder == null) {
                builder = okHttpClient.newBuilder();
            }
            builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }

        rxhttp.wrapper.cahce.b cacheStrategy = param.S();
        // Every cache mode except ONLY_NETWORK adds the cache interceptor, built from this
        // request's cache strategy.
        if (cacheStrategy != rxhttp.wrapper.cahce.b.ONLY_NETWORK) {
            if (builder == null) {
                builder = okHttpClient.newBuilder();
            }
            builder.addInterceptor(new rxhttp.wrapper.intercept.a_2(getCacheStrategy()));
        }

        if (builder != null) {
            okHttpClient = builder.build();
        }
        cachedOkClient = okHttpClient;
        return okHttpClient;
    }

    public c_2 getCacheStrategy() {
        return param.a0();
    }

    public boolean isDebug() {
        return param.n();
    }

    /**
     * 设置全局baseUrl
     */
    private void applyBaseUrl() {
        // Runs from both initParam and getUrl, so it can run more than once. concatUrl returns a
        // URL starting with "http" unchanged, so after a base URL starting with "http" has been
        // joined, later calls leave the URL as is.
        String baseUrl = RxHttpInit.baseUrl;
        setUrl(baseUrl);
    }

    /**
     * 拼接url
     *
     * @param url    url
     * @param appUrl baseUrl
     * @return 返回拼接后的值
     */
    private static String concatUrl(String url, String appUrl) {
        // URLs starting with "http" are kept as they are. Otherwise exactly one '/' joins the two
        // parts: base "a/" with "/b", or base "a" with "b", both give "a/b".
        if (url.startsWith("http")) {
            return url;
        } else {
            if (url.startsWith("/")) {
                if (appUrl.endsWith("/")) {
                    url = appUrl + url.substring(1);
                } else {
                    url = appUrl + url;
                }
            } else {
                if (appUrl.endsWith("/")) {
                    url = appUrl + url;
                } else {
                    url = appUrl + "/" + url;
                }
            }
        }
        return url;
    }

    /**
     * 初始化
     */
    private final void initParam() {
        // The converter is stored as a typed tag and the URL is completed here. Both must be in
        // param before param.v() builds the Request.
        putConverter(converter);
        applyBaseUrl();
    }

    /**
     * 将converter放入到param中
     *
     * @param converter converter
     * @return R
     */
    private R putConverter(Converter converter) {
        param.u(Converter.class, converter);
        return (R) this;
    }

    @Override
    public <T> io.reactivex.rxjava3.core.i0_2<T> B(rxhttp.wrapper.parse.d<T> parser,
            q0_2 scheduler, Consumer<Progress> callback) {
        // Each call wraps this builder in a new observable. Which wrapper is used depends on
        // isSync, which setSync sets to false.
        return (isSync ? new z_2(this) : new a0_2(this))
                .E8(parser, scheduler, callback);
    }

    public String getUrl() {
        // Joins the base URL into param as a side effect before reading the URL back.
        applyBaseUrl();
        return param.getUrl();
    }

    public String getUrlString() {
        return param.h();
    }

    public <T> io.reactivex.rxjava3.core.i0_2<List<T>> asList(Class<T> type) {
        // Builds the List<T> type so the parser knows the element class.
        ParameterizedTypeImpl tType = ParameterizedTypeImpl.get(List.class, type);
        return A(new BeanResponseParser<>(tType));
    }

    public <T> io.reactivex.rxjava3.core.i0_2<T> asClass(Class<T> type) {
        return A(new BeanResponseParser<>(type));
    }

    public <T> io.reactivex.rxjava3.core.i0_2<BasePagingBean<T>> asPagingList(Class<T> type) {
        // Builds the BasePagingBean<T> type so the parser knows the item class.
        ParameterizedTypeImpl tType = ParameterizedTypeImpl.get(BasePagingBean.class, type);
        return A(new BeanResponseParser<>(tType));
    }

    public Response executeResponse() throws IOException {
        // Runs the call on the calling thread and blocks until a response arrives. OkHttp requires
        // the returned Response to be closed by whoever consumes it.
        return a().execute();
    }

    public <T> T execute2(rxhttp.wrapper.parse.d<T> parser) throws IOException {
        // The parser receives the open response. An IOException from the call or from the parser
        // propagates to the caller.
        return parser.a(executeResponse());
    }

    public <T> T executeClass(Class<T> type) throws IOException {
        rxhttp.wrapper.parse.d<T> parser = new rxhttp.wrapper.parse.e_2<>(type);
        return execute2(parser);
    }

    public <T> List<T> executeList(Class<T> type) throws IOException {
        ParameterizedTypeImpl tType = ParameterizedTypeImpl.get(List.class, type);
        return execute2(new rxhttp.wrapper.parse.e_2<>(tType));
    }

    public String executeString() throws IOException {
        return executeClass(String.class);
    }

    public R addAllHeaders(Map<String, String> headers) {
        param.b0(headers);
        return (R) this;
    }

    public R addAllFormField(Map<String, ?> params) {
        param.W(params);
        return (R) this;
    }

    public R addAllPath(String paramKey, List<?> values) {
        param.X(paramKey, values);
        return (R) this;
    }

    public R addAllQuery(String key, List<?> values) {
        param.p(key, values);
        return (R) this;
    }

    public R addAllTags(Map<String, String> tags) {
        param.b(tags);
        return (R) this;
    }

    public R addDynamicQuery(Map<String, ?> params) {
        param.i(params);
        return (R) this;
    }

    public R addEncodedQuery(String key, String value) {
        param.e(key, value);
        return (R) this;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return (R) this;
    }

    public R addHeaderIf(String key, String value, boolean addHeader) {
        // Lets a chain continue when the header is conditional.
        if (addHeader) {
            param.addHeader(key, value);
        }
        return (R) this;
    }

    /**
     * 添加多个请求头
     *
     * @param headers 请求头
     */
    public R addHeaders(Headers.Builder headers) {
        param.x(headers);
        return (R) this;
    }

    public R addHeaders(Headers headers) {
        param.L(headers);
        return (R) this;
    }

    public R addHeaderLine(String line) {
        param.N(line);
        return (R) this;
    }

    public <T> R addTypedTag(Class<? super T> type, T value) {
        param.u(type, value);
        return (R) this;
    }

    public R addTag(String key, Object value) {
        param.T(key, value);
        return (R) this;
    }

    public R addField(String key, Object value) {
        param.G(key, value);
        return (R) this;
    }

    public R setTagObject(Object tagObject) {
        param.Y(tagObject);
        return (R) this;
    }

    public R addQueryParam(String key, Object value) {
        param.D(key, value);
        return (R) this;
    }

    public R addQuery(String value) {
        // A null value adds the key alone.
        param.D(value, null);
        return (R) this;
    }

    public R addPathParam(String key, Object value) {
        param.K(key, value);
        return (R) this;
    }

    public R removeAllHeader(String key) {
        param.A(key);
        return (R) this;
    }


    public R removeAllHeaderIf(String key, boolean clear) {
        // The header is only removed when clear is true, so a chain can stay unbroken.
        if (clear) {
            param.A(key);
        }
        return (R) this;
    }

    public R removeAllQuery(String key) {
        param.G(key, null);
        return (R) this;
    }

    public R setCacheFlag(boolean ignoreCache) {
        param.l(ignoreCache);
        return (R) this;
    }

    public R setCacheKey(String cacheKey) {
        param.M(cacheKey);
        return (R) this;
    }

    public R setCacheControl(CacheControl cacheControl) {
        param.P(cacheControl);
        return (R) this;
    }

    public R setCacheMode(rxhttp.wrapper.cahce.b cacheMode) {
        param.J(cacheMode);
        return (R) this;
    }

    public R setCacheValidTime(long cacheValidTime) {
        param.r(cacheValidTime);
        return (R) this;
    }

    public R setMaxSize(long maxSize) {
        this.writeTimeout = maxSize;
        return (R) this;
    }

    public R setConverter(Converter converter) {
        // Rejected here because initParam writes this converter into param when the request is
        // first built.
        if (converter == null) {
            throw new IllegalArgumentException("converter can not be null");
        }
        this.converter = converter;
        return (R) this;
    }

    public R setAddCacheHeader(boolean addCacheHeader) {
        // Sends the flag as a "true" or "false" header value under the key c0_2.a.
        param.addHeader(c0_2.a, String.valueOf(addCacheHeader));
        return (R) this;
    }

    public R setConnectTimeout(long connectTimeout) {
        return b(connectTimeout, -1, false);
    }

    public R setConnectTimeoutMillis(long connectTimeoutMillis) {
        this.connectTimeout = connectTimeoutMillis;
        return (R) this;
    }

    public R setTimeout(long timeout, long maxSize) {
        return b(timeout, maxSize, false);
    }

    public R setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return (R) this;
    }

    @Override
    public R b(long readTimeout, long writeTimeOut, boolean withDownloadTimeout) {
        param.y(readTimeout, writeTimeOut);
        if (withDownloadTimeout) {
            // The first argument is also stored as a DownloadOffset tag.
            param.u(DownloadOffset.class, new DownloadOffset(readTimeout));
        }
        return (R) this;
    }

    public R setTimeoutWithFlag(long timeout, boolean withDownloadTimeout) {
        // -1 is passed as the second value.
        return b(timeout, -1, withDownloadTimeout);
    }

    public R setSync() {
        isSync = false;
        return (R) this;
    }

    public R setUrl(String url) {
        // The URL already in param is joined onto the given base. A URL that already starts with
        // "http" is kept unchanged.
        String baseUrl = concatUrl(param.h(), url);
        param.t(baseUrl);
        return (R) this;
    }

    @Deprecated
    public R setSyncDeprecated() {
        return setSync();
    }

    public R setRangeTag(String tag) {
        param.t(tag);
        return (R) this;
    }

    public R setHeader(String key, String value) {
        param.R(key, value);
        return (R) this;
    }

    public R setHeaderIfAbsent(String key, String value) {
        param.C(key, value);
        return (R) this;
    }

    public R setOkClient(OkHttpClient client) {
        // Rejected here because getOkHttpClient calls newBuilder on this client.
        if (client == null) {
            throw new IllegalArgumentException("okClient can not be null");
        }
        this.okClient = client;
        return (R) this;
    }
}
