/*
 * RecyclerView that shows GridButtonData items in a grid and tracks one selected item. The
 * constructors read span count, spacing, item layout and corner radius from attributes, and
 * setupAdapter then builds a GridLayoutManager and a GridButtonAdapter from them. setItems and
 * setSelectData store the selection on the adapter. Its convert method marks a row's first child
 * as selected when that row's item equals the selection, and loads the row's icon.
 */
package com.pelvelix.newprint.evmevel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.evmevel.bean.GridButtonData;
import com.dorvivia.common.view.GridSpacingItemDecoration;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class GridButtonView<T> extends RecyclerView {

    public int spanCount = 1;
    public int itemSpacing = 0;
    public GridButtonAdapter gridAdapter;
    /**
     * Holds a layout resource, which is passed to the adapter as the layout for each cell.
     */
    public int placeholderIconRes = R.layout.item_grid_button;
    public int iconRadius = 0;

    /**
     * The selection is set before setNewInstance, so the new rows bind against it; an empty list,
     * or selectFirst set to false, clears it.
     */
    public final void setItems(ArrayList list, boolean selectFirst) {

        if (this.gridAdapter != null) {
            if (list.size() > 0) {
                if (selectFirst)
                    this.gridAdapter.selectedData = (GridButtonData<T>) list.get(0);
                else this.gridAdapter.selectedData = null;
            } else {
                this.gridAdapter.selectedData = null;
            }
            this.gridAdapter.setNewInstance(list);
        }
    }

    public GridButtonData<T> getSelectData() {
        if (this.gridAdapter == null) {
            return null;
        }

        return this.gridAdapter.selectedData;
    }

    public void setGridItemSelectListener(GridButtonSelectListener selectListener) {
        this.gridAdapter.itemSelectListener = selectListener;
    }

    /**
     * notifyDataSetChanged rebinds every row through the full convert, so both the old and the new
     * selected cell update; a match is decided by equals on GridButtonData.
     */
    public void setSelectData(GridButtonData<T> data) {
        if (this.gridAdapter != null) {
            this.gridAdapter.selectedData = data;
            this.gridAdapter.notifyDataSetChanged();
        }
    }

    public static class GridButtonAdapter<T> extends BaseQuickAdapter<GridButtonData<T>, BaseViewHolder> {
        public final static int DEFAULT_VALUE = 0;
        public GridButtonData<T> selectedData;
        public GridButtonSelectListener itemSelectListener;
        public int iconRadius;

        public GridButtonAdapter(int placeholderIconRes) {
            super(placeholderIconRes);
        }

        @Override
        public final void convert(@NonNull BaseViewHolder baseViewHolder, GridButtonData<T> data) {
            ViewGroup viewGroup = (ViewGroup) baseViewHolder.itemView;
            // Only the first child of the item view is touched, and rows without children are left
            // as they are.
            if (viewGroup.getChildCount() > 0) {
                View child = viewGroup.getChildAt(0);
                child.setSelected(this.selectedData != null && this.selectedData.equals(data));
                if (child instanceof ImageView) {
                    ImageView childImageView = (ImageView) child;
                    // A local icon resource takes precedence over a URL; clearing Glide first
                    // stops a load started for a recycled row from later overwriting this
                    // resource.
                    if (data.getIcon() != 0) {
                        Glide.with(childImageView.getContext()).clear(childImageView);
                        childImageView.setImageResource(data.getIcon());
                    } else if (data.getIconUrl() != null) {
                        // Glide's RoundedCorners rejects a radius of 0, so an iconRadius of 0 or
                        // less becomes 1 pixel, while 12 stays 12.
                        int radius = this.iconRadius <= 0 ? 1 : this.iconRadius;
                        Glide.with(childImageView.getContext()).load(data.getIconUrl())
                                .transform(new RoundedCorners(radius)).into(childImageView);
                    }
                }
            }
        }

        @Override
        public final void convert(@NonNull BaseViewHolder helper, GridButtonData<T> item, @NonNull List<?> payloads) {
            // The payload bind refreshes only the selected state and leaves the loaded image as it
            // is.
            super.convert(helper, item, payloads);
            ViewGroup viewGroup = (ViewGroup) helper.itemView;
            if (viewGroup.getChildCount() > 0) {
                View child = viewGroup.getChildAt(0);
                child.setSelected(this.selectedData != null && this.selectedData.equals(item));
            }
        }
    }

    public GridButtonView(@NonNull Context context) {
        super(context);
        setupAdapter();
    }

    public GridButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Field initializers have run by the time super returns, so readAttributes overwrites the
        // defaults before setupAdapter reads them; the one-argument constructor keeps the
        // defaults.
        this.readAttributes(attrs);
        setupAdapter();
    }

    public GridButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(attrs);
        setupAdapter();
    }

    public final void setupAdapter() {
        // spanCount, itemSpacing, placeholderIconRes and iconRadius are read only here, so
        // changing the fields afterwards has no effect on the grid.
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        if (itemSpacing > 0) {
            // The spacing decoration is added only for a positive spacing.
            addItemDecoration(new GridSpacingItemDecoration(itemSpacing));
        }
        GridButtonAdapter adapter = new GridButtonAdapter<>(placeholderIconRes);
        adapter.selectedData = null;
        adapter.iconRadius = iconRadius;
        adapter.setOnItemClickListener(new ButtonItemClickListener(adapter, 0));
        this.gridAdapter = adapter;

        setAdapter(adapter);
    }

    public final void readAttributes(AttributeSet attributeSet) {
        TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.GridButtonView);
        // Reads by index into R.styleable.GridButtonView, with defaults of one column, no spacing,
        // item_grid_button and radius 0.
        spanCount = ta.getInt(3, 1);
        itemSpacing = ta.getDimensionPixelSize(2, 0);
        placeholderIconRes = ta.getResourceId(1, R.layout.item_grid_button);
        iconRadius = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
    }
}
