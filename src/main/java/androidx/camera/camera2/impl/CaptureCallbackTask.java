/*
 * Runnable that captures a capture callback container, a session, a request and two longs. On run
 * it passes all of them to CameraCallbackMap.a for kind 0 or to CameraCallbackMap.h for any other
 * kind.
 */
package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;

/**
 * CameraCallbackMap 内带两个 long 参数的回调任务。
 */
public final class CaptureCallbackTask implements Runnable {

    public final int kind;
    public final CameraUseCaseAdapter.CaptureCallbackContainer container;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    /**
     * frameNumber and timestamp are passed in this order to both targets; because both are long,
     * swapping them at construction compiles without error.
     */
    public final long frameNumber;
    public final long timestamp;

    public CaptureCallbackTask(CameraUseCaseAdapter.CaptureCallbackContainer container,
                               CameraCaptureSession session, CaptureRequest request,
                               long frameNumber, long timestamp, int kind) {
        this.kind = kind;
        this.container = container;
        this.session = session;
        this.request = request;
        this.frameNumber = frameNumber;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                CameraCallbackMap.a(container, session, request, frameNumber, timestamp);
                break;
            default:
                CameraCallbackMap.h(container, session, request, frameNumber, timestamp);
                break;
        }
    }
}
