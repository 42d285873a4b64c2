/*
 * Binds PageSize presets as rows showing the label and the scale in parentheses, and keeps one
 * highlighted row in selectedPosition. setSelectedPosition and setSize move the highlight by
 * re-binding only the affected rows. A row click moves the highlight before reporting the chosen
 * PageSize to the Callback.
 */
package com.pelvelix.newprint.text.adapter;

import app.callback.CallbackDispatcher;

import com.pelvelix.newprint.text.bean.PageSize;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import java.text.MessageFormat;

/**
 * Lists page sizes with at most one row highlighted. A selectedPosition of -1 means none is
 * highlighted. A click highlights the row and hands its size to the callback.
 */
public class PageSizeAdapter extends BaseQuickAdapter<PageSize, BaseViewHolder> {

    public static final int DEFAULT_POSITION = 0;
    public int selectedPosition = -1;
    public CallbackDispatcher listener;
    private Callback callback;

    public PageSizeAdapter() {
        super(R.layout.adapter_page_size);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, PageSize item) {
        helper.setText(R.id.item_size_name_text, item.label);
        helper.setText(R.id.item_size_value_text, MessageFormat.format("({0}cm)", item.scale));
        // Compares against the item's place in the data list, so the highlight follows the data
        // index rather than the holder.
        if (selectedPosition == getItemPosition(item)) {
            helper.setBackgroundResource(R.id.item_size_background_view, R.drawable.shape_3879f7_2dp);
            helper.setTextColor(R.id.item_size_name_text, Color.WHITE);
            helper.setTextColor(R.id.item_size_value_text, Color.WHITE);
        } else {
            helper.setBackgroundResource(R.id.item_size_background_view, R.drawable.shape_f8f8f8_4dp);
            helper.setTextColor(R.id.item_size_name_text, Color.BLACK);
            helper.setTextColor(R.id.item_size_value_text, Color.BLACK);
        }
        helper.getView(R.id.item_size_background_view).setOnClickListener(v -> {
            // The highlight moves first, so selectedPosition already points at this row when
            // onSizeSelected runs; with no callback set, a click only moves the highlight.
            setSelectedPosition(getItemPosition(item));
            if (callback != null) {
                callback.onSizeSelected(item);
            }
        });
    }

    public final void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // Only the old and new rows are re-bound; a -1 on either side skips that notify, and
        // picking the already selected row notifies it twice.
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition);
        }

        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** A typed size highlights the preset with that size, or none when no preset matches. */
    public final void setSize(int size) {
        for (int i = 0; i < getData().size(); i++) {
            // Matches on getSize(), and the first match wins: size 5 against rows sized 3, 5, 5
            // highlights row 1.
            if (getData().get(i).getSize() == size) {
                setSelectedPosition(i);
                return;
            }
        }
        setSelectedPosition(-1);
    }

    public interface Callback {
        void onSizeSelected(PageSize size);
    }
}
