/*
 * Lists saved editor records. Each row shows the record name, its save date followed by the paper
 * size in millimetres, and a Glide-loaded thumbnail from the record's image. The
 * tattoo_template_delete view gets an ActionClickListener built with code 2, this adapter and the
 * item.
 */
package com.pelvelix.newprint.tattoo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.TattooEditorData;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.click.ActionClickListener;

import app.tattoo.ai.FolderLongClickListener;

public class EditorDataRecordAdapter extends BaseQuickAdapter<TattooEditorData, BaseViewHolder> {
    public FolderLongClickListener recordSource;

    public EditorDataRecordAdapter() {
        super(R.layout.tattoo_item_editor_data_record);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TattooEditorData item) {
        Date today = new Date();
        // The timestamp is read as epoch milliseconds. The formatter uses the device's default
        // time zone, so the printed day can differ between devices.
        today.setTime(item.getTimestamp());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        helper.setText(R.id.item_name, item.getName());
        // Full-width parentheses and asterisk follow the date. For example, width 50 and height 80
        // produce "（50*80mm）" after it.
        helper.setText(R.id.saved_tattoo_time, MessageFormat.format("{0}（{1}*{2}mm）",
                formatter.format(today), item.getPaperWidth(), item.getPaperHeight()));

        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.item_image));
        helper.getView(R.id.tattoo_template_delete).setOnClickListener(new ActionClickListener(2, this, item));
    }
}
