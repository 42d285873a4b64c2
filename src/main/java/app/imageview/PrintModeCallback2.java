package app.imageview;

/** Supplies the text a seek bar shows for a progress value. */
public interface PrintModeCallback2 {
    String getProgressText(int progress);
}
