/*
 * Binds a strip of filter previews on every call. When sourceBitmap is set, each row renders it
 * through a RenderTask carrying the item's index, shows or hides its label, and marks the row
 * whose index equals selectedPosition. Unlike TattooImageFilterAdapter it has no enable flag or
 * width setting, and it toggles a single selection view. The payload bind refreshes only that
 * view.
 */
package com.pelvelix.newprint.tattoo.adapter;

import app.common.RenderTask;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import java.util.List;

import app.tattoo.ai.TattooLayoutParams;
import app.tattoo.ai.AdjustmentsResultListener;
import app.tattoo.ai.IndexedText;

import app.newprint.tattoo.FilterImageResultListener;

import app.callback5.ThreadPools;

import app.click.ClickDispatcher;

public class TattooNewImageFilterAdapter extends BaseQuickAdapter<IndexedText, BaseViewHolder> {
    public static final int REALISTIC_GRAYSCALE = 53;  // 灰度
    public static final int REALISTIC_SHARPEN = 23;    // 锐化
    public static final int REALISTIC_CONTRAST = 53;   // 对比度
    public AdjustmentsResultListener filterListener;
    /**
     * Matched against IndexedText.index; -1 leaves every row unmarked unless some item has index
     * -1.
     */
    public int selectedPosition;                       // 当前选择的下标
    public Bitmap sourceBitmap;                        // 原图Bitmap

    public TattooNewImageFilterAdapter() {
        super(R.layout.tattoo_item_new_image_filter);
        selectedPosition = -1;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, IndexedText item) {
        ImageView photo_view = helper.getView(R.id.item_image);
        // With no source bitmap no render starts, and the image view keeps what it last showed.
        if (sourceBitmap != null) {
            TattooLayoutParams param = new TattooLayoutParams();
            // 类型11使用写实风格的固定参数
            if (item.index == 11) {
                param.marginLeft = 53;
                param.marginTop = 53;
                param.colorIndex = 23;
            } else {
                param.marginLeft = 0;
                param.marginTop = 50;
                param.colorIndex = 0;
            }

            RenderTask task = new RenderTask(param);
            task.bitmap = sourceBitmap;
            TattooLayoutParams request = (TattooLayoutParams) task.request;
            if (request != null) {
                request.fontIndex = item.index;
            }
            // Result listener built with code 1, where TattooImageFilterAdapter passes 0.
            task.listener = new FilterImageResultListener(photo_view, 1);
            task.executeOnExecutor(ThreadPools.executor, new Void[0]);
        }

        // Null or empty text sets the label gone.
        if (!TextUtils.isEmpty(item.text)) {
            helper.setGone(R.id.item_name, false);
            helper.setText(R.id.item_name, item.text);
        } else {
            helper.setGone(R.id.item_name, true);
        }

        boolean visible = item.index == selectedPosition;
        helper.setVisible(R.id.filter_item_select, visible);
        // The image click passes code 28, this adapter and the item to ClickDispatcher.
        helper.getView(R.id.item_image).setOnClickListener(new ClickDispatcher(28, this, item));
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, IndexedText item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Only the single selection view is refreshed on a payload bind.
        boolean visible = item.index == selectedPosition;
        holder.setVisible(R.id.filter_item_select, visible);
    }
}
