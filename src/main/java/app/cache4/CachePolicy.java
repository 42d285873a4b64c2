/*
 * Declares five named cache policy constants that carry no fields or behaviour.
 */
package app.cache4;

public enum CachePolicy {
    DEFAULT,
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE,
    IF_NONE_CACHE_REQUEST,
    FIRST_CACHE_THEN_REQUEST;

    CachePolicy() {
    }

}
