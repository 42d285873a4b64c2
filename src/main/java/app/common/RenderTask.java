package app.common;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.tattoo.ai.OnBitmapResultListener;
import app.tattoo.ai.TattooLayoutParams;

import com.pelvelix.newprint.tattoo.TattooEditParam;
import com.pelvelix.newprint.tattoo.TattooImageFilterManager;

/**
 * The tattoo image-adjust task: renders {@link #bitmap} through the filter and adjustments in
 * {@link #request} with TattooImageFilterManager and hands the result to {@link #listener} on the
 * main thread. The request carries the adjust values under the shared layout names: fontIndex =
 * filter id, alignIndex = filter value, rowCount = brightness, marginLeft = contrast, marginTop =
 * grayscale, colorIndex = sharpen. As in TattooImageEditTask, a negative filter id leaves the
 * bitmap as it is.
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
        TattooLayoutParams p = (TattooLayoutParams) request;
        if (bitmap == null || p == null) {
            return null;
        }
        if (p.fontIndex < 0) {
            return bitmap;
        }
        TattooEditParam param = new TattooEditParam();
        param.filterId = p.fontIndex;
        param.filterValue = p.alignIndex;
        param.brightness = p.rowCount;
        param.contrast = p.marginLeft;
        param.grayscale = p.marginTop;
        param.sharpen = p.colorIndex;
        return TattooImageFilterManager.filter(bitmap, param);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
