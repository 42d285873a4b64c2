/*
 * Forwards taps on a tattoo template row to the adapter's clickCallback, doing nothing when none
 * is set. Kind 0 reports the item through onItemSelected. Kind 1 only looks up the item's position
 * and makes no callback. Any other kind reports onItemAction with the item's current position in
 * the adapter.
 */
package app.newprint.tattoo;

import android.view.View;

import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.adapter.TattooHomeTemplateAdapter;

public final class TattooTemplateClickListener implements View.OnClickListener {
    public final TattooHomeTemplateAdapter adapter;
    public final TattooEditorData data;
    /**
     * Chooses the callback: 0 selects, 1 calls nothing, any other value sends an item action.
     */
    public final int kind;

    public TattooTemplateClickListener(TattooHomeTemplateAdapter homeTemplateAdapter, TattooEditorData editorData, int kind) {
        this.kind = kind;
        this.adapter = homeTemplateAdapter;
        this.data = editorData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TattooHomeTemplateAdapter homeTemplateAdapter = this.adapter;
                TattooItemActionListener listener = homeTemplateAdapter.clickCallback;
                if (listener != null) {
                    TattooEditorData editorData = this.data;
                    // The position found here is not used; only the data is passed to
                    // onItemSelected.
                    homeTemplateAdapter.getItemPosition(editorData);
                    listener.onItemSelected(editorData);
                }
                return;
            }
            case 1: {
                TattooHomeTemplateAdapter homeTemplateAdapter = this.adapter;
                if (homeTemplateAdapter.clickCallback != null) {
                    homeTemplateAdapter.getItemPosition(this.data);
                }
                return;
            }
            default: {
                TattooHomeTemplateAdapter homeTemplateAdapter = this.adapter;
                TattooItemActionListener listener = homeTemplateAdapter.clickCallback;
                if (listener != null) {
                    TattooEditorData editorData = this.data;
                    // The position is looked up at click time, so it reflects the item's place in
                    // the list after any earlier inserts or removals.
                    listener.onItemAction(homeTemplateAdapter.getItemPosition(editorData), editorData);
                }
                return;
            }
        }
    }
}
