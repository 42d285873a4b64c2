/*
 * Binds each CloudData to an item_cloud_record1 row: the scene name, its size, a timestamp and a
 * diagram image loaded by Glide. Taps on the whole row go to an ActionClickListener with code 0.
 * iv_more is registered as a child click view, so the library routes its taps to the adapter's
 * child click listener.
 */
package com.pelvelix.newprint.label.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.CloudData;

import java.text.MessageFormat;
import java.util.ArrayList;

import app.click.ActionClickListener;
import app.labelui.CloudRecordLongClickListener;

public class LabelCloudRecord1Adapter extends BaseQuickAdapter<CloudData, BaseViewHolder> {
    public LabelCloudRecord1Adapter() {
        super(R.layout.item_cloud_record1);
        addChildClickViewIds(R.id.iv_more);
    }

    public CloudRecordLongClickListener recordHandler;

    @Override
    public final void convert(@NonNull BaseViewHolder holder, CloudData cloudData) {
        ArrayList size = cloudData.getScene().getMm();
        holder.setText(R.id.tv_name, cloudData.getScene().getName());
        // getMm() needs at least two entries; a list of 40 and 30 gives "40*30mm".
        holder.setText(R.id.tv_desc, MessageFormat.format("{0}*{1}mm", size.get(0), size.get(1)));
        holder.setText(R.id.tv_time,MessageFormat.format("{0}",cloudData.getFormatTime("yyyy-MM-dd HH:mm:ss")));
        Glide.with(getContext()).load(cloudData.getScene().getDiagram()).into((ImageView) holder.getView(R.id.iv_image));
        holder.getView(R.id.item_root).setOnClickListener(new ActionClickListener(0,this,cloudData));
    }
}
