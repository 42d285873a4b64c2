/*
 * Applies a pick from the text alignment popup. It moves the adapter's highlight to the tapped row
 * and stores the alignment on the owning MultiStyleDialog. It passes the alignment to the editor's
 * sticker panel when the dialog has a load callback. It then closes the popup after a short delay.
 */
package com.pelvelix.newprint.editor.view;

import android.text.Layout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvelix.newprint.dialog.MultiStyleDialog;
import com.pelvelix.newprint.editor.CableEditorLoadCallback;

public final class TextAlignItemClickListener implements OnItemClickListener {
    public final TextAlignWindow window;
    public final RecyclerView recyclerView;

    public TextAlignItemClickListener(TextAlignWindow window, RecyclerView recyclerView) {
        this.window = window;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The full refresh redraws both the old and the new highlighted rows.
        window.alignAdapter.selectedPosition = position;
        window.alignAdapter.notifyDataSetChanged();
        AlignOption option = (AlignOption) window.alignAdapter.getItem(position);
        // Without a listener, the highlight still moves and the popup still closes, but the
        // alignment is not saved or applied.
        EditorDialogListener listener = window.listener;
        if (listener != null) {
            Layout.Alignment alignment = option.alignment;
            // The window's listener is created by CableTextClickListener with the MultiStyleDialog
            // as its owner, so this cast relies on that setup.
            MultiStyleDialog dialog = (MultiStyleDialog) listener.owner;
            // Stored on the dialog so that reopening the popup preselects this alignment.
            dialog.buttonView = alignment;
            CableEditorLoadCallback callback = (CableEditorLoadCallback) dialog.titleView;
            if (callback != null) {
                callback.activity.stickerPanel.setStickerAlignment(alignment);
            }
        }
        // Dismissal is posted 150 ms later on the list's view, after the highlight refresh has
        // been queued.
        recyclerView.postDelayed(new DelayedRunnable(window, 0), 150L);
    }
}
