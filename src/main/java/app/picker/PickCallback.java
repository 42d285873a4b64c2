/*
 * Receives the picked images as an ImageInfo list, or a cancel notice.
 */
package app.picker;

import java.util.ArrayList;

public interface PickCallback {
    void onResult(ArrayList<ImageInfo> list);
    void onCancel();
}
