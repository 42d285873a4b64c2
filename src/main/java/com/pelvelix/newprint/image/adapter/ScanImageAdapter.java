/*
 * Shows scanned page thumbnails, keyed by file path, in a list whose pages can be reordered by
 * dragging. The owner sets showDeleteButton, showCheckBox and checkedPaths, and every bind reads
 * them, so items must be refreshed after any change. Taps on the thumbnail and on the delete
 * button go to ScanImageClickListener with codes 0 and 1. A long press starts a drag only while
 * the draggable module has dragging enabled.
 */
package com.pelvelix.newprint.image.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;


import java.util.ArrayList;


import app.listeners.ScanImageClickListener;
import app.listeners.ScanImageListener;


public class ScanImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements DraggableModule {

    public boolean showDeleteButton = false;

    public boolean showCheckBox = false;

    public ScanImageListener listener;

    /**
     * Paths are matched by string equality, so two items with the same path share one check state.
     */
    public final ArrayList<String> checkedPaths = new ArrayList<>();

    public ScanImageAdapter() {
        super(R.layout.item_scan_image_item);
    }

    @Override
    public final BaseDraggableModule addDraggableModule(BaseQuickAdapter adapter) {
        // BaseQuickAdapter calls this to build the module that getDraggableModule returns in the
        // long-press handler.
        return new BaseDraggableModule(adapter);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, String path) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_image_img);
        // An edited scan keeps its path, so the thumbnail is never taken from a cache.
        Glide.with(imageView)
                .load(path)
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);

        imageView.setOnClickListener(new ScanImageClickListener(this, path, 0));
        // A long press picks the page up for reordering.
        imageView.setOnLongClickListener(v -> {
            BaseDraggableModule module = getDraggableModule();
            if (module.isDragEnabled()) {
                // startDrag hands this holder to the ItemTouchHelper, which moves the item as the
                // finger moves.
                module.getItemTouchHelper().startDrag(baseViewHolder);
            }
            // The long press is always consumed, even when dragging is off, so no tap follows it.
            return true;
        });

        ImageView deleteButton = baseViewHolder.getView(R.id.iv_image_delete);
        // Visibility is set on every bind because recycled holders keep the state of their
        // previous item.
        deleteButton.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(new ScanImageClickListener(this, path, 1));

        DrawableTextView check = baseViewHolder.getView(R.id.tv_check_image);
        check.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);

        // The check state is refreshed only while the box is shown; a hidden box keeps whatever
        // state it last had.
        if (showCheckBox) {
            check.setCheck(checkedPaths.contains(path));
        }
    }
}
