package app.crop;

/**
 * A saved image waiting to be cropped (DialogCallback kind 6); target names the screen that asked.
 */
public class CropRequest {
    public final CropTarget target;

    public CropRequest(CropTarget target) {
        this.target = target;
    }
}
