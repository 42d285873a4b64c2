package app.crop;

/**
 * The screen a crop request came from; host is the activity FreeCropActivity is started from.
 */
public class CropTarget {
    public final Object host;

    public CropTarget(Object host) {
        this.host = host;
    }
}
