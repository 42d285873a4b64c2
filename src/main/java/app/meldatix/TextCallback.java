/*
 * Callback for a picked string, used as the type of StickerIconSelectDialog.selectListener.
 */
package app.meldatix;

public interface TextCallback {
    void onPicked(String text);
}
