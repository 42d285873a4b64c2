/*
 * Binds each CloudData to an item_cloud_record row: the scene name, the day with the width*height
 * in mm inside full-width brackets, and the scene diagram loaded by Glide. Taps on the whole row
 * go to a ViewClickListener built with this adapter and the bound item.
 */
package com.pelvelix.newprint.label.adapter;

import app.click.ViewClickListener;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.CloudData;

import java.text.MessageFormat;

public class LabelCloudRecordAdapter extends BaseQuickAdapter<CloudData, BaseViewHolder> {

    public static final int defaultValue = 0;
    public LabelCloudRecordAdapter() {
        super(R.layout.item_cloud_record);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, CloudData cloudData) {
        holder.setText(R.id.tv_name, cloudData.getScene().getName());
        // getMm() is read twice, so the list needs two entries; sizes 40 and 30 give the day
        // followed by （40*30mm）.
        holder.setText(R.id.tv_desc, MessageFormat.format("{0}（{1}*{2}mm）",
                cloudData.getFormatTime("yyyy-MM-dd"),cloudData.getScene().getMm().get(0),cloudData.getScene().getMm().get(1)));
        Glide.with(getContext()).load(cloudData.getScene().getDiagram()).into((ImageView) holder.getView(R.id.iv_image));
        holder.getView(R.id.item_root).setOnClickListener(new ViewClickListener(this, cloudData));
    }
}
