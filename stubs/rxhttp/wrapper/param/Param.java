// Stand-in for RxHttp's Param: what one request holds (method, URL, queries, headers, tags, cache settings),
// with the factories of each kind of request. Member names follow the generated RxHttp classes that call them.
package rxhttp.wrapper.param;

import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Request;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.CacheStrategy;

public interface Param<P extends Param<P>> {
    /** Header that says whether the result is to be decoded ("false" = no). */
    String DATA_DECRYPT = "data-decrypt";

    static NoBodyParam get(String url) { return new NoBodyParam(url, Method.GET); }
    static NoBodyParam head(String url) { return new NoBodyParam(url, Method.HEAD); }
    static BodyParam postBody(String url) { return new BodyParam(url, Method.POST); }
    static FormParam postForm(String url) { return new FormParam(url, Method.POST); }
    static JsonParam postJson(String url) { return new JsonParam(url, Method.POST); }
    static JsonArrayParam postJsonArray(String url) { return new JsonArrayParam(url, Method.POST); }
    static BodyParam putBody(String url) { return new BodyParam(url, Method.PUT); }
    static FormParam putForm(String url) { return new FormParam(url, Method.PUT); }
    static JsonParam putJson(String url) { return new JsonParam(url, Method.PUT); }
    static JsonArrayParam putJsonArray(String url) { return new JsonArrayParam(url, Method.PUT); }
    static BodyParam patchBody(String url) { return new BodyParam(url, Method.PATCH); }
    static FormParam patchForm(String url) { return new FormParam(url, Method.PATCH); }
    static JsonParam patchJson(String url) { return new JsonParam(url, Method.PATCH); }
    static JsonArrayParam patchJsonArray(String url) { return new JsonArrayParam(url, Method.PATCH); }
    static BodyParam deleteBody(String url) { return new BodyParam(url, Method.DELETE); }
    static FormParam deleteForm(String url) { return new FormParam(url, Method.DELETE); }
    static JsonParam deleteJson(String url) { return new JsonParam(url, Method.DELETE); }
    static JsonArrayParam deleteJsonArray(String url) { return new JsonArrayParam(url, Method.DELETE); }

    Method getMethod();
    String getUrl();
    String getSimpleUrl();
    P setUrl(String url);
    Request buildRequest();

    Headers getHeaders();
    String getHeader(String key);
    Headers.Builder getHeadersBuilder();
    P addHeader(String key, String value);
    P addHeader(String line);
    P setHeader(String key, String value);
    P setHeaderIfAbsent(String key, String value);
    P addAllHeader(Map<String, String> headers);
    P addAllHeader(Headers headers);
    P addAllHeader(Headers.Builder headers);
    P removeAllHeader(String key);
    P setRangeHeader(long startIndex, long endIndex);

    P add(String key, Object value);
    P addAll(Map<String, ?> map);
    P addQuery(String key, Object value);
    P addEncodedQuery(String key, Object value);
    P addAllQuery(String key, List<?> values);
    P addAllQuery(Map<String, ?> map);
    P removeAllQuery(String key);
    P addPath(String key, Object value);
    P addAllPath(String key, List<?> values);

    <T> P tag(Class<? super T> type, T tag);
    P tag(Object tag);
    P addTag(String key, Object value);
    P addAllTags(Map<String, String> tags);

    boolean isAssemblyEnabled();
    P setAssemblyEnabled(boolean enabled);
    boolean isDebug();
    P setCacheFlag(boolean ignoreCache);
    P setCacheKey(String cacheKey);
    P cacheControl(CacheControl cacheControl);
    CacheMode getCacheMode();
    P setCacheMode(CacheMode cacheMode);
    P setCacheValidTime(long cacheValidTime);
    CacheStrategy getCacheStrategy();
}
