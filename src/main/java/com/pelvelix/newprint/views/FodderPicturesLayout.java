/*
 * Lays out up to a capped number of pictures as a three-column grid of square, centre-cropped
 * cells inside a FrameLayout, hiding itself when there are none. Calling set stores the list and
 * runs refreshLayout, which runs again whenever the view's size changes, because cell size depends
 * on the width. Cells are created lazily, reused across refreshes and placed by translation rather
 * than by layout gravity, with a shared "More" overlay drawn over the last allowed cell when the
 * list exceeds maxCount. Click handling is attached by setItemClickListener and reports the cell
 * index stored as a view tag.
 */
package com.pelvelix.newprint.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.entity.fodder.Picture;
import com.pelvelix.newprint.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FodderPicturesLayout extends FrameLayout implements View.OnClickListener {

    /**
     * One params object is shared by every cell and the More overlay, so setting its width in
     * refreshLayout resizes all of them at once.
     */
    private final FrameLayout.LayoutParams itemLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private final List<ImageView> itemViews = new ArrayList<>();
    private final SparseArray<ImageView> viewsByIndex = new SparseArray<>();
    /**
     * Gap between cells: 2dp converted to pixels and rounded to nearest.
     */
    private final int spacing;
    private final TextView moreView;

    private Context context;

    private List<Picture> pictures;
    private OnItemClickListener itemClickListener;
    /**
     * Cap on shown cells; the value 9 also fixes the grid at three rows and pre-creates nine
     * cells, while set(pictures, count) raises it to 200.
     */
    public int maxCount = 9;

    public FodderPicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.spacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources()
                .getDisplayMetrics()) + 0.5f);
        moreView = new TextView(this.context);
        moreView.setTextColor(Color.WHITE);
        moreView.setTextSize(16);
        moreView.setGravity(Gravity.CENTER);
        moreView.setBackgroundColor(0x66000000);
        moreView.setText("More");
        moreView.setVisibility(GONE);
        moreView.setLayoutParams(itemLayoutParams);
    }

    /**
     * With maxCount at 9 the pool always grows to nine cells regardless of imageCount; otherwise
     * it grows to imageCount. Cells are never removed, only hidden.
     */
    private void ensureItemViews(int imageCount) {
        int total = imageCount;
        if (9 == maxCount) {
            total = 9;
        }
        if (total > itemViews.size()) {
            for (int i = itemViews.size(); i < total; i++) {
                ImageView itemView = new ImageView(context);
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                itemView.setVisibility(View.GONE);
                // The index tag and click handler go on cells created while a listener is
                // present; earlier cells get them when a listener is set.
                if (itemClickListener != null) {
                    itemView.setTag(R.id.iv, i);
                    itemView.setOnClickListener(this);
                }
                addView(itemView);
                itemViews.add(itemView);
                // The overlay is added right after the ninth cell so it stacks above cells 0 to 8
                // in drawing order.
                if (i == 8) {
                    addView(moreView);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag holds the Integer index set when the cell was created or the listener was
            // attached.
            itemClickListener.onItemClick(v, v.getTag(R.id.iv));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width is only known here, so the grid is recomputed on every size change.
        refreshLayout();
    }

    public void set(List<Picture> pictures) {
        this.pictures = pictures;
        refreshLayout();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (itemClickListener != null) {
            for (int i = 0; i < itemViews.size(); i++) {
                itemViews.get(i).setTag(R.id.iv, i);
                itemViews.get(i).setOnClickListener(this);
            }
        }
    }

    /**
     * Only lifts the cap to 200, which removes the three-row limit and sizes the cell pool to the
     * list.
     */
    public void set(List<Picture> pictures, int count) {
        maxCount = 200;
        set(pictures);
    }

    private void refreshLayout() {
        List<Picture> datas = this.pictures;
        int iNum = datas != null ? datas.size() : 0;
        // A null or empty list hides the whole view and leaves cells untouched.
        if (datas == null || datas.size() < 1) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Rows round up: 5 pictures give (5 - 1) / 3 + 1 = 2 rows, 12 give 4, capped to 3 when
        // maxCount is 9.
        int newLineNum =  (iNum - 1) / 3 + 1;
        if (9 == maxCount && newLineNum > 3) {
            newLineNum = 3;
        }
        float wl = this.getWidth() * 1f;
        // Three cells share the width minus two gaps; a 1080px width with 6px spacing gives (1080
        // - 12) / 3 = 356px squares.
        int w = (int) ((wl - spacing * 2) / 3);
        itemLayoutParams.width = w;
        itemLayoutParams.height = itemLayoutParams.width;
        // For 12 pictures with maxCount 9, nine cells are shown and the overlay becomes visible.
        moreView.setVisibility(iNum > maxCount ? VISIBLE : GONE);
        viewsByIndex.clear();
        ensureItemViews(iNum);

        for (int i = 0; i < itemViews.size(); i++) {
            ImageView image = itemViews.get(i);
            if (i < iNum) {
                image.setVisibility(VISIBLE);
                viewsByIndex.put(i, image);
                image.setLayoutParams(itemLayoutParams);
                image.setBackgroundResource(R.mipmap.fodder_custom);
                Glide.with(getContext()).load(datas.get(i).getUrl()).into(image);
                // Column is i % 3 and row is i / 3; cell 4 sits at (362, 362) with w = 356 and
                // spacing 6.
                float itemOffsetX = (i % 3) * (spacing + w);
                float itemOffsetY = (i / 3) * (spacing + w);
                image.setTranslationX(itemOffsetX);
                image.setTranslationY(itemOffsetY);
            } else {
                image.setVisibility(GONE);
            }
            // The overlay takes the position of cell maxCount - 1, which is only reached if the
            // pool has that many cells.
            if (i == (maxCount - 1)) {
                float moreX = (i % 3) * (spacing + w);
                float moreY = (i / 3) * (spacing + w);
                moreView.setTranslationX(moreX);
                moreView.setTranslationY(moreY);
            }
        }

        // Two rows of 356px with one 6px gap give 718px; this writes straight into the existing
        // layout params, so the view must already have them.
        int height = newLineNum * w + (newLineNum - 1) * spacing;
        getLayoutParams().height = height;
    }
}
