package app.crop;

/**
 * A saved image waiting to be cropped for a holder (DialogCallback kind 8); target names the
 * screen that asked.
 */
public class CropHolderRequest {
    public final CropTarget target;

    public CropHolderRequest(CropTarget target) {
        this.target = target;
    }
}
