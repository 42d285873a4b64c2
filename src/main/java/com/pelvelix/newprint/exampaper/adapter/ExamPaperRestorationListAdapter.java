/*
 * Binds saved paper restorations into list rows, each showing the name, a time stamp, a cover
 * image read from a file path, and copy, export and delete buttons whose clicks go to a shared
 * listener class.
 */
package com.pelvelix.newprint.exampaper.adapter;

import ai.assistant.CameraPermissionCallback;

import app.dralator.PaperRestorationClickListener;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.ExamPaperRestorationData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExamPaperRestorationListAdapter extends BaseQuickAdapter<ExamPaperRestorationData, BaseViewHolder> {
    /**
     * Minute-precision stamp in the default locale, reused for every row.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    public CameraPermissionCallback callback;

    public ExamPaperRestorationListAdapter() {
        super(R.layout.item_exam_paper_restoration_list);
    }

    @Override
    public final void convert(BaseViewHolder holder, ExamPaperRestorationData item) {
        holder.setText(R.id.title, item.getName());
        // The stored timestamp is taken as milliseconds since the epoch, as the Date constructor
        // expects.
        holder.setText(R.id.subTitle, dateFormat.format(new Date(item.getTimestamp())));

        ImageView imageView = holder.getView(R.id.cover);
        // The file is decoded on the binding thread at full size; BitmapFactory returns null when
        // it cannot decode, which leaves the cover empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(item.getImage()));

        // One listener class serves all three buttons, told apart by the tags 0, 1 and 2 and
        // carrying this row's item.
        holder.getView(R.id.copy).setOnClickListener(new PaperRestorationClickListener(this, item, 0));
        holder.getView(R.id.exportButton).setOnClickListener(new PaperRestorationClickListener(this, item, 1));
        holder.getView(R.id.delete).setOnClickListener(new PaperRestorationClickListener(this, item, 2));
    }
}
