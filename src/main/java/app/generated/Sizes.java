package app.generated;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.ranges.IntRange;

/** Size reads and conversions the screens share: dimens, dp, clamps, bitmap bytes. */
public final class Sizes {
    private Sizes() {
    }

    public static int dimenPx(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The inverse of dpToPx, rounded: what a dialog shows for a size the editor holds in px. */
    public static int pxToDp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** from until to (to excluded). */
    public static IntRange until(int from, int to) {
        return new IntRange(from, to - 1);
    }

    public static int byteCount(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    public static void loadInto(ImageView view, Object model) {
        Glide.with(view).load(model).into(view);
    }

    /** value in the given TypedValue unit (1 = dp) as px. */
    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
