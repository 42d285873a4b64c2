package app.tattoo.ai;

/**
 * The tattoo frame's text-edit listener: the text sticker being edited reports its index and the
 * selected range of its text.
 */
public interface TattooFontListener {
    void onIndexChanged(int index);

    void onRangeChanged(float start, float end);
}
