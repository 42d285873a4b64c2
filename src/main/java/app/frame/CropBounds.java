/*
 * Holds mutable geometry for drawing a scaled image inside a clipped view: image size, view size,
 * scale and top-left offsets. StickerAutoHeightCrop.draw reads these fields, and clampOffsets
 * keeps the offsets consistent with them.
 */
package app.frame;

public final class CropBounds {
    public float cropLeft;
    public float cropScale;
    public float cropTop;
    public float offsetX;
    public float offsetY;
    public float pivotX;
    public float pivotY;
    public float rotation;
    public float scale;
    public int imageHeight;
    public int imageWidth;
    public float viewHeight;
    public float viewWidth;

    // Centers the scaled image when it fits, otherwise keeps the offsets inside the view.
    public final void clampOffsets() {
        float minOffsetY;
        float f = this.scale;
        float scaledW = this.imageWidth * f;
        float scaledH = this.imageHeight * f;
        float viewW = this.viewWidth;
        float min;
        if (scaledW <= viewW) {
            // Example: view width 100 and scaled width 60 give offsetX 20, centring the image.
            minOffsetY = (viewW - scaledW) / 2.0f;
        } else {
            // Keeps offsetX between viewW - scaledW and 0 so no gap shows at either edge. Example:
            // view 100 and scaled width 200 turn offsetX 30 into 0 and -150 into -100.
            min = Math.max(viewW - scaledW, Math.min(0.0f, this.offsetX));
            minOffsetY = min;
        }
        this.offsetX = minOffsetY;
        float viewH = this.viewHeight;
        if (scaledH <= viewH) {
            min = (viewH - scaledH) / 2.0f;
        } else {
            min = Math.max(viewH - scaledH, Math.min(0.0f, this.offsetY));
        }
        this.offsetY = min;
    }
}
