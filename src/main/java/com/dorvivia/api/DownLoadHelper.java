/*
 * Downloads a URL to a file, either asynchronously with progress callbacks or synchronously,
 * returning the saved path. The asynchronous method builds an HttpRequest and attaches a
 * FileDownloadConverter given a temporary file name, which on success is renamed to the requested
 * name. It then wraps the request in a CachedCall chosen by its cache mode and submits a
 * DispatchTask. The synchronous method runs the raw call on the calling thread and streams the
 * body into the target directory, refusing names that resolve outside it.
 */
package com.dorvivia.api;

import android.os.Environment;
import android.text.TextUtils;


import app.cache4.CachePolicy;
import cachestore.CacheStore;
import call.CachedCall;
import app.net.callback.FileDownloadConverter;
import app.dispatch2.DispatchTask;
import httpclient.HttpClient;
import app.net.request.HttpRequest;
import util.RequestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

import okhttp3.Response;
import okhttp3.ResponseBody;


import v4.TransferProgress;
import v4.HttpResult;

public class DownLoadHelper {

    /**
     * Receives download events; onProgress passes the current size, total size and fraction from
     * TransferProgress.
     */
    public interface Callback {

        void onError(int code, String msg);

        void onProgress(long current, long total, float progress);

        void onSuccess(File file);
    }

    static public void download(String url, String downloadDir, String fileName, Callback callback) {
        // An empty URL returns without invoking the callback at all.
        if (TextUtils.isEmpty(url)) return;
        String tempFileName = app.generated.StringJoins.concat(fileName, "temp");
        HttpRequest request = HttpClient.newRequest(url);
        request.requestUrl = url;
        FileDownloadConverter converter = new FileDownloadConverter(downloadDir, tempFileName) {
            @Override
            public void downloadProgress(TransferProgress progress) {
                if (callback != null) {
                    callback.onProgress(progress.currentSize, progress.totalSize, progress.fraction);
                }
            }

            @Override
            public void onError(HttpResult response) {
                if (callback != null) {
                    // Without a raw response the code is -1 and the message null.
                    callback.onError(response.rawResponse == null ? -1 : response.rawResponse.code(), response.rawResponse == null ? null : response.rawResponse.message());
                }
            }

            @Override
            public void onSuccess(HttpResult response) {
                if (callback != null) {
                    File file = (File) response.body;
                    // The File passed to onSuccess is the final name under downloadDir, not the
                    // temporary one.
                    File renameFile = new File(downloadDir, fileName);
                    file.renameTo(renameFile);
                    callback.onSuccess(renameFile);
                }
            }
        };
        request.callback = converter;
        CachedCall cachedCall;
        // Each cache mode maps to a CachedCall type: DEFAULT 0, FIRST_CACHE_THEN_REQUEST 1,
        // NO_CACHE 2, IF_NONE_CACHE_REQUEST 3, REQUEST_FAILED_READ_CACHE 4; any other mode leaves
        // null, which checkNotNull rejects.
        switch (request.cacheMode) {
            case DEFAULT:
                cachedCall = new CachedCall(request, 0);
                break;
            case NO_CACHE:
                cachedCall = new CachedCall(request, 2);
                break;
            case IF_NONE_CACHE_REQUEST:
                cachedCall = new CachedCall(request, 3);
                break;
            case FIRST_CACHE_THEN_REQUEST:
                cachedCall = new CachedCall(request, 1);
                break;
            case REQUEST_FAILED_READ_CACHE:
                cachedCall = new CachedCall(request, 4);
                break;
            default:
                cachedCall = null;
                break;
        }
        RequestUtils.checkNotNull(cachedCall, "policy == null");
        HttpRequest callRequest = cachedCall.request;
        // A missing cache key is built from the base URL plus the URL parameters, so requests with
        // the same URL and parameters share a key.
        if (callRequest.cacheKey == null) {
            LinkedHashMap urlParams = callRequest.params.urlParamsMap;
            String cacheKey = RequestUtils.buildUrlWithParams(callRequest.baseUrl, urlParams);
            RequestUtils.checkNotNull(cacheKey, "cacheKey == null");
            callRequest.cacheKey = cacheKey;
        }
        // A missing cache mode is treated as NO_CACHE.
        if (callRequest.cacheMode == null) {
            callRequest.cacheMode = CachePolicy.NO_CACHE;
        }
        if (callRequest.cacheMode != CachePolicy.NO_CACHE) {
            int cacheState = CacheStore.current;
            throw null;
        }
        // Types 0 to 3 submit DispatchTask codes 25 to 28 and any other type 29; each branch first
        // sets the converter as the call's callback.
        switch (cachedCall.type) {
            case 0:
                cachedCall.callback = converter;
                CachedCall.submit(new DispatchTask(cachedCall, 25));
                break;
            case 1:
                cachedCall.callback = converter;
                CachedCall.submit(new DispatchTask(cachedCall, 26));
                break;
            case 2:
                cachedCall.callback = converter;
                CachedCall.submit(new DispatchTask(cachedCall, 27));
                break;
            case 3:
                cachedCall.callback = converter;
                CachedCall.submit(new DispatchTask(cachedCall, 28));
                break;
            default:
                cachedCall.callback = converter;
                CachedCall.submit(new DispatchTask(cachedCall, 29));
                break;
        }
    }



    /**
     * Blocks the calling thread on execute, so it must run off the Android main thread. Returns
     * the absolute path, or null for an empty URL, a missing body, a name resolving outside the
     * directory, or an IOException.
     */
    static public String download(String url, String downloadDir, String filename) {
        InputStream is = null;
        byte[] buf = new byte[8192];
        int len;
        FileOutputStream fos = null;
        Response response = null;
        try {
            if (TextUtils.isEmpty(url)) return null;
            HttpRequest request = HttpClient.newRequest(url);
            request.requestUrl = url;
            response = request.getRawCall().execute();
            // The default directory is download under external storage, with a trailing separator.
            if (TextUtils.isEmpty(downloadDir)) {
                downloadDir = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
            }
            if (TextUtils.isEmpty(filename)) {
                // Without a filename, RequestUtils derives one from the response and the URL.
                filename = RequestUtils.getFileName(response, url);
            }
            File downloadDirFile = new File(downloadDir);
            // A path that exists but is not a directory is deleted and recreated as a directory.
            if (!downloadDirFile.exists()) {
                downloadDirFile.mkdirs();
            } else if (!downloadDirFile.isDirectory()) {
                downloadDirFile.delete();
                downloadDirFile.mkdirs();
            }
            File saveFile = new File(downloadDirFile, filename);
            // Checked before the file is created, so a name such as ../x is refused instead of
            // written outside downloadDir.
            if (!isInsideDir(downloadDirFile, saveFile)) return null;
            // Any existing file of that name is replaced.
            com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(saveFile);
            ResponseBody body = response.body();
            if (body == null) return null;
            is = body.byteStream();
            fos = new FileOutputStream(saveFile);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            String path = saveFile.getAbsolutePath();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            com.blankj.utilcode.util.CloseUtils.closeIOQuietly(is);
            com.blankj.utilcode.util.CloseUtils.closeIOQuietly(fos);
            com.blankj.utilcode.util.CloseUtils.closeIOQuietly(response);
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments; the trailing separator stops a sibling
     * such as /data/dl2/f from matching the base /data/dl.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }
}
