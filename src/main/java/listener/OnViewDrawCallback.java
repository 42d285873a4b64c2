package listener;

/** The panel was redrawn after a change, so a preview of it can be refreshed. */
public interface OnViewDrawCallback {
    void onViewDraw();
}
