// Replacement for RxHttp (not served): the cache modes the app names.
package rxhttp.wrapper.cahce;

/**
 * Only this mode exists in this stub; RxHttp's CacheMode also has others, such as ONLY_NETWORK and
 * ONLY_CACHE.
 */
public enum CacheMode {
    /** Ask the network first; read the cache only when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
