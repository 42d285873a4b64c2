package app.imageview;

/** Told when a checkable view changes its checked state. */
public interface OnCheckChangeListener {
    void onCheckChanged(boolean checked);
}
