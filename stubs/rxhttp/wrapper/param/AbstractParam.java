// Stand-in for RxHttp's AbstractParam: builds the OkHttp Request of a Param (path and query values are
// written into the URL; subclasses give the body). The assembly hook of RxHttpPlugins runs before the build.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.CacheStrategy;

@SuppressWarnings("unchecked")
public abstract class AbstractParam<P extends AbstractParam<P>> implements Param<P> {
    private String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String[]> queries = new ArrayList<>();   // {key, value or null, "1" when encoded}
    private final Map<String, String> paths = new LinkedHashMap<>();
    private final Request.Builder requestBuilder = new Request.Builder();
    private final CacheStrategy cacheStrategy = new CacheStrategy();
    private CacheControl cacheControl;
    private boolean assemblyEnabled = true;
    private boolean ignoreCache;
    private final Map<String, Object> tags = new LinkedHashMap<>();

    protected AbstractParam(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @Override public Method getMethod() { return method; }
    @Override public String getSimpleUrl() { return url; }
    @Override public P setUrl(String url) { this.url = url; return (P) this; }

    @Override
    public String getUrl() {
        return buildUrl().toString();
    }

    protected HttpUrl buildUrl() {
        String full = url;
        for (Map.Entry<String, String> e : paths.entrySet()) full = full.replace("{" + e.getKey() + "}", e.getValue());
        HttpUrl httpUrl = HttpUrl.get(full);
        if (queries.isEmpty()) return httpUrl;
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (String[] q : queries) {
            if ("1".equals(q[2])) builder.addEncodedQueryParameter(q[0], q[1]);
            else builder.addQueryParameter(q[0], q[1]);
        }
        return builder.build();
    }

    /** The request body, or null for a request without one. */
    protected abstract RequestBody buildRequestBody();

    @Override
    public final Request buildRequest() {
        RxHttpPlugins.onParamAssembly(this);
        Request.Builder builder = requestBuilder.url(buildUrl()).headers(headers.build());
        if (cacheControl != null) builder.cacheControl(cacheControl);
        builder.method(method.name(), buildRequestBody());
        return builder.build();
    }

    @Override public Headers getHeaders() { return headers.build(); }
    @Override public String getHeader(String key) { return headers.get(key); }
    @Override public Headers.Builder getHeadersBuilder() { return headers; }
    @Override public P addHeader(String key, String value) { headers.add(key, value); return (P) this; }
    @Override public P addHeader(String line) { headers.add(line); return (P) this; }
    @Override public P setHeader(String key, String value) { headers.set(key, value); return (P) this; }

    @Override
    public P setHeaderIfAbsent(String key, String value) {
        if (headers.get(key) == null) headers.add(key, value);
        return (P) this;
    }

    @Override
    public P addAllHeader(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) headers.add(e.getKey(), e.getValue());
        return (P) this;
    }

    @Override public P addAllHeader(Headers h) { headers.addAll(h); return (P) this; }
    @Override public P addAllHeader(Headers.Builder h) { headers.addAll(h.build()); return (P) this; }
    @Override public P removeAllHeader(String key) { headers.removeAll(key); return (P) this; }

    @Override
    public P setRangeHeader(long startIndex, long endIndex) {
        String range = "bytes=" + startIndex + "-" + (endIndex < 0 ? "" : String.valueOf(endIndex));
        return setHeader("RANGE", range);
    }

    /** By default a value goes into the query string; body params put it into the body. */
    @Override
    public P add(String key, Object value) {
        return addQuery(key, value);
    }

    @Override
    public P addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) add(e.getKey(), e.getValue());
        return (P) this;
    }

    @Override
    public P addQuery(String key, Object value) {
        queries.add(new String[]{key, value == null ? null : String.valueOf(value), null});
        return (P) this;
    }

    @Override
    public P addEncodedQuery(String key, Object value) {
        queries.add(new String[]{key, value == null ? null : String.valueOf(value), "1"});
        return (P) this;
    }

    @Override
    public P addAllQuery(String key, List<?> values) {
        for (Object v : values) addQuery(key, v);
        return (P) this;
    }

    @Override
    public P addAllQuery(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) addQuery(e.getKey(), e.getValue());
        return (P) this;
    }

    /** Drops every query value under the key. */
    @Override
    public P removeAllQuery(String key) {
        queries.removeIf(q -> q[0].equals(key));
        return (P) this;
    }

    @Override public P addPath(String key, Object value) { paths.put(key, String.valueOf(value)); return (P) this; }

    @Override
    public P addAllPath(String key, List<?> values) {
        StringBuilder sb = new StringBuilder();
        for (Object v : values) sb.append(sb.length() == 0 ? "" : "/").append(v);
        return addPath(key, sb.toString());
    }

    @Override public <T> P tag(Class<? super T> type, T tag) { requestBuilder.tag(type, tag); return (P) this; }
    @Override public P tag(Object tag) { requestBuilder.tag(tag); return (P) this; }

    @Override
    public P addTag(String key, Object value) {
        tags.put(key, value);
        return tag(Map.class, tags);
    }

    @Override
    public P addAllTags(Map<String, String> tags) {
        for (Map.Entry<String, String> e : tags.entrySet()) addTag(e.getKey(), e.getValue());
        return (P) this;
    }

    @Override public boolean isAssemblyEnabled() { return assemblyEnabled; }
    @Override public P setAssemblyEnabled(boolean enabled) { assemblyEnabled = enabled; return (P) this; }
    @Override public boolean isDebug() { return rxhttp.wrapper.utils.LogUtil.isDebug(); }
    @Override public P setCacheFlag(boolean ignoreCache) { this.ignoreCache = ignoreCache; return (P) this; }
    @Override public P setCacheKey(String cacheKey) { cacheStrategy.setCacheKey(cacheKey); return (P) this; }
    @Override public P cacheControl(CacheControl cacheControl) { this.cacheControl = cacheControl; return (P) this; }
    @Override public CacheMode getCacheMode() { return ignoreCache ? CacheMode.ONLY_NETWORK : cacheStrategy.getCacheMode(); }
    @Override public P setCacheMode(CacheMode mode) { cacheStrategy.setCacheMode(mode); return (P) this; }
    @Override public P setCacheValidTime(long time) { cacheStrategy.setCacheValidTime(time); return (P) this; }
    @Override public CacheStrategy getCacheStrategy() { return cacheStrategy; }
}
