/*
 * Download lifecycle callbacks: subclasses must implement onSuccess, onError and downloadProgress.
 * The start, cache, finish and upload-progress hooks default to doing nothing.
 */
package app.net.callback;

import app.net.request.HttpRequest;

import response.converter.ResponseConverter;

import v4.HttpResult;
import v4.TransferProgress;

public abstract class DownloadCallback implements ResponseConverter {

    public void onStart(HttpRequest request) {
    }

    public void onCacheSuccess(HttpResult response) {
    }

    public abstract void onSuccess(HttpResult response);


    public abstract void onError(HttpResult response);

    public void onFinish() {
    }

    public void uploadProgress(TransferProgress progress) {
    }

    public abstract void downloadProgress(TransferProgress progress);
}
