/*
 * Square popup listing three text alignments in a vertical RecyclerView. initViews builds the
 * adapter and fills it in the order left (ALIGN_NORMAL), right (ALIGN_OPPOSITE), center
 * (ALIGN_CENTER). It selects the entry that matches alignment and hooks item clicks to
 * TextAlignItemClickListener. The listener field, set by whoever opens the popup, leads picks back
 * to the owning dialog.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.text.Layout;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;

import java.util.ArrayList;
import java.util.List;

import app.popup.BasePopup;

public final class TextAlignWindow extends BasePopup {
    /**
     * Read in initViews to choose the highlighted row. CableTextClickListener assigns it after
     * construction and then repeats the lookup itself.
     */
    public Layout.Alignment alignment;

    public EditorDialogListener listener;

    public AlignOptionAdapter alignAdapter;

    public TextAlignWindow(Context context) {
        super(context);
    }

    @Override
    public final void initViews(View view) {
        AlignOptionAdapter adapter = new AlignOptionAdapter(R.layout.item_cable_text_align);
        // Center is preselected, because it is the third entry (index 2) in the list built below.
        adapter.selectedPosition = 2;
        alignAdapter = adapter;

        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(alignAdapter);

        List<AlignOption> optionList = new ArrayList<>();
        optionList.add(new AlignOption(R.drawable.ic_editor_text_align_left_n,
                R.drawable.ic_editor_text_align_left_h, R.string.dialog_cable_text_align_left,
                Layout.Alignment.ALIGN_NORMAL));
        optionList.add(new AlignOption(R.drawable.ic_editor_text_align_right_n,
                R.drawable.ic_editor_text_align_right_h, R.string.dialog_cable_text_align_right,
                Layout.Alignment.ALIGN_OPPOSITE));
        optionList.add(new AlignOption(R.drawable.ic_editor_text_align_center_n,
                R.drawable.ic_editor_text_align_center_h, R.string.dialog_cable_text_align_center,
                Layout.Alignment.ALIGN_CENTER));
        alignAdapter.setList(optionList);
        // Falls back to the centered option when the current alignment is not listed
        int index = 2;
        for (int i = 0; i < optionList.size(); i++) {
            // If alignment is still null when this runs, no entry matches and the center entry
            // stays selected.
            if (optionList.get(i).alignment == alignment) {
                index = i;
                break;
            }
        }
        alignAdapter.selectedPosition = index;
        alignAdapter.notifyDataSetChanged();
        alignAdapter.setOnItemClickListener(new TextAlignItemClickListener(this, recyclerView));
    }

    public final void initData() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_cable_text_align;
    }

    /**
     * Width and height come from the same dimension, so the popup is square, and
     * CableTextClickListener uses that size to open it above its anchor.
     */
    @Override
    public final int getPopupWidth() {
        return app.generated.Sizes.dimenPx(context, R.dimen.editor_menu_align_width);
    }

    @Override
    public final int getPopupHeight() {
        return app.generated.Sizes.dimenPx(context, R.dimen.editor_menu_align_width);
    }
}
