/*
 * Shows a strip of filter previews. When sourceBitmap is set, each row renders it through a
 * RenderTask on the shared executor, tagged with the item's index, and also shows its label and
 * selection state. Both binds return at once while filterEnabled is false, and every bound row is
 * forced to itemWidth. On attachment a BackgroundTask is posted to the RecyclerView. Selection
 * compares each item's index with selectedPosition, and the payload bind updates only the three
 * selection views.
 */
package com.pelvelix.newprint.tattoo.adapter;

import app.background.BackgroundTask;

import app.common.RenderTask;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import app.flutter.print.MultiCallbackHandler;

import java.util.List;

import app.tattoo.ai.TattooLayoutParams;
import app.tattoo.ai.TattooClickListener;
import app.tattoo.ai.IndexedText;

import app.newprint.tattoo.FilterImageResultListener;

import app.click.ClickDispatcher;

import app.callback5.ThreadPools;

public class TattooImageFilterAdapter extends BaseQuickAdapter<IndexedText, BaseViewHolder> {
    /**
     * Named values for the realistic style. The index-11 branch in convert writes the same numbers
     * as literals.
     */
    public static final int REALISTIC_GRAYSCALE = 53;  // 灰度
    public static final int REALISTIC_SHARPEN = 23;    // 锐化
    public static final int REALISTIC_CONTRAST = 53;   // 对比度
    /**
     * Gate for both binds. While it is false, a bound row keeps whatever its recycled views last
     * showed.
     */
    public boolean filterEnabled;
    public MultiCallbackHandler filterLoader;
    /**
     * Exact pixel width given to every row's layout params. It starts at 0.
     */
    public int itemWidth;
    /**
     * Compared with IndexedText.index, not with the adapter position. The initial -1 marks no row
     * unless some item has index -1.
     */
    public int selectedPosition;
    public Bitmap sourceBitmap;

    public TattooImageFilterAdapter() {
        super(R.layout.tattoo_item_image_filter);
        selectedPosition = -1;
        itemWidth = 0;
        filterEnabled = false;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, IndexedText item) {
        if (!filterEnabled) return;
        LinearLayout item_layout = helper.getView(R.id.filter_item_main);
        ImageView item_closer = helper.getView(R.id.item_close);

        // 配置宽度
        ViewGroup.LayoutParams lp = item_layout.getLayoutParams();
        lp.width = itemWidth;
        item_layout.setLayoutParams(lp);

        ImageView photo_view = helper.getView(R.id.item_image);
        // With no source bitmap no render starts, and the image view keeps its previous content.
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
            // The task's request is read back and cast. When it is non-null, the item's index is
            // stored in fontIndex, so each render carries its own item's index.
            TattooLayoutParams request = (TattooLayoutParams) task.request;
            if (request != null) {
                request.fontIndex = item.index;
            }
            task.listener = new FilterImageResultListener(photo_view, 0);
            task.executeOnExecutor(ThreadPools.executor, new Void[0]);
        }

        // Null or empty text sets the name view gone, so it takes no space, rather than just
        // hiding it.
        if (!TextUtils.isEmpty(item.text)) {
            helper.setGone(R.id.item_name, false);
            helper.setText(R.id.item_name, item.text);
        } else {
            helper.setGone(R.id.item_name, true);
        }

        // The selection mark, its overlay and the close view all share this one flag.
        boolean visible = (item.index == selectedPosition);
        helper.setVisible(R.id.item_select, visible);
        helper.setVisible(R.id.filter_item_select, visible);
        helper.setVisible(R.id.item_close, visible);

        helper.getView(R.id.item_image).setOnClickListener(new ClickDispatcher(27, this, item));
        // The close view's listener gets this adapter and code 7. The image click goes to
        // ClickDispatcher with code 27.
        item_closer.setOnClickListener(new TattooClickListener(this, 7));
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Posts a BackgroundTask built with code 12, this adapter, false and the RecyclerView.
        // Because it is posted, it runs on the UI thread after this attach call returns.
        recyclerView.post(new BackgroundTask(12, this, false, recyclerView));
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, IndexedText item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Payload binds also stop while filtering is off. Otherwise they change only the three
        // selection views.
        if (!filterEnabled) return;

        boolean visible = (item.index == selectedPosition);
        holder.setVisible(R.id.item_select, visible);
        holder.setVisible(R.id.filter_item_select, visible);
        holder.setVisible(R.id.item_close, visible);
    }
}
