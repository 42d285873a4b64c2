/*
 * Runnable carrying a request listener, its metadata, a frame number and a FrameInfo. On run it
 * passes all four to ComboRequestListener.c for kind 0 or to ComboRequestListener.j for every
 * other kind.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

/**
 * ComboRequestListener 内带 FrameInfo 的回调任务。
 */
public final class FrameInfoTask implements Runnable {

    /**
     * kind is fixed at construction, so each instance always calls the same target.
     */
    public final int kind;
    public final Request.Listener listener;
    public final RequestMetadata metadata;
    public final long frameNumber;
    public final FrameInfo frameInfo;

    public FrameInfoTask(Request.Listener listener, RequestMetadata metadata, long frameNumber,
                         FrameInfo frameInfo, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.metadata = metadata;
        this.frameNumber = frameNumber;
        this.frameInfo = frameInfo;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ComboRequestListener.c(listener, metadata, frameNumber, frameInfo);
                break;
            default:
                ComboRequestListener.j(listener, metadata, frameNumber, frameInfo);
                break;
        }
    }
}
