/*
 * Binds saved editor entries to list rows. Each row shows the entry name after a middle dot and a
 * fixed-height preview decoded from the entry's image file path. The whole row, the edit view and
 * the delete view each get an EditorItemClickListener that carries the entry and an action code of
 * 0, 1 or 2.
 */
package com.pelvelix.newprint.editor.adapter;

import com.pelvelix.newprint.R;

import app.editor.click.EditorItemClickListener;
import app.util.CallbackDispatcher;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.room.entity.EditorData;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class EditorListAdapter extends BaseQuickAdapter<EditorData, BaseViewHolder> {

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    public int itemWidth;
    public CallbackDispatcher itemListener;

    public EditorListAdapter() {
        super(R.layout.item_editor_data);
    }

    @Override
    public final void convert(BaseViewHolder holder, EditorData data) {
        // itemWidth is computed on the first bind only, as screen width minus the dp_44 margin. A
        // positive value set from outside skips this step.
        if (itemWidth <= 0) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int marginW = getContext().getResources().getDimensionPixelSize(R.dimen.dp_44);
            itemWidth = dm.widthPixels - marginW;
            getContext().getResources().getDimensionPixelSize(R.dimen.dp_158);
        }

        // MessageFormat puts the name after a middle dot, so the name Shelf is shown as ·Shelf.
        holder.setText(R.id.tv_title, MessageFormat.format("·{0}", data.getName()));

        ImageView image = holder.getView(R.id.iv_logo);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // The preview height is fixed at dp_170 before the bitmap is set.
        layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_170);
        // The file is decoded on the binding thread on every bind.
        image.setImageBitmap(BitmapFactory.decodeFile(data.getImage()));

        holder.getView(R.id.cl_item).setOnClickListener(new EditorItemClickListener(this, data, 0));
        holder.getView(R.id.tv_edit).setOnClickListener(new EditorItemClickListener(this, data, 1));
        holder.getView(R.id.tv_delete).setOnClickListener(new EditorItemClickListener(this, data, 2));
    }

}
