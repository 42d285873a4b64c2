/*
 * Decoding happens in doInBackground, where any exception is printed and turned into null;
 * onPostExecute swaps a null result for the placeholder. A sampled load decodes twice: a
 * bounds-only pass that reads the image size, then the real decode with a power-of-two
 * inSampleSize. bitmapLoadListener must be set before the task finishes; while it is null the
 * result is dropped.
 */
package loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import options.ImageOptions;

import java.io.InputStream;

/**
 * Decodes one image (a file path, else a content uri) off the main thread, sampled down to about
 * reqWidth x reqHeight when sampled is set, and hands it to bitmapLoadListener on the main thread.
 * A failed decode hands over the placeholder instead.
 */
public class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

    public interface BitmapLoadListener {
        void onLoadFinished(Bitmap bitmap);
    }

    private final Context context;
    private final String path;
    private final ImageOptions options;
    private final Uri uri;
    private final boolean sampled;
    private final Bitmap placeholder;
    private final int reqWidth;
    private final int reqHeight;
    public BitmapLoadListener bitmapLoadListener;

    public BitmapLoadTask(Context context, String path, ImageOptions options, Uri uri, boolean sampled,
                          Bitmap placeholder, int reqWidth, int reqHeight) {
        this.context = context;
        this.path = path;
        this.options = options;
        this.uri = uri;
        this.sampled = sampled;
        this.placeholder = placeholder;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            if (options != null) {
                opts.inPreferredConfig = options.config;
            }
            // With sampling off or either requested size zero or less, the image decodes at full
            // size.
            if (sampled && reqWidth > 0 && reqHeight > 0) {
                opts.inJustDecodeBounds = true;
                // Only fills outWidth and outHeight; each decode call opens the file or uri
                // afresh, so the second pass reads from the start.
                decode(opts);
                // For example, a 4000x3000 image asked for at 1000x700: 2000x1500 fits, so 2;
                // 1000x750 fits, so 4; 500x375 doesn't, so the sample stays 4 and the result is
                // 1000x750.
                int sample = 1;
                // Halve until the next halving would drop below the requested size.
                while (opts.outWidth / (sample * 2) >= reqWidth && opts.outHeight / (sample * 2) >= reqHeight) {
                    sample *= 2;
                }
                opts.inJustDecodeBounds = false;
                opts.inSampleSize = sample;
            }
            return decode(opts);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap decode(BitmapFactory.Options opts) throws Exception {
        // A path wins over the uri; with neither, the result is null and the placeholder is shown.
        if (path != null) {
            return BitmapFactory.decodeFile(path, opts);
        }
        if (uri == null) {
            return null;
        }
        // The stream is closed after each decode, on success or on exception.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmapLoadListener != null) {
            // An image that could not be decoded, or a decode that threw, shows the placeholder,
            // which may itself be null.
            bitmapLoadListener.onLoadFinished(bitmap != null ? bitmap : placeholder);
        }
    }
}
