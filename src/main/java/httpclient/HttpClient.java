package httpclient;

import app.cache4.CachePolicy;
import app.net.request.HttpRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The download client: one shared OkHttpClient and the GET requests built on it. */
public final class HttpClient {
    private static final long TIMEOUT_MS = 60_000;

    private static volatile OkHttpClient client;

    private HttpClient() {
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClient.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    /** A GET of url; downloads are never cached, so the request starts with NO_CACHE. */
    public static HttpRequest newRequest(String url) {
        HttpRequest request = new HttpRequest(url);
        request.cacheMode = CachePolicy.NO_CACHE;
        return request;
    }
}
