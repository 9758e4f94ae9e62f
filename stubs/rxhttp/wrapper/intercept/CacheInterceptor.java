// Stand-in for RxHttp's CacheInterceptor: keeps successful response bodies in memory under the cache key and
// serves them as the request's cache mode says.
package rxhttp.wrapper.intercept;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.CacheStrategy;

/**
 * Keeps successful bodies in a process-wide in-memory map with no eviction, so entries are lost
 * when the process ends, whereas RxHttp's own cache is kept on disk.
 */
public class CacheInterceptor implements Interceptor {
    private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<>();
    private final CacheStrategy strategy;

    public CacheInterceptor(CacheStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = strategy.getCacheKey() != null ? strategy.getCacheKey() : request.url().toString();
        CacheMode mode = strategy.getCacheMode();
        if (mode == CacheMode.ONLY_CACHE || mode == CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK) {
            Response cached = cached(request, key);
            if (cached != null) return cached;
            if (mode == CacheMode.ONLY_CACHE) throw new IOException("Cache read failed");
        }
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Response cached = mode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE ? cached(request, key) : null;
            if (cached != null) return cached;
            throw e;
        }
        if (response.isSuccessful() && response.body() != null) {
            MediaType type = response.body().contentType();
            byte[] bytes = response.body().bytes();
            CACHE.put(key, new Object[]{bytes, type, System.currentTimeMillis()});
            return response.newBuilder().body(ResponseBody.create(bytes, type)).build();
        }
        return response;
    }

    private Response cached(Request request, String key) {
        Object[] entry = CACHE.get(key);
        if (entry == null || System.currentTimeMillis() - (long) entry[2] > strategy.getCacheValidTime()) return null;
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create((byte[]) entry[0], (MediaType) entry[1])).build();
    }
}
