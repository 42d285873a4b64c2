/*
 * A to-do list made of a top image, a RecyclerView of text rows and a bottom image, each skinned
 * from a bitmap scaled to the view's width. Callers store the three bitmaps and the layout values.
 * On the first layout, ViewReadyListener kind 2 calls applyBitmaps. applyBitmaps resets the list
 * to one empty row, scales the top and bottom bitmaps into their image views, and hands the scaled
 * row bitmap and scale factor to the adapter. The adapter uses these for each row's background,
 * logo size and margins. Source bitmaps are recycled after scaling, so each block in applyBitmaps
 * skips a bitmap on later calls.
 */
package com.pelvelix.newprint.template.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import java.text.MessageFormat;

public class ToDoListView extends LinearLayout {

    public ToDoListAdapter adapter;
    public ImageView topImage;
    public ImageView bottomImage;
    public Bitmap topBitmap;
    public Bitmap rowBitmap;
    public Bitmap bottomBitmap;
    /**
     * Set to true by ViewReadyListener on the first layout.
     */
    public boolean laidOut = false;
    public ToDoListCallback callback;

    public ToDoListView(Context context) {
        super(context);
        initView(context);
    }

    public ToDoListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToDoListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initView(context);
    }

    public void initView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_to_do_list, this, true);
        topImage = findViewById(R.id.iv_top);
        bottomImage = findViewById(R.id.iv_bottom);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new ToDoListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The wrapped reference gives ItemActionListener a route from the adapter back to this
        // view and its callback.
        adapter.listener = new ToDoListViewRef(this);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewReadyListener(this, 2));
    }

    public void applyBitmaps() {
        // Clearing the list and then adding "" leaves exactly one blank row.
        adapter.setList(null);
        adapter.addData("");
        if (topBitmap != null && !topBitmap.isRecycled()) {
            final float scaleWidth;
            final Matrix matrix = new Matrix();
            final int screenWidth = getWidth();
            // Example: a 1080 px wide view and a 360 px wide bitmap give scale 3, so a 360x120
            // bitmap becomes 1080x360; filtering is on for smoother scaling.
            scaleWidth = screenWidth * 1f / topBitmap.getWidth();
            matrix.postScale(scaleWidth, scaleWidth);
            final Bitmap newBitmap = Bitmap.createBitmap(topBitmap, 0, 0,
                    topBitmap.getWidth(), topBitmap.getHeight(), matrix, true);
            topImage.setBackground(new BitmapDrawable(getResources(), newBitmap));
            // The source is recycled after the copy, so a later call skips this block through the
            // isRecycled check.
            topBitmap.recycle();
        }
        if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
            final float scaleWidth;
            final Matrix matrix = new Matrix();
            final int screenWidth = getWidth();
            scaleWidth = screenWidth * 1f / bottomBitmap.getWidth();
            matrix.postScale(scaleWidth, scaleWidth);
            final Bitmap newBitmap = Bitmap.createBitmap(bottomBitmap, 0, 0,
                    bottomBitmap.getWidth(), bottomBitmap.getHeight(), matrix, true);
            bottomImage.setBackground(new BitmapDrawable(getResources(), newBitmap));
            bottomBitmap.recycle();
        }
        if (rowBitmap != null && !rowBitmap.isRecycled()) {
            final float scaleWidth;
            final Matrix matrix = new Matrix();
            final int screenWidth = getWidth();
            scaleWidth = screenWidth * 1f / rowBitmap.getWidth();
            matrix.postScale(scaleWidth, scaleWidth);
            final Bitmap newBitmap = Bitmap.createBitmap(rowBitmap, 0, 0,
                    rowBitmap.getWidth(), rowBitmap.getHeight(), matrix, true);
            // The scaled row bitmap and its scale go to the adapter, which reads them each time a
            // row is bound.
            adapter.rowBackground = newBitmap;
            // Logo sizes and margins are given in row bitmap pixels and are multiplied by this
            // scale at bind time.
            adapter.scale = scaleWidth;
            rowBitmap.recycle();
        }
    }

    public void setCallback(ToDoListCallback callback) {
        this.callback = callback;
    }

    /**
     * Used as a raw pixel height for the row's line view; unlike the logo values, it is not
     * scaled.
     */
    public void setLineHeight(int lineHeight) {
        adapter.lineHeight = lineHeight;
    }

    public void setLogo(Bitmap logo) {
        adapter.logo = logo;
    }

    /**
     * Margin in row bitmap pixels, multiplied by the adapter's scale when a row is bound.
     */
    public void setLogoMargin(int margin) {
        adapter.logoMargin = margin;
    }

    public void setLogoSize(int width, int height) {
        adapter.logoWidth = width;
        adapter.logoHeight = height;
    }

    public void setTextMargins(int startMargin, int endMargin) {
        adapter.textStartMargin = startMargin;
        adapter.textEndMargin = endMargin;
    }

    /**
     * Binds each to-do string to a row whose background, logo and margins come from the values the
     * enclosing view stored on it.
     */
    public static final class ToDoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public int logoMargin;
        public int logoWidth, logoHeight;
        public int lineHeight;
        public int textStartMargin, textEndMargin;
        public Bitmap logo, rowBackground;
        /**
         * Stays 0 until applyBitmaps scales a row bitmap, so logo sizes and margins bind as 0
         * until then.
         */
        public float scale;

        public ToDoListViewRef listener;

        public ToDoListAdapter() {
            super(R.layout.item_to_do_list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(R.id.text_view, MessageFormat.format("{0}", item));
            final ConstraintLayout layout = holder.getView(R.id.layout);
            layout.getLayoutParams();
            if (rowBackground != null) {
                // The minimum height equals the scaled row bitmap's height, so a row is at least
                // as tall as its background.
                layout.setMinHeight(rowBackground.getHeight());
                layout.setBackground(new BitmapDrawable(getContext().getResources(), rowBackground));
            }
            ((ImageView) holder.getView(R.id.image_view)).setImageBitmap(logo);
            final ConstraintSet constraintSet = new ConstraintSet();
            // Constraints are cloned from the current layout, so only the sizes and margins listed
            // below change.
            constraintSet.clone(layout);
            constraintSet.constrainHeight(R.id.view, lineHeight);
            constraintSet.constrainWidth(R.id.image_view, (int) (logoWidth * scale));
            constraintSet.constrainHeight(R.id.image_view, (int) (logoHeight * scale));
            constraintSet.setMargin(R.id.image_view, ConstraintSet.START, (int) (logoMargin * scale));
            constraintSet.setMargin(R.id.text_view, ConstraintSet.START, (int) (textStartMargin * scale));
            constraintSet.setMargin(R.id.text_view, ConstraintSet.END, (int) (textEndMargin * scale));
            // The constraint changes below are animated instead of applied instantly.
            TransitionManager.beginDelayedTransition(layout);
            constraintSet.applyTo(layout);
            // New listeners are created on each bind with the row's text; action 0 edits the row
            // and action 1 deletes it.
            layout.setOnClickListener(new ItemActionListener(this, item, 0));
            holder.getView(R.id.delete_button).setOnClickListener(new ItemActionListener(this, item, 1));
        }
    }
}
