package com.google.zxing.decode.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * The scan screen's camera geometry: the framing rect is the centred square the viewfinder cuts
 * out of its mask and in which codes are read, 5/8 of the screen's shorter side.
 */
public class CameraManager {
    private final Context context;
    private Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - side) / 2;
            int top = (metrics.heightPixels - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
