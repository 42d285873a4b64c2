/*
 * Lists saved local files, each with a formatted timestamp, its file name and a thumbnail loaded
 * by Glide. Three click targets on each row, the whole row, the check button and the open button,
 * go to LocalFileClickListener with codes 0, 1 and 2, so the listener can tell them apart.
 */
package com.pelvelix.newprint.image.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.LocalFile;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.listeners.LocalFileClickListener;
import app.listeners.LocalFileListener;

public class LocalFileAdapter extends BaseQuickAdapter<LocalFile, BaseViewHolder> {

    /**
     * Year.month.day and 24-hour hour:minute in the device locale; one instance is shared by every
     * bind.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());

    public LocalFileListener listener;

    public LocalFileAdapter() {
        super(R.layout.item_local_file_item);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, LocalFile localFile) {
        // The timestamp is read as epoch milliseconds by Date.
        String name = dateFormat.format(new Date(localFile.getTimestamp()));
        baseViewHolder.setText(R.id.tv_time_title, MessageFormat.format("{0}", name));

        baseViewHolder.setText(R.id.tv_item_title, localFile.getFileName());

        // The thumbnail skips Glide's memory cache, so a file rewritten under the same path is
        // read again; the disk cache keeps Glide's default.
        ImageView imageView = baseViewHolder.getView(R.id.iv_image_img);
        ((RequestBuilder) Glide.with(getContext()).load(localFile.getFilePath()).skipMemoryCache(true)).into(imageView);

        // Code 0 is the whole row, 1 the check button and 2 the open button.
        baseViewHolder.getView(R.id.cl_item).setOnClickListener(new LocalFileClickListener(this, localFile, 0));
        baseViewHolder.getView(R.id.tv_check_button).setOnClickListener(new LocalFileClickListener(this, localFile, 1));
        baseViewHolder.getView(R.id.tv_open_button).setOnClickListener(new LocalFileClickListener(this, localFile, 2));
    }
}
