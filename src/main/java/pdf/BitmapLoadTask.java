package pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.document.ui.ResultHandler;
import com.pelvelix.newprint.shippingpdf.adapter.CropPdfImagePreviewAdapter;
import com.pelvelix.newprint.shippingpdf.view.croplayout.CropBitmapView;

import java.util.Objects;

/**
 * Decodes one page image of a shipping-label PDF for its preview cell off the main thread. The
 * result goes into the adapter's bitmap cache under the page path, and onto the cell's view while
 * the view is still bound to that path (its tag). mode and loadFlag are the adapter's settings at
 * the time the load started.
 */
public final class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    public Context context;
    public String path;
    public int mode;
    public boolean loadFlag;
    /** target: the adapter, arg: the page path, extra: the preview view. */
    public ResultHandler callback;

    @Override
    protected Bitmap doInBackground(String... params) {
        return CropBitmapView.decodeSampledBitmap(path);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null || callback == null) {
            return;
        }
        ((CropPdfImagePreviewAdapter) callback.target).bitmapMap.put(callback.arg, bitmap);
        ImageView view = (ImageView) callback.extra;
        if (Objects.equals(view.getTag(), callback.arg)) {
            view.setImageBitmap(bitmap);
        }
    }
}
