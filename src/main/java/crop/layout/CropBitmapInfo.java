package crop.layout;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class CropBitmapInfo {
    public Bitmap bitmap;
    public float pbottomRightY;
    public float pleftX;
    public float pleftY;
    public float pbottomRightX;
    public float xPivot;
    public float yPivot;

    /**
     * Maps a crop rect from view coordinates to bitmap pixels. The multiply and divide by the
     * bitmap size cancel, so left 110, transX 10 and scale 2 give pleftX 50.
     */
    public final void convertBoxPoints(RectF cropRect, Matrix matrix) {
        final float[] values = new float[9];
        matrix.getValues(values);
        final float transX = values[2];
        final float transY = values[5];
        final float scale = values[0];
        this.pleftX = ((cropRect.left - transX) / (this.bitmap.getWidth() * scale)) * this.bitmap.getWidth();
        this.pleftY = ((cropRect.top - transY) / (this.bitmap.getHeight() * scale)) * this.bitmap.getHeight();
        this.pbottomRightX = cropRect.width() / scale;
        this.pbottomRightY = cropRect.height() / scale;
    }
}
