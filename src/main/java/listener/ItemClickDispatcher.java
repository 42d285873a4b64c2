/*
 * Reads the pager's menuGroup at tap time, so a receiver set after this listener was built still
 * gets taps, and a null receiver drops the tap. The item is taken from the page adapter given at
 * construction, not from the adapter passed to onItemClick.
 */
package listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvelix.newprint.editor.adapter.StickerMenuAdapter;
import com.pelvelix.newprint.editor.adapter.StickerMenuVPAdapter;

import app.editor.click.EditorCallback;
import app.editor.item.EditorItem;

/**
 * Item taps in the editor menu's pages; kind 3 hands the tapped menu item to the pager adapter's
 * menuGroup receiver (the editor screen).
 */
public final class ItemClickDispatcher implements OnItemClickListener {
    public final int kind;
    public final StickerMenuVPAdapter pager;
    public final StickerMenuAdapter page;

    public ItemClickDispatcher(int kind, StickerMenuVPAdapter pager, StickerMenuAdapter page) {
        this.kind = kind;
        this.pager = pager;
        this.page = page;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        EditorCallback receiver = pager.menuGroup;
        if (receiver != null) {
            // Assumes the page's items are EditorItems; any other item type throws here.
            receiver.onItemSelected((EditorItem) page.getItem(position));
        }
    }
}
