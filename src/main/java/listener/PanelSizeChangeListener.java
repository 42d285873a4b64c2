package listener;

/** A text panel grew or shrank to fit its text and stickers; height is in px. */
public interface PanelSizeChangeListener {
    void onPanelSizeChanged(int height);
}
