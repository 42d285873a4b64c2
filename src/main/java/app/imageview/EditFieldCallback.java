package app.imageview;

/**
 * Callback of a DrawableEditTextView: the text when the action key is pressed, the text after each
 * edit, and whether the field is focused and holds text.
 */
public interface EditFieldCallback {
    void onResult(String text);

    void onTextEdited(String text);

    void onFocusedWithText(boolean focusedWithText);
}
