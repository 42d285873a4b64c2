/*
 * Two callbacks: onTextInput carries the entered text, and onCancel carries no data.
 */
package app.codec;

public interface TextInputCallback {
    void onCancel();

    void onTextInput(String text);
}
