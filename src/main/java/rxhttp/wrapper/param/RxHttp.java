/*
 * Builds and runs OkHttp requests through a chained builder that wraps a Param. Static factories
 * choose the HTTP method and the body kind. Chained setters write headers, queries, tags, cache
 * and range settings into param, while timeouts and the client are kept on the builder. The first
 * getRequest tags the converter into param, joins the base URL and caches the built Request, and
 * getOkHttpClient derives and caches a client the same way, so request settings must be made
 * before the first newCall. Requests then run either as Observables through asParser or
 * synchronously through executeResponse and the execute methods.
 */
package rxhttp.wrapper.param;

import rxhttp.wrapper.callback.IConverter;

import rxhttp.wrapper.entity.DownloadOffSize;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.Progress;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Scheduler;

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

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.cahce.CacheStrategy;

/**
 * R is the concrete builder type. Each setter returns (R) this, an unchecked cast, so a chain
 * keeps the subclass's own methods.
 */
public class RxHttp<P extends Param, R extends RxHttp> extends
        BaseRxHttp {

    /**
     * Holds the client built by the first getOkHttpClient call; it stays null until then and is
     * returned as is afterwards.
     */
    private OkHttpClient cachedOkClient;
    protected P param;
    /**
     * Defaults to the global converter from RxHttpPlugins; it is written into param only when the
     * request is first built.
     */
    protected IConverter converter = RxHttpPlugins.getConverter();

    /**
     * Filled by the first getRequest and reused by every later newCall; it is public, so outside
     * code can read or replace it.
     */
    public Request request;
    protected boolean isSync = true;
    /**
     * Base client taken from RxHttpPlugins at construction; getOkHttpClient either returns it
     * unchanged or derives a new client from it.
     */
    private OkHttpClient okClient = RxHttpPlugins.getOkHttpClient();

    /**
     * Per-request timeouts in milliseconds; 0 keeps the base client's value, because
     * getOkHttpClient only overrides non-zero ones.
     */
    private long readTimeout, writeTimeout, connectTimeout;

    protected RxHttp(P param) {
        this.param = param;
    }

    /**
     * Each factory formats the URL and wraps the matching Param in a builder whose extra setters
     * fit that body kind (Body, Form, Json, JsonArray; get and head take NoBody). For example,
     * postForm("/user/%s", "a") yields an RxHttpFormParam around Param.postForm("/user/a").
     */
    public static RxHttpBodyParam deleteBody(String url, Object... formatArgs) {
        return new RxHttpBodyParam(Param.deleteBody(format(url, formatArgs)));
    }

    public static RxHttpFormParam deleteForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(Param.deleteForm(format(url, formatArgs)));
    }

    public static RxHttpJsonParam deleteJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(Param.deleteJson(format(url, formatArgs)));
    }

    public static RxHttpJsonArrayParam deleteJsonArray(String url, Object... formatArgs) {
        return new RxHttpJsonArrayParam(Param.deleteJsonArray(format(url, formatArgs)));
    }

    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(Param.get(format(url, formatArgs)));
    }

    public static RxHttpNoBodyParam head(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(Param.head(format(url, formatArgs)));
    }

    public static RxHttpBodyParam patchBody(String url, Object... formatArgs) {
        return new RxHttpBodyParam(Param.patchBody(format(url, formatArgs)));
    }

    public static RxHttpFormParam patchForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(Param.patchForm(format(url, formatArgs)));
    }

    public static RxHttpJsonParam patchJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(Param.patchJson(format(url, formatArgs)));
    }

    public static RxHttpJsonArrayParam patchJsonArray(String url, Object... formatArgs) {
        return new RxHttpJsonArrayParam(Param.patchJsonArray(format(url, formatArgs)));
    }

    public static RxHttpBodyParam postBody(String url, Object... formatArgs) {
        return new RxHttpBodyParam(Param.postBody(format(url, formatArgs)));
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(Param.postForm(format(url, formatArgs)));
    }

    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(Param.postJson(format(url, formatArgs)));
    }

    public static RxHttpJsonArrayParam postJsonArray(String url, Object... formatArgs) {
        return new RxHttpJsonArrayParam(Param.postJsonArray(format(url, formatArgs)));
    }

    public static RxHttpBodyParam putBody(String url, Object... formatArgs) {
        return new RxHttpBodyParam(Param.putBody(format(url, formatArgs)));
    }

    public static RxHttpFormParam putForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(Param.putForm(format(url, formatArgs)));
    }

    public static RxHttpJsonParam putJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(Param.putJson(format(url, formatArgs)));
    }

    public static RxHttpJsonArrayParam putJsonArray(String url, Object... formatArgs) {
        return new RxHttpJsonArrayParam(Param.putJsonArray(format(url, formatArgs)));
    }

    /**
     * 有格式化参数时格式化url，否则原样返回
     */
    private static String format(String url, Object... formatArgs) {
        // String.format runs only when arguments are given, so get("/a%b") keeps its '%'
        // untouched, while get("/user/%d", 5) becomes "/user/5".
        return formatArgs != null && formatArgs.length != 0 ? String.format(url, formatArgs) : url;
    }

    public Headers getHeaders() {
        return param.getHeaders();
    }

    public String getHeader(String key) {
        return param.getHeader(key);
    }

    public final Request getRequest() {
        // The Request is built once. Setter calls made after the first getRequest or newCall do
        // not change it.
        if (request == null) {
            initParam();
            request = param.buildRequest();
        }
        return request;
    }

    @Override
    public final Call newCall() {
        // Each newCall creates a fresh Call, but from the same cached Request and client.
        Request request = getRequest();
        return getOkHttpClient().newCall(request);
    }

    public Headers.Builder getHeadersBuilder() {
        return param.getHeadersBuilder();
    }

    public P getParam() {
        return param;
    }

    public R setParam(P param) {
        // Replacing param does not rebuild a Request already cached in request.
        this.param = param;
        return (R) this;
    }

    /**
     * 按需在原OkHttpClient上派生新的客户端，结果会被缓存
     */
    public OkHttpClient getOkHttpClient() {
        // The result is cached, so timeouts, cache mode or setOkClient changed after the first
        // call are not applied.
        OkHttpClient okHttpClient = cachedOkClient;
        if (okHttpClient != null) {
            return okHttpClient;
        }
        okHttpClient = okClient;
        // builder stays null unless a step below needs a change. For example, with debug off, all
        // three timeouts 0 and cache mode ONLY_NETWORK, okClient itself is returned; with only
        // readTimeout 5000, a derived client with a 5000 ms read timeout is returned.
        OkHttpClient.Builder builder = null;

        // The log interceptor is added only in debug mode and is handed the base client.
        if (rxhttp.wrapper.utils.LogUtil.isDebug()) {
            builder = okHttpClient.newBuilder();
            builder.addInterceptor(new rxhttp.wrapper.intercept.LogInterceptor(okHttpClient));
        }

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

        rxhttp.wrapper.cahce.CacheMode cacheStrategy = param.getCacheMode();
        // Any cache mode other than ONLY_NETWORK adds a CacheInterceptor built from param's
        // current cache strategy.
        if (cacheStrategy != rxhttp.wrapper.cahce.CacheMode.ONLY_NETWORK) {
            if (builder == null) {
                builder = okHttpClient.newBuilder();
            }
            builder.addInterceptor(new rxhttp.wrapper.intercept.CacheInterceptor(getCacheStrategy()));
        }

        if (builder != null) {
            okHttpClient = builder.build();
        }
        cachedOkClient = okHttpClient;
        return okHttpClient;
    }

    public CacheStrategy getCacheStrategy() {
        return param.getCacheStrategy();
    }

    public boolean isDebug() {
        return param.isDebug();
    }

    /**
     * 设置全局baseUrl
     */
    private void applyBaseUrl() {
        // The base URL is passed to setUrl as the prefix. This runs on every getUrl and on the
        // first getRequest; once the stored URL starts with "http", the join leaves it unchanged.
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
        // The "http" prefix test also matches "https". Examples: url "/user" with appUrl "base/"
        // gives "base/user", and url "user" with appUrl "base" gives "base/user"; the join always
        // ends with exactly one slash between the parts. A null appUrl with a relative url throws
        // NullPointerException at endsWith.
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
        // param before param.buildRequest() builds the Request.
        putConverter(converter);
        applyBaseUrl();
    }

    /**
     * 将converter放入到param中
     *
     * @param converter converter
     * @return R
     */
    private R putConverter(IConverter converter) {
        param.tag(IConverter.class, converter);
        return (R) this;
    }

    @Override
    public <T> io.reactivex.rxjava3.core.Observable<T> asParser(Parser<T> parser,
            Scheduler scheduler, Consumer<Progress> callback) {
        // Each call wraps this builder in a new observable. Which wrapper is used depends on
        // isSync, which setSync sets to true.
        return (isSync ? new ObservableCallExecute(this) : new ObservableCallEnqueue(this))
                .asParser(parser, scheduler, callback);
    }

    public String getUrl() {
        // getUrl writes the joined URL back into param as a side effect before reading it.
        applyBaseUrl();
        return param.getUrl();
    }

    public String getUrlString() {
        // Returns the URL stored in param without joining the base URL.
        return param.getSimpleUrl();
    }

    /**
     * Wrapping the element type in List<T> lets BeanResponseParser see the full generic type; the
     * one-argument asParser is declared in a supertype.
     */
    public <T> io.reactivex.rxjava3.core.Observable<List<T>> asList(Class<T> type) {
        ParameterizedTypeImpl tType = ParameterizedTypeImpl.get(List.class, type);
        return asParser(new BeanResponseParser<>(tType));
    }

    public <T> io.reactivex.rxjava3.core.Observable<T> asClass(Class<T> type) {
        return asParser(new BeanResponseParser<>(type));
    }

    /**
     * asResponse and asResponseList are plain aliases of asClass and asList.
     */
    public <T> io.reactivex.rxjava3.core.Observable<T> asResponse(Class<T> type) {
        return asClass(type);
    }

    public <T> io.reactivex.rxjava3.core.Observable<List<T>> asResponseList(Class<T> type) {
        return asList(type);
    }

    /**
     * Same as asList, but the element type is wrapped in BasePagingBean<T>.
     */
    public <T> io.reactivex.rxjava3.core.Observable<BasePagingBean<T>> asPagingList(Class<T> type) {
        ParameterizedTypeImpl tType = ParameterizedTypeImpl.get(BasePagingBean.class, type);
        return asParser(new BeanResponseParser<>(tType));
    }

    public Response executeResponse() throws IOException {
        // Blocks the calling thread, and IOException from the call propagates to the caller.
        return newCall().execute();
    }

    public <T> T execute2(Parser<T> parser) throws IOException {
        // Hands the raw Response to the parser, so the parser decides how the body is read.
        return parser.onParse(executeResponse());
    }

    public <T> T executeClass(Class<T> type) throws IOException {
        // The synchronous methods use SimpleParser, whereas the Observable methods above use
        // BeanResponseParser.
        Parser<T> parser = new rxhttp.wrapper.parse.SimpleParser<>(type);
        return execute2(parser);
    }

    public <T> List<T> executeList(Class<T> type) throws IOException {
        ParameterizedTypeImpl tType = ParameterizedTypeImpl.get(List.class, type);
        return execute2(new rxhttp.wrapper.parse.SimpleParser<>(tType));
    }

    public String executeString() throws IOException {
        return executeClass(String.class);
    }

    public R addAllHeaders(Map<String, String> headers) {
        param.addAllHeader(headers);
        return (R) this;
    }

    public R addAllFormField(Map<String, ?> params) {
        param.addAll(params);
        return (R) this;
    }

    public R addAllPath(String paramKey, List<?> values) {
        param.addAllPath(paramKey, values);
        return (R) this;
    }

    public R addAllQuery(String key, List<?> values) {
        param.addAllQuery(key, values);
        return (R) this;
    }

    public R addAllTags(Map<String, String> tags) {
        param.addAllTags(tags);
        return (R) this;
    }

    public R addDynamicQuery(Map<String, ?> params) {
        param.addAllQuery(params);
        return (R) this;
    }

    public R addEncodedQuery(String key, String value) {
        param.addEncodedQuery(key, value);
        return (R) this;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return (R) this;
    }

    public R addHeaderIf(String key, String value, boolean addHeader) {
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
        param.addAllHeader(headers);
        return (R) this;
    }

    public R addHeaders(Headers headers) {
        param.addAllHeader(headers);
        return (R) this;
    }

    public R addHeaderLine(String line) {
        param.addHeader(line);
        return (R) this;
    }

    public <T> R addTypedTag(Class<? super T> type, T value) {
        param.tag(type, value);
        return (R) this;
    }

    public R addTag(String key, Object value) {
        param.addTag(key, value);
        return (R) this;
    }

    /**
     * add is an alias of addField.
     */
    public R add(String key, Object value) {
        return addField(key, value);
    }

    public R addField(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    public R setTagObject(Object tagObject) {
        param.tag(tagObject);
        return (R) this;
    }

    public R addQueryParam(String key, Object value) {
        param.addQuery(key, value);
        return (R) this;
    }

    public R addQuery(String key) {
        // Adds the query key with a null value.
        param.addQuery(key, null);
        return (R) this;
    }

    public R addPathParam(String key, Object value) {
        param.addPath(key, value);
        return (R) this;
    }

    public R removeAllHeader(String key) {
        param.removeAllHeader(key);
        return (R) this;
    }


    public R removeAllHeaderIf(String key, boolean clear) {
        if (clear) {
            param.removeAllHeader(key);
        }
        return (R) this;
    }

    public R removeAllQuery(String key) {
        param.removeAllQuery(key);
        return (R) this;
    }

    public R setCacheFlag(boolean ignoreCache) {
        param.setCacheFlag(ignoreCache);
        return (R) this;
    }

    public R setCacheKey(String cacheKey) {
        param.setCacheKey(cacheKey);
        return (R) this;
    }

    public R setCacheControl(CacheControl cacheControl) {
        param.cacheControl(cacheControl);
        return (R) this;
    }

    public R setCacheMode(rxhttp.wrapper.cahce.CacheMode cacheMode) {
        param.setCacheMode(cacheMode);
        return (R) this;
    }

    public R setCacheValidTime(long cacheValidTime) {
        param.setCacheValidTime(cacheValidTime);
        return (R) this;
    }

    public R writeTimeout(long writeTimeoutMillis) {
        this.writeTimeout = writeTimeoutMillis;
        return (R) this;
    }

    public R setConverter(IConverter converter) {
        // A null converter is rejected here, because initParam puts this field into param as a tag
        // when the request is built.
        if (converter == null) {
            throw new IllegalArgumentException("converter can not be null");
        }
        this.converter = converter;
        return (R) this;
    }

    public R setDecoderEnabled(boolean enabled) {
        // Sends the flag as a "true" or "false" header value under the key Param.DATA_DECRYPT.
        param.addHeader(Param.DATA_DECRYPT, String.valueOf(enabled));
        return (R) this;
    }

    public R setRangeHeader(long startIndex) {
        // The shorter overloads forward -1 as endIndex and false as connectLastProgress to the
        // three-argument form.
        return setRangeHeader(startIndex, -1, false);
    }

    public R connectTimeout(long connectTimeoutMillis) {
        this.connectTimeout = connectTimeoutMillis;
        return (R) this;
    }

    public R setRangeHeader(long startIndex, long endIndex) {
        return setRangeHeader(startIndex, endIndex, false);
    }

    public R readTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return (R) this;
    }

    /** One timeout (ms) for connecting, reading and writing this request. */
    public R timeout(long timeoutMillis) {
        connectTimeout = readTimeout = writeTimeout = timeoutMillis;
        return (R) this;
    }

    @Override
    public R setRangeHeader(long startIndex, long endIndex, boolean connectLastProgress) {
        param.setRangeHeader(startIndex, endIndex);
        if (connectLastProgress) {
            // The first argument is also stored as a DownloadOffSize tag.
            param.tag(DownloadOffSize.class, new DownloadOffSize(startIndex));
        }
        return (R) this;
    }

    public R setRangeHeader(long startIndex, boolean connectLastProgress) {
        return setRangeHeader(startIndex, -1, connectLastProgress);
    }

    public R setSync() {
        isSync = true;
        return (R) this;
    }

    public R setUrl(String url) {
        // The argument is treated as the prefix and param's current URL as the path. For example,
        // a stored "user" with setUrl("base") becomes "base/user".
        String baseUrl = concatUrl(param.getSimpleUrl(), url);
        param.setUrl(baseUrl);
        return (R) this;
    }

    @Deprecated
    public R setSyncDeprecated() {
        return setSync();
    }

    public R setRangeTag(String url) {
        // Stores the URL exactly as given, with no joining; the first getRequest still runs
        // applyBaseUrl on it.
        param.setUrl(url);
        return (R) this;
    }

    public R setHeader(String key, String value) {
        param.setHeader(key, value);
        return (R) this;
    }

    public R setHeaderIfAbsent(String key, String value) {
        param.setHeaderIfAbsent(key, value);
        return (R) this;
    }

    public R setOkClient(OkHttpClient client) {
        // Only takes effect if called before the first getOkHttpClient, which caches the client
        // derived from okClient.
        if (client == null) {
            throw new IllegalArgumentException("okClient can not be null");
        }
        this.okClient = client;
        return (R) this;
    }
}
