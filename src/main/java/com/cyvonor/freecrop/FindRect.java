/*
 * Declares static native entry points that take Android bitmaps and point arrays; the abstract
 * class holds no state, so callers use it only through the class.
 */
package com.cyvonor.freecrop;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

public abstract class FindRect {

    public static native void findRect(Bitmap bimap, Point[] rect);

    public static native void crop(Bitmap bitmap, PointF[] pointFs, Bitmap bitmapOut);

    public static native boolean isContourConvex(PointF[] pointFs);
}
