/*
 * Holds the scale and offsets for the crop image. applyTransform turns them into a matrix, passes
 * it to the crop view to constrain, then redraws the crop rect to match. The animator listener
 * writes one field and calls applyTransform on each frame.
 */
package crop.layout;

import android.animation.AnimatorSet;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.pelvelix.newprint.shippingpdf.view.croplayout.CropBitmapView;

public final class CropTransformState {
    public float maxScale;
    public float offsetX;
    public float offsetY;
    public float scale;
    public float minScale;
    public CropViewHolder viewHolder;
    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public AnimatorSet animatorSet = null;

    public static void applyTransform(CropTransformState state) {
        state.getClass();
        // Order matters: a point x maps to (x + translateX) * scale + offsetX, so translate 10,
        // scale 2 and offset 5 send 0 to 25.
        Matrix matrix = new Matrix();
        matrix.postTranslate(state.translateX, state.translateY);
        float scale = state.scale;
        matrix.postScale(scale, scale);
        matrix.postTranslate(state.offsetX, state.offsetY);
        CropViewHolder viewHolder = state.viewHolder;
        if (viewHolder != null) {
            final CropBitmapView view = viewHolder.cropView;
            view.constrainMatrix(matrix);
            final float[] matrixValues = new float[9];
            view.matrix.getValues(matrixValues);
            final float transX = matrixValues[2];
            final float transY = matrixValues[5];
            final float matrixScale = matrixValues[0];
            // Maps the stored bitmap-pixel crop box back to view coordinates, the inverse of
            // convertBoxPoints: pleftX 50, scale 2 and transX 10 give left 110.
            final CropBitmapInfo info = view.imageState;
            final float scaledLeft = info.pleftX * matrixScale;
            final float scaledTop = info.pleftY * matrixScale;
            final float scaledWidth = info.pbottomRightX * matrixScale;
            final float scaledHeight = info.pbottomRightY * matrixScale;
            final RectF displayRect = new RectF(scaledLeft, scaledTop, scaledLeft + scaledWidth, scaledTop + scaledHeight);
            displayRect.offset(transX, transY);
            displayRect.toString();
            view.cropState.clampRect(displayRect);
        }
    }
}
