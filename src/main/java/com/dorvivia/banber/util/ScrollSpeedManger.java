/*
 * A LinearLayoutManager whose smoothScrollToPosition swaps the stock scroller for a
 * SpeedSmoothScroller, so any RecyclerView.smoothScrollToPosition call on a list using this
 * manager animates through that class.
 */
package com.dorvivia.banber.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.banber.Banner;

import scroller.SpeedSmoothScroller;

/**
 * 是对LinearLayoutManger进行改写，使用自定义的 SmoothScroller 进行平滑滚动。
 */
public class ScrollSpeedManger extends LinearLayoutManager {
    public Banner banner;

    public ScrollSpeedManger(Context mContext, int orientation, boolean reverseLayout) {
        super(mContext, orientation, reverseLayout);
    }

    //使用自定义的 SmoothScroller 滚动到目标位置
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        // A new scroller is built on every call from this manager and the RecyclerView's context,
        // then aimed at the position and started.
        RecyclerView.SmoothScroller smoothScroller = new SpeedSmoothScroller(this,recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
