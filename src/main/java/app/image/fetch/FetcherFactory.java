/*
 * Contract for building a Fetcher from a data object and load options.
 */
package app.image.fetch;

import coil.request.Options;

public interface FetcherFactory {
    Fetcher createFetcher(Object data, Options options);
}
