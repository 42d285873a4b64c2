package helper;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.pelvelix.newprint.template.adapter.TemplateAdapter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Scales a template cover to the adapter's column width, keeping its aspect ratio, so covers of
 * any size line up in the grid. A column width of 0 (not yet measured) leaves the cover as it is.
 */
public final class ScaleToWidthTransformation extends BitmapTransformation {
    private static final String ID = "helper.ScaleToWidthTransformation";
    public final TemplateAdapter adapter;

    public ScaleToWidthTransformation(TemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = adapter.columnWidth;
        if (width <= 0 || toTransform.getWidth() == width) {
            return toTransform;
        }
        int height = Math.max(1, Math.round(toTransform.getHeight() * (width / (float) toTransform.getWidth())));
        return Bitmap.createScaledBitmap(toTransform, width, height, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + adapter.columnWidth).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScaleToWidthTransformation
                && ((ScaleToWidthTransformation) o).adapter.columnWidth == adapter.columnWidth;
    }

    @Override
    public int hashCode() {
        return (ID + adapter.columnWidth).hashCode();
    }
}
