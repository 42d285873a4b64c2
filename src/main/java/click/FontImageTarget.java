package click;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/** Shows a font's preview image in its row of the font list. */
public final class FontImageTarget extends DrawableImageViewTarget {

    public FontImageTarget(ImageView view) {
        super(view);
    }
}
