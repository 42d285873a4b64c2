package app.imageview;

/** Supplies the text a seek bar shows for a progress value. */
public interface ProgressTextCallback {
    String getProgressText(int progress);
}
