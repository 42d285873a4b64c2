/*
 * Builds and keeps one Retrofit-backed ApiService, configured from static URL, token, language and
 * version fields. getInstance creates the instance lazily. The constructor reads the app version,
 * then newRetrofit builds an OkHttpClient whose HeaderInterceptor sends each call through
 * applyHeadersAndProceed. TOKEN and language are read at request time, so changes to them apply to
 * the next request. URL changes take effect only when a new instance is built, which resetUrl
 * forces by clearing the singleton.
 */
package com.dorvivia.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dorvivia.api.util.HttpsUtil;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    public static final String TAG = "Api";
    public static final String TICKET_URL = "https://api.website.example";
    public static String ROOT_URL = "";
    /**
     * Passed to Retrofit when an instance is built, so it must already hold a valid absolute URL
     * by then; Retrofit rejects an empty or unparsable base URL.
     */
    public static String baseUrl = "";
    /**
     * While non-empty, sent on each request as Authorization with TOKEN_TAG in front; it is read
     * per request, so updating it needs no rebuild.
     */
    public static String TOKEN = "";
    public static String TOKEN_TAG = "Bearer ";
    public static final int CONNECT_TIME_OUT = 60000;
    public static final int READ_TIME_OUT = 60000;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile Api api;
    private static String language;
    private Retrofit mRetrofit;
    private final ApiService apiService;
    /**
     * Holds the client from the most recent newRetrofit call; each rebuild replaces it.
     */
    public static OkHttpClient builder;
    private static String appVersionName;
    private static String appVersionCode;
    /**
     * Shared across rebuilds, so successive clients reuse one on-disk cache instead of each
     * opening its own.
     */
    private static Cache responseCache;

    static {
        // Default language for the lang header and query parameter until setLanguage changes it.
        language = "zh";
        appVersionName = "";
        appVersionCode = "";
    }

    public Api(Context context) {
        this.mRetrofit = null;
        // Version strings are read only while empty, so a failed read is tried again on the next
        // construction.
        if (TextUtils.isEmpty(appVersionName) || TextUtils.isEmpty(appVersionCode)) {
            readAppVersion(context);
        }
        this.mRetrofit = newRetrofit(context);
        this.apiService = this.mRetrofit.create(ApiService.class);
    }

    // Lets the interceptor pass on checked exceptions without declaring them.
    public static Response proceedWithHeaders(Interceptor.Chain chain) {
        try {
            return applyHeadersAndProceed(chain);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static ApiService getApiService(Context context) {
        return getInstance(context).apiService;
    }

    public static Api getInstance(Context context) {
        if (api == null) {
            synchronized (Api.class) {
                if (api == null) {
                    api = new Api(context);
                }
            }
        }
        return api;
    }

    public static String getLanguage() {
        return language;
    }


    /**
     * Does not discard the current instance, so it only affects instances built afterwards; call
     * it before the first getInstance.
     */
    public static void initUrl(String root, String s) {
        ROOT_URL = root;
        baseUrl = s;
    }


    /**
     * Clearing api makes the next getInstance build a new Retrofit with the new base URL; callers
     * already holding an ApiService keep the old one.
     */
    public static void resetUrl(String root, String base) {
        ROOT_URL = root;
        baseUrl = base;
        api = null;
    }

    private static Response applyHeadersAndProceed(Interceptor.Chain chain) throws IOException {
        // A lang header already on the request wins; this local shadows the static field, hence
        // Api.language below.
        String language = chain.request().headers().get("lang");
        Request.Builder cacheControl = chain.request().newBuilder().addHeader("Content-Type", "application/json;charset=utf-8").addHeader("Connection", "Keep-Alive").addHeader("appName", "SampleApp").addHeader("Accept", "*/*").addHeader("user-agent", "Android");
        cacheControl.addHeader("X-Api-Version", "2");
        if (!TextUtils.isEmpty(appVersionName)) {
            cacheControl.addHeader("appVersionName", appVersionName);
        }
        if (!TextUtils.isEmpty(appVersionCode)) {
            cacheControl.addHeader("appVersionCode", appVersionCode);
        }
        if (language == null && !TextUtils.isEmpty(Api.language)) {
            cacheControl.addHeader("lang", Api.language);
        }
        if (!TextUtils.isEmpty(TOKEN)) {
            cacheControl.addHeader("Authorization", TOKEN_TAG + TOKEN);
        }
        Request request = cacheControl.build();
        HttpUrl.Builder addQueryParameter = request.url().newBuilder();
        // GET requests without a lang query parameter get one appended, e.g. GET /items becomes
        // /items?lang=zh with the default language; other methods keep their URL.
        if (request.method().equals("GET") && request.url().queryParameter("lang") == null) {
            addQueryParameter.addQueryParameter("lang", Api.language);
        }
        request = request.newBuilder().url(addQueryParameter.build()).build();
        // Paths ending in /all2pdf_v2 get 600000 ms (ten-minute) read and write timeouts for this
        // call only, instead of the client's 60-second read timeout.
        if (request.url().encodedPath().endsWith("/all2pdf_v2")) {
            chain = chain.withReadTimeout(600000, TimeUnit.MILLISECONDS).withWriteTimeout(600000, TimeUnit.MILLISECONDS);
        }
        Response proceed = chain.proceed(request);
        Headers headers = proceed.headers();
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            headers.get(headers.name(i));
        }
        return proceed;
    }

    private Retrofit newRetrofit(Context context) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        if ("debug".equals("release")) {
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        }
        Cache cache = getResponseCache(context);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        // addInterceptor registers an application interceptor, so the headers are added once per
        // call, before the cache and network layers see the request.
        builder = new OkHttpClient.Builder().readTimeout(60000L, TimeUnit.MILLISECONDS).connectTimeout(60000L, TimeUnit.MILLISECONDS).addInterceptor(headerInterceptor).cache(cache).hostnameVerifier(HttpsUtil.getHostnameVerifier()).sslSocketFactory(HttpsUtil.initSSLSocketFactory(), HttpsUtil.initTrustManager()).build();
        Retrofit.Builder addCallAdapterFactory = new Retrofit.Builder().client(builder).addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // Dates use the pattern yyyy-MM-dd HH:mm:ssZ, and serializeNulls writes null fields into
        // JSON bodies instead of dropping them.
        Converter.Factory create = GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ssZ").serializeNulls().create());
        addCallAdapterFactory.addConverterFactory(create);
        addCallAdapterFactory.baseUrl(baseUrl);
        return addCallAdapterFactory.build();
    }

    private static synchronized Cache getResponseCache(Context context) {
        if (responseCache == null) {
            // 104857600 bytes is 100 × 1024 × 1024, a 100 MiB limit, kept in a response folder
            // under the app cache directory.
            responseCache = new Cache(new File(context.getApplicationContext().getCacheDir(), "response"), 104857600L);
        }
        return responseCache;
    }

    private static void readAppVersion(Context context) {
        try {
            // If this throws, the fields stay as they were (empty), and the version headers are
            // then left off requests.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (TextUtils.isEmpty(appVersionName)) {
                appVersionName = packageInfo.versionName == null ? "" : packageInfo.versionName;
            }
            if (TextUtils.isEmpty(appVersionCode)) {
                // versionCode is an int turned into text, e.g. 42 becomes "42".
                appVersionCode = String.valueOf(packageInfo.versionCode);
            }
        } catch (Exception e) {
        }
    }

    public static void setLanguage(String language) {
        Api.language = language;
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original Throwable is rethrown
     * unchanged; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
