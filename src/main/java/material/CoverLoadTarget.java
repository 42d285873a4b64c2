package material;

import app.sticker.DrawableSticker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvelix.newprint.editor.LabelEditorActivity;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.utils.MediaUtils;

/**
 * Loaded as a raw target, as the two modes get a Drawable and a Bitmap.
 * One target class serves two jobs picked by mode, and data and holder change type with it. Mode 0
 * holds a PhotoView and an optional MaterialPreviewHolder; mode 1 holds a path String and a
 * LabelEditorActivity.
 */
public final class CoverLoadTarget extends CustomTarget<Object> {

    // 0: preview image of a material, 1: image sticker for the label editor
    public final int mode;
    public final Object data;
    public final Object holder;


    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
        }
    }



    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {

        Object localData = data ;
        Object localHolder = holder ;

        switch (mode) {
            case 0: {

                Drawable drawable = (Drawable) resource;

                int width = drawable.getIntrinsicWidth();

                int height = drawable.getIntrinsicHeight();

                // Long images are cropped to fill the view, and other images are fitted whole
                // inside it.
                boolean isLongImage = MediaUtils.isLongImage(width, height);

                ((PhotoView) localData).setScaleType(isLongImage ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);

                ((PhotoView) localData).setImageDrawable(drawable);

                MaterialPreviewHolder holderRef = (MaterialPreviewHolder) localHolder ;

                // A null holder ends the chain. The cover load below passes null, so it shows its
                // image and starts nothing further.
                if (holderRef == null) return;

                String coverUrl = holderRef.material.getMedia().getCover();

                // Once the preview is shown, load the cover into the same view
                Glide.with(holderRef.adapter.getContext()).load(coverUrl).override(1000, 1000)
                        .into((CustomTarget) new CoverLoadTarget(holderRef.photoView, null));
                break;
            }
            case 1: {
                // The sticker gets its own mutable ARGB_8888 copy rather than the loaded bitmap. A
                // null or recycled copy drops the result.
                Bitmap mutableCopy = ((Bitmap) resource).copy(Bitmap.Config.ARGB_8888, true);

                if (mutableCopy == null || mutableCopy.isRecycled()) {
                    return;
                }

                LabelEditorActivity activity = (LabelEditorActivity) localHolder;
                // The first load adds a new sticker and remembers it as pending. Later loads swap
                // the bitmap and path on that sticker instead of adding another.
                if (activity.pendingSticker == null) {
                    DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), mutableCopy));

                    drawableSticker.picPath = (String) localData;

                    activity.stickerPanel.addSticker(drawableSticker);
                      activity.pendingSticker = drawableSticker;
                } else {
                    activity.stickerPanel.setPhotoStickerBitmap(mutableCopy, (String) localData, true);
                }
                break;
            }
        }

    }

    private final void setPlaceholder(Drawable drawable) { }

    private final void setErrorImage(Drawable drawable) { }

    public CoverLoadTarget(PhotoView photoView, MaterialPreviewHolder holder) {
        super();
        this.mode = 0;
        this.data = photoView;
        this.holder = holder;

    }

    public CoverLoadTarget(LabelEditorActivity activity, String picPath) {
        super();
        mode = 1;
        this.holder = activity;
        this.data = picPath;
    }
}
