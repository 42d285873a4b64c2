/*
 * Shows cropped image previews, each labelled with its 1-based place out of the total, a selection
 * icon and a picture framed to one shared aspect ratio. Each row finds its item's index by name in
 * the adapter data and checks itemPositions for that index to choose the selected or unselected
 * icon. A preview found in bitmapCache under the item's name is shown at once. Otherwise a
 * CropPreviewLoadTask is queued on the shared executor, with a ResultHandler that is given the
 * row's ImageView. setItemsWithPositions refills itemPositions before handing the list to the
 * adapter, and the payload bind redraws only the icon.
 */
package com.pelvelix.newprint.tattoo.adapter;

import app.pdf.view.SortComparator;

import app.document.ui.ResultHandler;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import app.tattoo.ai.TattooPrintLayout;

import app.model3.NamedBitmap;

import app.callback5.ThreadPools;

import app.newprint.tattoo.CropPreviewLoadTask;

import app.listeners3.ItemClickListener;

public class CropTattooImagePreviewAdapter extends BaseQuickAdapter<NamedBitmap, BaseViewHolder> {
    /**
     * Keyed by NamedBitmap.name. Here it is only read, so whatever fills it decides which rows
     * skip the background load.
     */
    public final HashMap<String, Bitmap> bitmapCache;
    /**
     * Keys are indices as returned by findItemPosition, and a row counts as selected when its
     * index is a key. Iteration order comes from the SortComparator passed in the constructor, not
     * from natural Integer order.
     */
    public final TreeMap<Integer, NamedBitmap> itemPositions;
    public TattooPrintLayout selectedLayer;
    /**
     * Width-to-height value written into each preview's dimensionRatio. Being a float, the default
     * 1 is written as "1.0:1", and 1.5 gives "1.5:1".
     */
    public float ratio;

    public CropTattooImagePreviewAdapter() {
        super(R.layout.newprint_crop_tattoo_image_item);

        ratio = 1;
        bitmapCache = new HashMap<>();
        itemPositions = new TreeMap<>(new SortComparator(5));
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, NamedBitmap bitmap) {
        int total = getItemCount();
        LinearLayout main_layout = helper.getView(R.id.preview_main);
        ImageView image_view = helper.getView(R.id.preview_fill);
        ImageView item_select = helper.getView(R.id.item_select);
        TextView item_position = helper.getView(R.id.item_position);
        // The index comes from a name lookup rather than the holder, so items sharing a name all
        // show the first match's number. A lookup miss (-1) is shown as 0/total.
        int position = findItemPosition(bitmap);
        item_position.setText(String.format("%d/%d", position + 1, total));

        if (itemPositions.containsKey(position)) {
            item_select.setImageResource(R.drawable.svg_selected_icon);
        } else {
            item_select.setImageResource(R.drawable.svg_unselect_icon);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image_view.getLayoutParams();
        layoutParams.dimensionRatio = ratio + ":1";
        image_view.setLayoutParams(layoutParams);

        // The view is tagged with the item it is bound to before any background load starts.
        image_view.setTag(bitmap);
        Bitmap cacheBitmap = bitmapCache.get(bitmap.name);

        if (cacheBitmap != null) {
            image_view.setImageBitmap(cacheBitmap);
        } else {
            // Cache miss: the load is queued on ThreadPools.executor with an empty argument array,
            // and its ResultHandler receives this adapter, the item and the target ImageView.
            CropPreviewLoadTask task = new CropPreviewLoadTask(this, getContext(), bitmap,
                    new ResultHandler(this, 9, bitmap, image_view));
            task.executeOnExecutor(ThreadPools.executor, new String[0]);
        }

        // Rebuilt on every bind so that a recycled row reports its current index and item.
        main_layout.setOnClickListener(new ItemClickListener(this, position, bitmap, 3));
    }

    /**
     * 获取Item条目的位置信息
     */
    public final int findItemPosition(NamedBitmap item) {
        // Linear scan comparing names with equals, so item.name must be non-null. Returns the
        // first matching index, or -1 when no entry has that name.
        List<NamedBitmap> list = getData();

        for (int i = 0; i < list.size(); i++) {
            if (item.name.equals(list.get(i).name)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 自定义设置Item Data 支持自定义Position
     *
     * @param items 数据
     */
    public final void setItemsWithPositions(List<NamedBitmap> items) {
        int position = 0;
        // Clearing first and then adding every item marks the whole new list selected, keyed
        // 0..n-1. For example, three items give the keys 0, 1 and 2.
        itemPositions.clear();

        // 重新保存排序信息
        for (NamedBitmap bitmap : items) {
            itemPositions.put(position++, bitmap);
        }

        // 重新设置数据
        setNewInstance(items);
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.getLayoutManager();
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, NamedBitmap item, @NonNull List<?> payloads) {
        // The payload bind repeats only the icon choice, using the same name lookup. Text, frame
        // ratio and image keep what the last full bind set.
        super.convert(holder, item, payloads);

        ImageView item_select = holder.getView(R.id.item_select);
        int position = findItemPosition(item);

        if (itemPositions.containsKey(position)) {
            item_select.setImageResource(R.drawable.svg_selected_icon);
        } else {
            item_select.setImageResource(R.drawable.svg_unselect_icon);
        }
    }
}
