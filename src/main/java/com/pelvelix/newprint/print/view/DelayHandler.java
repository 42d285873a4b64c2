package com.pelvelix.newprint.print.view;

import app.tattoo.ai.TattooEditCallback;

import org.opencv.algorithm.OpenCVUtils;

/**
 * A step posted with a delay on a view; kind picks the step and owner is the callback it works
 * for. Kinds not handled here belong to other screens and are added with them.
 */
public final class DelayHandler implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                // OpenCV failed to load for the tattoo page editor: the load is tried again with
                // the same callback, whose filters need OpenCV ready.
                TattooEditCallback callback = (TattooEditCallback) owner;
                OpenCVUtils.getInstance().initOpenCV(callback.activity, callback);
                break;
            }
            default:
                break;
        }
    }
}
