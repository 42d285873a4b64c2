/*
 * Supplies one page per sticker group. Each page inflates a layout holding a RecyclerView, gives
 * it a five-column grid and fills it with a StickerMenuAdapter over that group's items. Clicks
 * inside a page go through an ItemClickDispatcher tagged 3, which holds both this adapter and the
 * page's inner adapter. The page count follows menuItems.
 */
package com.pelvelix.newprint.editor.adapter;

import com.pelvelix.newprint.R;

import listener.ItemClickDispatcher;
import app.editor.click.EditorCallback;
import app.editor.item.EditorGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 编辑页面，贴纸类型下面的 ViewPager 的 Adapter
 */
public class StickerMenuVPAdapter extends RecyclerView.Adapter<StickerMenuVPAdapter.ViewPagerHolder> {

    /**
     * Read on every bind and for the page count, so the adapter must be notified after callers
     * change it.
     */
    public final ArrayList<EditorGroup> menuItems = new ArrayList<>();
    public EditorCallback menuGroup;

    @NonNull
    @Override
    public final ViewPagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vp_sticker_menu, parent, false);
        return new ViewPagerHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewPagerHolder holder, int position) {
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.rcv_container);
        // A new layout manager and a new inner adapter are built on every bind, so a recycled page
        // never keeps an earlier group's items.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 5));

        EditorGroup item = menuItems.get(position);
        StickerMenuAdapter adapter = new StickerMenuAdapter(R.layout.item_sticker_menu, item.items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemClickDispatcher(3, this, adapter));
    }

    @Override
    public final int getItemCount() {
        return menuItems.size();
    }

    public static final class ViewPagerHolder extends RecyclerView.ViewHolder {

        public final View itemView;

        public ViewPagerHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

}
