/*
 * Singleton holding one shared Paint that smooths edges and filters bitmaps when drawing them.
 */
package app.cache;

import android.graphics.Paint;

public final class PaintHolder {
   public static final PaintHolder INSTANCE = new PaintHolder();
   // ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG
   public static final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
}
