package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.AsyncTask;

import app.tattoo.ai.OnBitmapResultListener;
import app.tattoo.ai.TattooLayoutParams;

/**
 * The tattoo image-adjust task: renders {@link #bitmap} through the filter and the adjustments
 * in {@link #request} and hands the result to {@link #listener} on the main thread.
 * The request's fields carry the adjust values under the layout names the screens share:
 * fontIndex = filter id, alignIndex = filter value, rowCount = brightness, marginLeft = contrast
 * (50 neutral), marginTop = saturation (50 neutral, 0 grayscale), colorIndex = sharpen.
 * Filter ids follow the filter lists: 0 original, 1 gray, 2 binary, 7..10 the four gammas,
 * 11 the fixed "realistic" look (its values are set by the caller), anything else as original.
 * The steps are plain pixel work (no native library), the ones the OpenCV helpers name
 * (gray, threshold, gamma, unsharp).
 */
public final class RenderTask extends AsyncTask<Void, Void, Bitmap> {
    public Bitmap bitmap;
    public Object request;
    public OnBitmapResultListener listener;

    public RenderTask(TattooLayoutParams params) {
        this.request = params;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        return render(bitmap, (TattooLayoutParams) request);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public static Bitmap render(Bitmap source, TattooLayoutParams p) {
        if (source == null) {
            return null;
        }
        if (p == null) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap out = adjust(source, p.rowCount, p.marginLeft, p.marginTop);
        switch (p.fontIndex) {
            case 1:
            case 11:
                out = adjust(out, 0, 50, 0);
                break;
            case 2:
                out = threshold(out, p.alignIndex < 0 ? 128 : p.alignIndex * 255 / 100);
                break;
            case 8:
                out = gamma(out, 0.5f);
                break;
            case 7:
                out = gamma(out, 0.8f);
                break;
            case 10:
                out = gamma(out, 1.5f);
                break;
            case 9:
                out = gamma(out, 2.0f);
                break;
            default:
                break;
        }
        if (p.colorIndex > 0) {
            out = sharpen(out, p.colorIndex / 100f);
        }
        return out;
    }

    /** brightness is an offset (-100..100), contrast and saturation are 0..100 with 50 neutral. */
    static Bitmap adjust(Bitmap src, int brightness, int contrast, int saturation) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(Math.max(0, saturation) / 50f);
        float scale = Math.max(0, contrast) / 50f;
        // Contrast pivots around mid-grey; the brightness offset is added after it.
        float offset = 128f * (1f - scale) + brightness * 1.275f;
        ColorMatrix contrastMatrix = new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
        cm.postConcat(contrastMatrix);
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    private static int luma(int c) {
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    static Bitmap threshold(Bitmap src, int level) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int v = luma(px[i]) < level ? 0 : 255;
            px[i] = Color.argb(Color.alpha(px[i]), v, v, v);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Gray, then each level raised to 1 / gamma (gamma 2 maps 64 to 128), as gammaTattoo does. */
    static Bitmap gamma(Bitmap src, float gamma) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = Math.round((float) Math.pow(i / 255f, 1f / gamma) * 255f);
        }
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int v = table[luma(px[i])];
            px[i] = Color.argb(Color.alpha(px[i]), v, v, v);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Unsharp mask with a 3x3 box blur: out = in + strength * (in - blur). */
    static Bitmap sharpen(Bitmap src, float strength) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = in.clone();
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int r = 0, g = 0, b = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int c = in[(y + dy) * w + x + dx];
                        r += Color.red(c);
                        g += Color.green(c);
                        b += Color.blue(c);
                    }
                }
                int c = in[y * w + x];
                out[y * w + x] = Color.argb(Color.alpha(c),
                        clamp(Color.red(c) + strength * (Color.red(c) - r / 9f)),
                        clamp(Color.green(c) + strength * (Color.green(c) - g / 9f)),
                        clamp(Color.blue(c) + strength * (Color.blue(c) - b / 9f)));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float v) {
        return Math.min(255, Math.max(0, Math.round(v)));
    }
}
