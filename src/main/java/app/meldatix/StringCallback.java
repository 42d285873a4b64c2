/*
 * Callback for a chosen string, used as the type of StickerIconSelectDialog.callback.
 */
package app.meldatix;

public interface StringCallback {
    void onSelected(String value);
}
