/*
 * Wraps the crop view so the transform and mask helpers can reach it.
 */
package crop.layout;

import com.pelvelix.newprint.shippingpdf.view.croplayout.CropBitmapView;

public final class CropViewHolder {
    public final CropBitmapView cropView;

    public CropViewHolder(CropBitmapView view) {
        this.cropView = view;
    }
}
