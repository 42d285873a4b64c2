package app.newprint.tattoo;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.tattoo.ai.OnBitmapResultListener;

/**
 * Puts a filtered bitmap into its ImageView. Both kinds set the image the same way.
 */
public final class FilterImageResultListener implements OnBitmapResultListener {
    public final int kind;
    public final ImageView view;

    public FilterImageResultListener(ImageView imageView, int kind) {
        this.kind = kind;
        this.view = imageView;
    }

    @Override // app.tattoo.ai.OnBitmapResultListener
    public final void onResult(Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                this.view.setImageBitmap(bitmap);
                return;
            default:
                this.view.setImageBitmap(bitmap);
                return;
        }
    }
}
