/*
 * Runnable carrying a listener, metadata, a frame number and an UnsafeWrapper whose concrete type
 * depends on kind. Kind 0 casts the wrapper to RequestFailure for ComboRequestListener.i, and any
 * other kind casts it to FrameMetadata for ComboRequestListener.g.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.FrameMetadata;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestFailure;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.UnsafeWrapper;

/**
 * ComboRequestListener 内带 RequestFailure 或 FrameMetadata 的回调任务。
 */
public final class UnsafeWrapperTask implements Runnable {

    public final int kind;
    public final Request.Listener listener;
    public final RequestMetadata metadata;
    public final long frameNumber;
    /**
     * The wrapper is stored as the common UnsafeWrapper type so one class can serve both cases;
     * the cast in run throws ClassCastException if the wrapper does not match kind.
     */
    public final UnsafeWrapper wrapper;

    public UnsafeWrapperTask(Request.Listener listener, RequestMetadata metadata, long frameNumber,
                             UnsafeWrapper wrapper, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.metadata = metadata;
        this.frameNumber = frameNumber;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ComboRequestListener.i(listener, metadata, frameNumber, (RequestFailure) wrapper);
                break;
            default:
                ComboRequestListener.g(listener, metadata, frameNumber, (FrameMetadata) wrapper);
                break;
        }
    }
}
