package crop.layout;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class CropBitmapInfo {
    public Bitmap bitmap;
    public float imgHeight;
    public float imgLeft;
    public float imgTop;
    public float imgWidth;
    public float pivotX;
    public float pivotY;

    /**
     * Maps a crop rect from view coordinates to bitmap pixels. The multiply and divide by the
     * bitmap size cancel, so left 110, transX 10 and scale 2 give imgLeft 50.
     */
    public final void mapToBitmap(RectF cropRect, Matrix matrix) {
        final float[] values = new float[9];
        matrix.getValues(values);
        final float transX = values[2];
        final float transY = values[5];
        final float scale = values[0];
        this.imgLeft = ((cropRect.left - transX) / (this.bitmap.getWidth() * scale)) * this.bitmap.getWidth();
        this.imgTop = ((cropRect.top - transY) / (this.bitmap.getHeight() * scale)) * this.bitmap.getHeight();
        this.imgWidth = cropRect.width() / scale;
        this.imgHeight = cropRect.height() / scale;
    }
}
