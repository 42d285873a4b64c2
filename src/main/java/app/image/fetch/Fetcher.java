package app.image.fetch;

import kotlin.coroutines.Continuation;

/**
 * A single load step. fetch takes the coroutine continuation and returns the result object.
 */
public interface Fetcher {
    Object fetch(Continuation<?> continuation);
}
