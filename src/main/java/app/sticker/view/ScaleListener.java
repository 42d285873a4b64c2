package app.sticker.view;

/** A date sticker's content box changed size while its text was scaled. */
public interface ScaleListener {
    void onScaleChanged(float width, float height);
}
