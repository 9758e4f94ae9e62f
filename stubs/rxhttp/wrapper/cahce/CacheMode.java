// Stand-in for RxHttp's CacheMode (package name spelt as in the library).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK, ONLY_CACHE, NETWORK_SUCCESS_WRITE_CACHE, READ_CACHE_FAILED_REQUEST_NETWORK, REQUEST_NETWORK_FAILED_READ_CACHE
}
