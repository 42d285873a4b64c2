package crop;

import com.pelvelix.newprint.shippingpdf.DrameVelFragment;

/**
 * Ties the crop ratio list to its fragment: a picked ratio is applied to the fragment's crop
 * layout (ClickDispatcher kind 19).
 */
public final class CropRatioSelectListener {
    public final DrameVelFragment fragment;

    public CropRatioSelectListener(DrameVelFragment fragment) {
        this.fragment = fragment;
    }
}
