package app.net.request;

import app.cache4.CachePolicy;
import app.net.callback.DownloadCallback;
import httpclient.HttpClient;
import util.RequestUtils;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/** One GET request: its address, query parameters, cache mode and the callback it reports to. */
public class HttpRequest {
    /** The query parameters, each name with its values in the order added. */
    public static final class Params {
        public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    }

    public String baseUrl;
    public String requestUrl;
    public String cacheKey;
    public CachePolicy cacheMode;
    public DownloadCallback callback;
    public final Params params = new Params();

    public HttpRequest(String url) {
        this.baseUrl = url;
        this.requestUrl = url;
    }

    /** A new OkHttp call for this request (the query parameters added to the base address). */
    public Call getRawCall() {
        requestUrl = RequestUtils.buildUrlWithParams(baseUrl, params.urlParamsMap);
        Request request = new Request.Builder().url(requestUrl).get().build();
        return HttpClient.getClient().newCall(request);
    }
}
