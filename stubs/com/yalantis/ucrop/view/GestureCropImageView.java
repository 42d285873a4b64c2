package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.OutputStream;

/**
 * Stand-in for the uCrop fork's crop image view (not served). The crop is the largest centred
 * area of the (rotated) picture with the target aspect ratio, width / height; 0 keeps the whole
 * picture. There are no touch gestures.
 */
public class GestureCropImageView extends ImageView {
    private Bitmap source;
    private Uri outputUri;
    private float targetAspectRatio;
    private float rotation;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Reads the picture from input (if any); the crop is later written to output. An unreadable
     * picture leaves none, and cropAndSaveImage then reports a failure.
     */
    public void setImageUri(Uri input, Uri output) {
        this.outputUri = output;
        if (input != null) {
            try (java.io.InputStream in = getContext().getContentResolver().openInputStream(input)) {
                setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (java.io.IOException | SecurityException e) {
                setImageBitmap(null);
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        rotation = 0;
        super.setImageBitmap(bitmap);
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
    }

    public void postRotate(float degrees) {
        rotation = (rotation + degrees) % 360;
        super.setImageBitmap(rotated());
    }

    public void setImageToWrapCropBounds() {
        invalidate();
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setRotateEnabled(boolean enabled) {
    }

    public void setMaxScaleMultiplier(float multiplier) {
    }

    public void setMaxBitmapSize(int size) {
    }

    /** Writes the crop to the output Uri and reports where it lay in the picture. */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        if (source == null || outputUri == null) {
            callback.onCropFailure(new IllegalStateException("no image to crop"));
            return;
        }
        Bitmap picture = rotated();
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (targetAspectRatio > 0) {
            if (width / (float) height > targetAspectRatio) {
                width = Math.round(height * targetAspectRatio);
            } else {
                height = Math.round(width / targetAspectRatio);
            }
        }
        int left = (picture.getWidth() - width) / 2;
        int top = (picture.getHeight() - height) / 2;
        Bitmap crop = Bitmap.createBitmap(picture, left, top, width, height);
        try (OutputStream out = getContext().getContentResolver().openOutputStream(outputUri)) {
            crop.compress(format, quality, out);
        } catch (Exception e) {
            callback.onCropFailure(e);
            return;
        }
        callback.onBitmapCropped(outputUri, left, top, width, height);
    }

    private Bitmap rotated() {
        if (rotation == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
