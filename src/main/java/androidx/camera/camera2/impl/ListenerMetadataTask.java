/*
 * Runnable holding a request listener and its metadata. On run it calls one of three
 * ComboRequestListener methods: h for kind 0, k for kind 1, and f for any other value.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

/**
 * ComboRequestListener 内只带 listener 与 metadata 的回调任务。
 */
public final class ListenerMetadataTask implements Runnable {

    /**
     * Values of 2 and above, as well as negative values, all select f.
     */
    public final int kind;
    public final Request.Listener listener;
    public final RequestMetadata metadata;

    public ListenerMetadataTask(Request.Listener listener, RequestMetadata metadata, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ComboRequestListener.h(listener, metadata);
                break;
            case 1:
                ComboRequestListener.k(listener, metadata);
                break;
            default:
                ComboRequestListener.f(listener, metadata);
                break;
        }
    }
}
