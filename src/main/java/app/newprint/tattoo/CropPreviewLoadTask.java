/*
 * Renders a crop preview for one tattoo image off the main thread and delivers it to a list row.
 * doInBackground passes the request's bitmap through the adapter's selected layout. onPostExecute
 * stores the result in the adapter's bitmap cache under the image name. It sets the bitmap on the
 * ImageView only when the view's tag still equals the requested item, so a recycled row is not
 * given another item's preview.
 */
package app.newprint.tattoo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.pelvelix.newprint.tattoo.adapter.CropTattooImagePreviewAdapter;
import com.yalantis.ucrop.util.DensityUtil;

import app.tattoo.ai.TattooPrintLayout;
import app.model3.NamedBitmap;
import app.document.ui.ResultHandler;

public final class CropPreviewLoadTask extends AsyncTask {
    public final CropTattooImagePreviewAdapter adapter;
    public final Context context;
    /**
     * Holds the cache owner, the requested NamedBitmap and the target ImageView; its arg is
     * compared with the view's tag.
     */
    public final ResultHandler holder;
    public final NamedBitmap request;

    public CropPreviewLoadTask(CropTattooImagePreviewAdapter adapter, Context context, NamedBitmap namedBitmap, ResultHandler resultHandler) {
        this.adapter = adapter;
        this.context = context;
        this.request = namedBitmap;
        this.holder = resultHandler;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        Bitmap bitmap = this.request.bitmap;
        bitmap.getHeight();
        bitmap.getWidth();
        DensityUtil.dip2px(this.context, 200.0f);
        TattooPrintLayout tattooPrintLayout = this.adapter.selectedLayer;
        // With no layout selected the result is null, and onPostExecute still caches that null
        // under the name.
        if (tattooPrintLayout != null) {
            return tattooPrintLayout.renderBitmap(bitmap, false);
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        super.onPostExecute(bitmap);
        ResultHandler resultHandler = this.holder;
        // A null handler means the rendered bitmap is neither cached nor shown.
        if (resultHandler != null) {
            ((CropTattooImagePreviewAdapter) resultHandler.target).bitmapCache.put(((NamedBitmap) resultHandler.arg).name, bitmap);
            ImageView imageView = (ImageView) resultHandler.extra;
            NamedBitmap namedBitmap = (NamedBitmap) imageView.getTag();
            // Only show the result if the view still belongs to the same item
            if (namedBitmap != null && namedBitmap.equals(resultHandler.arg)) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
