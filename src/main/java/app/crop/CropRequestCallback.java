package app.crop;

import android.content.Intent;

import app.result.ActivityResultListener;

/**
 * FreeCropActivity's result for a crop request. Nothing in the project creates a request or reads
 * its cropped image yet, so the result is kept on the callback for whoever asked.
 */
public final class CropRequestCallback implements ActivityResultListener {
    public final Object request;
    public final int kind;
    public Intent result;

    public CropRequestCallback(Object request) {
        this(request, 0);
    }

    public CropRequestCallback(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onResultOK(Intent data) {
        this.result = data;
    }

    @Override
    public void onResultCanceled(Intent data) {
        this.result = null;
    }
}
