package app.image.fetch;

import async.ContinuationHandle;

/**
 * A single load step. fetch takes a continuation handle and returns the result object.
 */
public interface Fetcher {
    Object fetch(ContinuationHandle continuation);
}
