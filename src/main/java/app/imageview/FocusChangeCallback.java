package app.imageview;

/** Told when a text field gains or loses the focus. */
public interface FocusChangeCallback {
    void onFocusChanged(boolean hasFocus);
}
