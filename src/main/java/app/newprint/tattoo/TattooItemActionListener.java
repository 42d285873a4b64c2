/*
 * Callback from the tattoo template list: an item action with its position, or a plain selection.
 */
package app.newprint.tattoo;

import com.pelvelix.newprint.room.entity.TattooEditorData;

public interface TattooItemActionListener {
    void onItemAction(int position, TattooEditorData data);

    void onItemSelected(TattooEditorData data);
}
