package listener;

/** A text sticker changed its text size (and line spacing) while being scaled. */
public interface ScaleListener {
    void onTextScaled(float textSize, float lineSpacing);
}
