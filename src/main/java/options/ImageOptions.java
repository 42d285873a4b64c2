package options;

import android.graphics.Bitmap;

/**
 * How a preview image is decoded: the pixel format of the decoded bitmap.
 */
public class ImageOptions {
    public Bitmap.Config config = Bitmap.Config.ARGB_8888;
}
