/*
 * Runnable that captures a container, a session, a request and a CaptureResult, and on run
 * forwards them to CameraCallbackMap.c for kind 0 or to CameraCallbackMap.m otherwise. All
 * captured values are final, so a task passes the same result each time it runs.
 */
package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;

/**
 * CameraCallbackMap 内带 CaptureResult 的回调任务。
 */
public final class CaptureResultTask implements Runnable {

    public final int kind;
    public final CameraUseCaseAdapter.CaptureCallbackContainer container;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final CaptureResult result;

    public CaptureResultTask(CameraUseCaseAdapter.CaptureCallbackContainer container,
                             CameraCaptureSession session, CaptureRequest request,
                             CaptureResult result, int kind) {
        this.kind = kind;
        this.container = container;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        // Every kind other than 0, including negative values, takes the second target.
        switch (kind) {
            case 0:
                CameraCallbackMap.c(container, session, request, result);
                break;
            default:
                CameraCallbackMap.m(container, session, request, result);
                break;
        }
    }
}
