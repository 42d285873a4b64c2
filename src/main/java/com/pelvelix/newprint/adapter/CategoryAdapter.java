/*
 * Shows categories as rows whose icons depend on viewMode, and lets rows be removed by tap or
 * reordered by drag. Mode 2 shows a cancel icon on the selected background, mode 1 a select icon
 * and other modes an add icon. In any nonzero mode, a tap removes the row before the click
 * listener is told. Both setCategories overloads replace the list, setMode changes only the mode,
 * and each of these redraws every row.
 */
package com.pelvelix.newprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.entity.fodder.Category;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.listener.ItemMoveListener;
import com.pelvelix.newprint.listener.ItemTouchViewHolder;
import com.pelvelix.newprint.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements ItemMoveListener {

    List<Category> categories = new ArrayList<>();
    private final Context context;
    private OnItemClickListener onItemClickListener;
    private int selectedPosition;
    private int viewMode;
    public CategoryAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // i is the position at bind time; the click handler reads the current position instead.
        final int i = position;
        final View v = holder.itemView;
        Category category = categories.get(i);
        LogUtils.log("==getCategoryName==="+category.getCategoryName());
        holder.tvCategory.setText(category.getCategoryName());
        if(viewMode==2){
            holder.ivAdd.setBackgroundResource(R.drawable.ic_cancel_select);
            holder.backGround.setBackgroundResource(R.drawable.img_select_selected);
        }else {
            // Any mode other than 1 or 2, 0 included, gets the add-icon look.
            if(viewMode==1){
                holder.ivAdd.setBackgroundResource(R.drawable.ic_select_category);
                holder.backGround.setBackgroundResource(R.drawable.img_select_normal);
            }else {
                holder.ivAdd.setBackgroundResource(R.drawable.ic_normal_add);
                holder.backGround.setBackgroundResource(R.drawable.img_select_normal);
            }

        }

        v.setOnClickListener(v1 -> {
            final int pos = holder.getAdapterPosition();
            // NO_POSITION means the row no longer has a place in the adapter's data, so the tap is
            // ignored.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if(viewMode!=0){
                // The listener receives pos after the row is gone, so pos then names the following
                // category, or the end of the list, not the removed one.
                categories.remove(pos);
                notifyItemRemoved(pos);
                // Rebinds the rows from pos on so they show their new positions.
                notifyItemRangeChanged(pos,categories.size());
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v1, pos);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, null));
    }

    public void setCategories(int viewMode,List<Category> list) {
        this.viewMode = viewMode;
        categories.clear();
        if (list != null) {
            categories.addAll(list);
        }
        notifyDataSetChanged();
    }
    public void setCategories(List<Category> list,int position) {
        selectedPosition = position;
        categories.clear();
        if (list != null) {
            categories.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setMode(int viewMode) {
        this.viewMode = viewMode;
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing then inserting shifts the items between the two positions; for example, moving
        // 0 to 2 in [A, B, C] gives [B, C, A]. notifyItemMoved then animates that single move.
        Category fromProduct = categories.get(fromPosition);
        categories.remove(fromPosition);
        categories.add(toPosition, fromProduct);

        notifyItemMoved(fromPosition, toPosition);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        ImageView backGround;
        ImageView ivAdd;
        TextView tvCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {
            // When a drag ends, the row's background switches to the selected image.
            backGround.setBackgroundResource(R.drawable.img_select_selected);
        }
    }
}
