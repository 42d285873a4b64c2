package app.image.fetch;

import image.request.ImageOptions;

/**
 * Creates the Fetcher that loads the given data under the given options.
 */
public interface FetcherFactory {
    Fetcher createFetcher(Object data, ImageOptions options);
}
