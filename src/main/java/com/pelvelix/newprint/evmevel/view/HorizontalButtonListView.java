/*
 * A horizontal RecyclerView of text or icon buttons with one selected item, kept in step with a
 * ViewPager2. The constructors read an item layout and a mode from attributes, then initViews
 * builds the layout manager and a TextAdapter from them. A tap goes through
 * ButtonItemClickListener, which scrolls, moves selectedData and turns the pager. A page change
 * comes back through HorizontalButtonPageChangeListener, which scrolls and calls selectItem, and
 * the two paths share the pagerSyncEnabled flag.
 */
package com.pelvelix.newprint.evmevel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.device.callbacks.CallbackDispatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.evmevel.bean.TextButtonData;

import java.util.ArrayList;
import java.util.List;

public class HorizontalButtonListView<T> extends RecyclerView {
    public Context context;
    public TextAdapter adapter;
    /**
     * Read from styleable index 1 with a default of 1; it becomes the adapter's mode.
     */
    public int visibleCount = 1;
    public int itemLayoutId = R.layout.layout_item_text_button;
    public LinearLayoutManager layoutManager = null;
    /**
     * Cleared by the click listener while it turns the pager, so the page callback skips its own
     * scroll.
     */
    public boolean pagerSyncEnabled = true;

    public HorizontalButtonListView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public HorizontalButtonListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Both attributes must be read before initViews, which passes them to the TextAdapter
        // constructor; the one-argument constructor keeps the field defaults.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TextButtonListView);
        visibleCount = ta.getInt(1, 1);
        itemLayoutId = ta.getResourceId(0, R.layout.layout_item_text_button);
        ta.recycle();
        initViews();
    }

    public HorizontalButtonListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TextButtonListView);
        visibleCount = ta.getInt(1, 1);
        itemLayoutId = ta.getResourceId(0, R.layout.layout_item_text_button);
        ta.recycle();
        initViews();
    }

    public final void initViews() {
        context = getContext();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        this.setLayoutManager(layoutManager);

        adapter = new TextAdapter(itemLayoutId, visibleCount);
        this.setAdapter(adapter);
    }

    /**
     * Smooth-scrolls to the neighbour of position on the side away from the current selection: at
     * or after the selected index it aims one past, before it one short, clamped to the list. With
     * 6 items and item 2 selected, position 5 aims at 6, which is clamped to 5, and position 1
     * aims at 0.
     */
    public final void scrollToAdjacent(int position) {
        if (adapter == null) {
            CustomSmoothScroller smoothScroller = new CustomSmoothScroller(context);
            smoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(smoothScroller);
            return;
        }

        int adjPosition;
        int last = adapter.getData().size();
        if (last == 0) {
            return;
        }

        //计算滚动位置
        int idx = adapter.getData().indexOf(adapter.selectedData);
        // With nothing selected indexOf returns -1, so every position aims forward.
        if (position >= idx) {
            adjPosition = position + 1;
        } else {
            adjPosition = position - 1;
        }

        if (adjPosition < 0) {
            adjPosition = 0;
        } else if (adjPosition > (last - 1)) {
            adjPosition = last - 1;
        }

        CustomSmoothScroller smoothScroller = new CustomSmoothScroller(context);
        smoothScroller.setTargetPosition(adjPosition);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Marks position as selected without calling any listener, so a page change cannot loop back
     * into the pager. Positions out of range, including negatives, are ignored.
     */
    public final void selectItem(int position) {
        if (adapter == null) {
            return;
        }

        List<TextButtonData<T>> list = adapter.getData();
        if ((list.size() <= position) || (position < 0)) {
            return;
        }

        //设置选中
        adapter.selectedData = list.get(position);
        // Before attachment the refresh is skipped, because onAttachedToRecyclerView repaints
        // everything anyway.
        if (adapter.attached) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps the items in a new ArrayList and hands it to setNewInstance; selectedData is left
     * unchanged.
     */
    public void setList(TextButtonData<T> ... array) {
        ArrayList<TextButtonData<T>> list = new ArrayList<>();
        for (TextButtonData<T> data : array) {
            list.add(data);
        }
        this.setList(list);
    }

    public void setList(List<TextButtonData<T>> list) {
        adapter.setNewInstance(list);
    }

    /**
     * On a tap the click listener casts this to CallbackDispatcher and reads the list view and the
     * pager from it.
     */
    public void setTextButtonSelectedListener(TextButtonSelectedListener listener) {
        adapter.selectedListener = listener;
    }

    /**
     * Links this list and the pager both ways: a tapped button turns the pager to its page (the
     * click listener reads the list and the pager from the dispatcher), and a turned page selects
     * its button.
     */
    public void bindToViewPager(ViewPager2 viewPager) {
        setTextButtonSelectedListener(new CallbackDispatcher(16, this, viewPager));
        viewPager.registerOnPageChangeCallback(new HorizontalButtonPageChangeListener(this));
    }

    /**
     * Holds the selection as selectedData, which is matched by equals, and binds each item's first
     * child as text or icon.
     */
    public class TextAdapter<T> extends BaseQuickAdapter<TextButtonData<T>, BaseViewHolder> {
        /**
         * Copied from visibleCount. A value of 2 gives each item an equal share of the
         * RecyclerView's width, and any other value wraps content.
         */
        public final int mode;
        public TextButtonSelectedListener selectedListener;
        public RecyclerView recyclerView;
        public TextButtonData selectedData = null;
        public boolean attached = false;

        HorizontalButtonListView outer = HorizontalButtonListView.this;

        public TextAdapter(int layoutResId, int mode) {
            super(layoutResId);
            this.mode = mode;
            this.setOnItemClickListener(new ButtonItemClickListener(this, 1));
        }

        @Override
        public final void convert(BaseViewHolder holder, TextButtonData data) {
            View v = holder.itemView;
            // Binding waits until attachment stores the RecyclerView; the full refresh in
            // onAttachedToRecyclerView then binds every item.
            if(recyclerView == null) {
                return;
            }

            ViewGroup vg = (ViewGroup)v;
            ViewGroup.LayoutParams lp = vg.getLayoutParams();

            if (mode != 2) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                vg.setLayoutParams(lp);
            } else {
                // For example, a 900 px wide list with 3 items gives each item 300 px.
                lp.width = recyclerView.getMeasuredWidth() / getData().size();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                vg.setLayoutParams(lp);
            }

            //数据绑定
            int cnt = vg.getChildCount();
            if(cnt > 0) {
                View btn = vg.getChildAt(0);

                if (btn instanceof TextView) {//设置文本
                    TextView tv = (TextView)btn;
                    tv.setText(data.getText());
                } else if(btn instanceof ImageView) {//图片
                    ImageView iv = (ImageView) btn;
                    // An icon of 0 leaves the layout's own image in place.
                    if(data.getIcon() != 0) {
                        iv.setImageResource(data.getIcon());
                    }
                }

                for (int i = 0; i < cnt; i++) {//设置选中状态
                    vg.getChildAt(i).setSelected(data.equals(selectedData));
                }
            }
        }

        /**
         * Handles partial rebinds such as the empty payload the click listener sends. It updates
         * only the first child's selected flag, while the full convert flags every child and also
         * sets text, icon and width.
         */
        @Override
        public final void convert(BaseViewHolder holder, TextButtonData<T> data, List<?> payloads) {
            super.convert(holder, data, payloads);

            //更新选中值
            ViewGroup vg = (ViewGroup)holder.itemView;
            if(vg.getChildCount() > 0) {
                View btn = vg.getChildAt(0);
                btn.setSelected(data.equals(selectedData));
            }
        }

        @Override//BaseQuickAdapter函数
        public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

            this.recyclerView = recyclerView;
            attached = true;
            notifyDataSetChanged();
        }
    }

    public class CustomSmoothScroller extends LinearSmoothScroller {
        @Override
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, or 200 per inch against the AndroidX default of 25, so
            // scrolls run eight times slower. At 400 dpi this is 0.5 ms per pixel, about 300 ms
            // for 600 px.
            return 200.0F/displayMetrics.densityDpi;
        }

        public CustomSmoothScroller(Context context) {
            super(context);
        }
    }
}
