// Stand-in for RxHttp's CacheStrategy: a request's cache key, valid time and mode.
package rxhttp.wrapper.cahce;

public class CacheStrategy {
    private String cacheKey;
    private long cacheValidTime = Long.MAX_VALUE;
    private CacheMode cacheMode = CacheMode.ONLY_NETWORK;

    public String getCacheKey() { return cacheKey; }
    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
    public long getCacheValidTime() { return cacheValidTime; }
    public void setCacheValidTime(long cacheValidTime) { this.cacheValidTime = cacheValidTime; }
    public CacheMode getCacheMode() { return cacheMode; }
    public void setCacheMode(CacheMode cacheMode) { this.cacheMode = cacheMode; }
}
