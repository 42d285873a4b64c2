/*
 * Fills item_template grid cells with the scene name, the day and size in mm, and the diagram
 * loaded by Glide, using the same text layout as LabelCloudRecordAdapter. No click listener is set
 * here; LabelTemplateFragment handles taps through the library's item click listener.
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

public class LabelTemplateAdapter extends BaseQuickAdapter<CloudData, BaseViewHolder> {
    public LabelTemplateAdapter() {
        super(R.layout.item_template);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, CloudData cloudData) {
        holder.setText(R.id.tv_name, cloudData.getScene().getName());
        // getMm() must hold at least two values.
        holder.setText(R.id.tv_desc, MessageFormat.format("{0}（{1}*{2}mm）",cloudData.getFormatTime("yyyy-MM-dd"),cloudData.getScene().getMm().get(0),cloudData.getScene().getMm().get(1)));
        Glide.with(getContext()).load(cloudData.getScene().getDiagram()).into((ImageView) holder.getView(R.id.iv_image));
    }
}
