package com.pelvelix.newprint.editor.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import app.canvas.CanvasSize;

/**
 * Size cells of LabelSizeDialog (callers named it LabelSizeDialog$LabelSizeAdapter, a class no
 * file held). Each cell shows a size the way parseSizes reads it: "width*height".
 */
public final class LabelSizeAdapter extends BaseQuickAdapter<CanvasSize, BaseViewHolder> {
    public LabelSizeAdapter() {
        super(R.layout.item_label_size);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanvasSize item) {
        helper.setText(R.id.tv_size, item.width + "*" + item.height);
    }
}
