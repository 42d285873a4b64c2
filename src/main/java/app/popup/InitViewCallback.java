package app.popup;

/** Told by BaseDialog once its onCreate has run the matching init step. */
public interface InitViewCallback {
    void onViewInitComplete();
}
